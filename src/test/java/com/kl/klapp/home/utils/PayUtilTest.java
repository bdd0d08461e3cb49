package com.kl.klapp.home.utils;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.kl.klapp.home.HomeTestBase;
import com.kl.klapp.home.R;
import com.kl.klapp.home.ui.activity.BuyDemandActivity;
import com.kl.klapp.home.widgets.dialog.VerifyPwdDailog;
import com.jalsalio.baselibrary.bean.LoginRspBean;
import com.jalsalio.baselibrary.common.AppConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PayUtilTest extends HomeTestBase {

    /** Without a fingerprint the card recharge asks the pay password, and the six digits typed go to the payer. */
    @Test
    public void cardRechargeAsksThePayPasswordWhenNoFingerprintIsSet() {
        AppConstants.Variable.loginRspBean = new LoginRspBean();
        AppConstants.Variable.loginRspBean.setPhone("13800000001");
        AppConstants.Variable.loginRspBean.setIsopen(1);
        BuyDemandActivity host = start(BuyDemandActivity.class);
        VerifyPwdDailog dialog = new VerifyPwdDailog(host, "");
        List<String> typed = new ArrayList<>();
        dialog.setBackListener(new VerifyPwdDailog.BackListener() {
            @Override
            public void onCloseDialog() {
            }

            @Override
            public void onCloseInputDialog(String inputCode) {
                typed.add(inputCode);
            }
        });

        new PayUtil(host, "3", dialog).setPayType("3000");
        assertEquals("一卡通充值", ((TextView) dialog.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("￥30.00", ((TextView) dialog.findViewById(R.id.tvPrice)).getText().toString());
        ((TextView) dialog.findViewById(R.id.mPwdEditText)).setText("123456");
        assertEquals("123456", typed.get(0));
    }
}
