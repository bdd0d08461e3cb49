/*
 * Activity whose only behavior is to show the layout_recyclerview_footer_loading layout when it is
 * created.
 */
package com.jalsalio.recyclerviewlibrary;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.github.jdsjlzx.R;

public class TestActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_recyclerview_footer_loading);
    }
}
