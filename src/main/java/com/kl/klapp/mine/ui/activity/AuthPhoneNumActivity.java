/*
 * Screen that only supplies its layout resource through setLayout and otherwise relies entirely on
 * BaseActivity's onCreate.
 */
package com.kl.klapp.mine.ui.activity;

import android.os.Bundle;

import com.kl.klapp.mine.R;
import com.jalsalio.baselibrary.ui.activity.BaseActivity;

public class AuthPhoneNumActivity extends BaseActivity {
    @Override
    public Object setLayout() {
        return R.layout.activity_auth_phone_num;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
