/*
 * Shows a payment result with the paid amount and the refunded amount, each rounded to two
 * decimals, plus a banner that can be hidden. Both amounts arrive as strings and are parsed in
 * initData, so they must be valid decimal text. The recommend button closes this dialog and opens
 * RecommendDialog with the vehicle info given to the constructor.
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
import com.jalsalio.baselibrary.bean.VehicleInfoModel;
import com.jalsalio.baselibrary.ui.dialog.BaseDialog;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class OutSweepSuccessDialog extends BaseDialog {

    @BindView(R2.id.mPriceTv)
    TextView mPriceTv;
    @BindView(R2.id.mBackPriceTv)
    TextView mBackPriceTv;
    @BindView(R2.id.mConvenientBanner)
    ConvenientBanner mConvenientBanner;
    @BindView(R2.id.mCloseBannerIv)
    ImageView mCloseBannerIv;

    private String amount;              //支付金额
    private String bacAmount;           //退款金额
    private Context ct;
    /**
     * Passed unchanged to RecommendDialog when the recommend button is tapped.
     */
    private VehicleInfoModel vehicleInfo;

    public OutSweepSuccessDialog(Context context, String amount, String bacAmount, VehicleInfoModel vehicleInfo) {
        super(context);
        this.ct = context;
        this.amount = amount;
        this.bacAmount = bacAmount;
        this.vehicleInfo = vehicleInfo;
    }

    @Override
    protected int getContentLayout() {
        return R.layout.dialog_out_sweep_success;
    }

    @Override
    protected void initData() {
        // Null or non-numeric strings make BigDecimal throw here, so callers must pass plain
        // decimal text.
        BigDecimal amt_bd = new BigDecimal(amount);
        BigDecimal bacAmt_bd = new BigDecimal(bacAmount);
        // Half-up rounding at scale 2 means "3" becomes 3.00 and "1.005" becomes 1.01, and
        // toString keeps both digits.
        amt_bd = amt_bd.setScale(2, BigDecimal.ROUND_HALF_UP);      //四舍五入，不足补零
        bacAmt_bd = bacAmt_bd.setScale(2, BigDecimal.ROUND_HALF_UP);

        DecimalFormat df = new DecimalFormat(".00");
        mPriceTv.setText("￥" + amt_bd.toString());
        mBackPriceTv.setText("返还金额：￥" + bacAmt_bd.toString());
    }

    @OnClick({R2.id.mCloseBannerIv, R2.id.mRecommendTv, R2.id.mCloseIv})
    public void onViewClicked(View view) {

        int viewId = view.getId();
        if (viewId == R.id.mCloseBannerIv) {
            mConvenientBanner.setVisibility(View.GONE);    //影藏某些控件
            mCloseBannerIv.setVisibility(View.GONE);

        } else if (viewId == R.id.mCloseIv) {
            dismiss();

        } else if (viewId == R.id.mRecommendTv) {
            dismiss();

            //推荐
            RecommendDialog recommendDialog = new RecommendDialog(ct, vehicleInfo);
            recommendDialog.show();
        }
    }
}
