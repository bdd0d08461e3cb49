/*
 * Shows a payment-success dialog with the paid amount after the yuan sign, a banner that can be
 * hidden, and a close icon that dismisses it. The constructor only stores the amount string.
 * initData writes it into the price view, so that view must already be bound when initData runs.
 */
package com.kl.klapp.home.widgets.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.kl.klapp.home.R;
import com.kl.klapp.home.R2;
import com.jalsalio.baselibrary.ui.dialog.BaseDialog;

public class GoSweepSuccessDialog extends BaseDialog {

    @BindView(R2.id.mPriceTv)
    TextView mPriceTv;
    @BindView(R2.id.mConvenientBanner)
    ConvenientBanner mConvenientBanner;
    @BindView(R2.id.mCloseBannerIv)
    ImageView mCloseBannerIv;

    private String amount;

    public GoSweepSuccessDialog(Context context, String amount) {
        super(context);
        this.amount = amount;
    }

    @Override
    protected int getContentLayout() {
        return R.layout.dialog_go_sweep_success;
    }

    @Override
    protected void initData() {
        // No formatting is applied, so the amount shows exactly as passed: "3.5" becomes ￥3.5.
        mPriceTv.setText("￥" + amount);
    }

    @OnClick({R2.id.mCloseBannerIv, R2.id.mCloseIv})
    public void onViewClicked(View view) {

        int viewId = view.getId();
        // Hiding both the banner and its close icon removes the whole banner strip, and the dialog
        // stays open.
        if (viewId == R.id.mCloseBannerIv) {
            mConvenientBanner.setVisibility(View.GONE);    //影藏某些控件
            mCloseBannerIv.setVisibility(View.GONE);

        } else if (viewId == R.id.mCloseIv) {
            dismiss();
        }
    }
}
