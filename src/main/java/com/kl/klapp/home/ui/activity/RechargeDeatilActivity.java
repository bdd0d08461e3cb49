/*
 * Shows one recharge record from the RechargeDetailBean passed under the extra key "bean".
 * onCreate calls initIntent_, which reads the extra only when an intent with extras is present and
 * hands it to updateUI to fill the labels.
 */
package com.kl.klapp.home.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.kl.klapp.home.R;
import com.kl.klapp.home.R2;
import com.jalsalio.baselibrary.bean.RechargeDetailBean;
import com.jalsalio.baselibrary.ui.activity.BaseActivity;
import com.jalsalio.baselibrary.utils.BaseUtil;

/**
 * Description：充值明细
 */
public class RechargeDeatilActivity extends BaseActivity {

    @BindView(R2.id.tvConsumType)
    TextView tvConsumType;
    @BindView(R2.id.tvMoney)
    TextView tvMoney;
    @BindView(R2.id.tvDes)
    TextView tvDes;
    @BindView(R2.id.ivStatus)
    ImageView ivStatus;
    @BindView(R2.id.tvDetail)
    TextView tvDetail;
    @BindView(R2.id.tvTime)
    TextView tvTime;
    @BindView(R2.id.tvNumber)
    TextView tvNumber;
    @BindView(R2.id.tvBalance)
    TextView tvBalance;

    @Override
    public Object setLayout() {
        return R.layout.fragment_recharge_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initIntent_();
    }

    public void initIntent_() {
        Intent it = getIntent();
        if (it != null) {
            Bundle bundle = it.getExtras();
            if (bundle != null) {
                RechargeDetailBean bean = (RechargeDetailBean) bundle.getSerializable("bean");
                updateUI(bean);
            }
        }
    }

    private void updateUI(RechargeDetailBean bean) {
        // Concatenating with "" turns a null field into the text "null" instead of throwing, and
        // any other value into its string form.
        tvConsumType.setText("" + bean.getPaytype());
        // The description label and status image are the same for every record; the label reads
        // "recharge description".
        tvDes.setText("充值说明");
        ivStatus.setBackgroundResource(R.drawable.chong);
        tvDetail.setText("" + bean.getReamrk());
        tvTime.setText("" + bean.getOrderTime());
        tvNumber.setText("" + bean.getOrderNo());
        // The amount is turned into a string before BaseUtil.getBalanceFormat formats it for
        // display.
        tvBalance.setText(BaseUtil.getBalanceFormat("" + bean.getOrderAmount()));
    }
}
