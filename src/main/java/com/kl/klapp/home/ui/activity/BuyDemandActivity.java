/*
 * Only supplies its layout to the base activity; onCreate adds nothing beyond the superclass call.
 */
package com.kl.klapp.home.ui.activity;

import android.os.Bundle;

import com.kl.klapp.home.R;
import com.jalsalio.baselibrary.ui.activity.BaseActivity;

public class BuyDemandActivity extends BaseActivity {

    @Override
    public Object setLayout() {
        return R.layout.activity_buy_demand;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
