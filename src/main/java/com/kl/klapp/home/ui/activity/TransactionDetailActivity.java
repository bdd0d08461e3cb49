/*
 * Shows one transaction record passed in the launch intent under "bean", together with a banner of
 * two local images. onCreate reads the record and fills the text views through updateUI, then
 * loadImags fills the banner. Tapping the close image hides the banner container, and tapping a
 * banner page opens BannerInfoActivity.
 */
package com.kl.klapp.home.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.kl.klapp.home.R;
import com.kl.klapp.home.R2;
import com.kl.klapp.home.utils.banner.BannerCreator;
import com.jalsalio.baselibrary.bean.RecordBean.RowsBean;
import com.jalsalio.baselibrary.ui.activity.BaseActivity;
import com.jalsalio.baselibrary.utils.BaseUtil;

import java.util.ArrayList;
import java.util.List;

public class TransactionDetailActivity extends BaseActivity implements OnItemClickListener {

    @BindView(R2.id.mStatusIv)
    ImageView mStatusIv;
    @BindView(R2.id.mMoneyTv)
    TextView mMoneyTv;
    @BindView(R2.id.mConsumeTypeTv)
    TextView mConsumeTypeTv;
    @BindView(R2.id.mPayStatusTv)
    TextView mPayStatusTv;
    @BindView(R2.id.mDetailTv)
    TextView mDetailTv;
    @BindView(R2.id.mTimeTv)
    TextView mTimeTv;
    @BindView(R2.id.mNumberTv)
    TextView mNumberTv;

    @BindView(R2.id.mBannerRl)
    RelativeLayout mBannerRl;
    @BindView(R2.id.mConvenientBanner)
    ConvenientBanner mConvenientBanner;
    @BindView(R2.id.mCloseIv)
    ImageView mCloseIv;

    @BindView(R2.id.mServiceTelLl)
    LinearLayout mServiceTelLl;
    @BindView(R2.id.mServiceTelTv)
    TextView mServiceTelTv;

    /**
     * Images shown by the banner; filled by loadImags only while it is empty.
     */
    private List<Object> ads = new ArrayList<>();

    @Override
    public Object setLayout() {
        return R.layout.fragment_transactiondetails;
    }

    RowsBean bean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        if (intent!=null){
            // Written by TransactionActivity with putExtra("bean", ...); updateUI then reads every
            // field from it.
            bean = (RowsBean) intent.getSerializableExtra("bean");
            updateUI(bean);
        }
        loadImags();
    }

    private void updateUI(RowsBean mRowsBean) {
        mConsumeTypeTv.setText(mRowsBean.getPaytype());
        mPayStatusTv.setText(mRowsBean.getStatus());
        mDetailTv.setText(mRowsBean.getRemark());
        // The type is compared as text: "1" and "2" each select a status drawable, and any other
        // value leaves the image unset.
        String type = mRowsBean.getType() + "";
        if ("1".equals(type)) {
            mStatusIv.setBackgroundResource(R.drawable.chong);
        } else if ("2".equals(type)) {
            mStatusIv.setBackgroundResource(R.drawable.xiao);
        }
        mTimeTv.setText(mRowsBean.getTradeTime());
        mNumberTv.setText(mRowsBean.getOrder_no());
        // The amount is turned into text and passed through BaseUtil.getBalanceFormat for display.
        mMoneyTv.setText(BaseUtil.getBalanceFormat(mRowsBean.getMoney() + ""));

        String customerServicePhone = mRowsBean.getCustomerServicePhone();
        // The customer service row is shown only when the record carries a phone number; otherwise
        // the row is hidden.
        if (!TextUtils.isEmpty(customerServicePhone)){
            mServiceTelLl.setVisibility(View.VISIBLE);
            mServiceTelTv.setText(customerServicePhone);
        }else {
            mServiceTelLl.setVisibility(View.GONE);
        }
    }
    private void loadImags() {
        // The two images are added only while the list is empty, so a repeated call does not
        // duplicate banner pages.
        if (ads == null || ads.size() < 1) {
            ads.add(R.drawable.banner05);
            ads.add(R.drawable.banner06);
        }
        // This activity is passed as the banner's click listener, which routes page taps to
        // onItemClick.
        BannerCreator.setDefault(mConvenientBanner,ads,ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL,this);
    }

    @OnClick(R2.id.mCloseIv)
    public void onViewClicked(View view) {
        // Only the close image is wired to this method, and the id check limits the action to that
        // view.
        if (view.getId()==R.id.mCloseIv){
            mBannerRl.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(this, BannerInfoActivity.class);
        startActivity(intent);
    }
}
