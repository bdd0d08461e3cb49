/*
 * Shows a payment result from the QRcodeBean passed under the extra key "bean". The merchant name
 * appears in a line reading "waiting for <name> to confirm receipt of payment", and the amount is
 * shown prefixed with ￥. The complete button closes the screen.
 */
package com.kl.klapp.home.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kl.klapp.home.R;
import com.kl.klapp.home.R2;
import com.jalsalio.baselibrary.bean.QRcodeBean;
import com.jalsalio.baselibrary.ui.activity.BaseActivity;

public class QRcodeResultActivity extends BaseActivity {

    @BindView(R2.id.tvName)
    TextView tvName;
    @BindView(R2.id.tvMoney)
    TextView tvMoney;
    @BindView(R2.id.btnComplete)
    Button btnComplete;

    @Override
    public Object setLayout() {
        return R.layout.fragment_qrcode_result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent it = getIntent();
        if (it != null) {
            Bundle bundle = it.getExtras();
            if (bundle != null) {
                QRcodeBean bean = (QRcodeBean) bundle.getSerializable("bean");
                tvName.setText("待" + bean.getMerName() + "确认收钱");
                tvMoney.setText("￥" + bean.getMoney());
            }
        }
    }

    /**
     * The only action on this screen; nothing is returned to the caller.
     */
    @OnClick(R2.id.btnComplete)
    public void onViewClicked() {
        finish();
    }
}
