/*
 * Screen that only shows the fixed layout returned from setLayout, adds no behaviour, and is
 * marked deprecated.
 */
package com.kl.klapp.mine.ui.activity;

import com.kl.klapp.mine.R;
import com.jalsalio.baselibrary.ui.activity.BaseActivity;

/**
 * @Description 隐私协议
 */
@Deprecated
public class PrivacyProtocolActivity extends BaseActivity {

    @Override
    public Object setLayout() {
        return R.layout.activity_privacy_protocol;
    }
}
