/*
 * Renders recharge orders as recycler rows in the adapter_my_recharge_complete_item layout. Each
 * row shows the order remark, the creation time, the formatted amount and a status label chosen
 * from the order status code. Codes 1, 3, 4, 5 and 6 show in red and codes 2 and 7 in the light
 * color. Every other code leaves the label empty.
 */
package com.kl.klapp.mine.ui.adapter.lv;

import android.content.Context;
import android.widget.TextView;

import com.kl.klapp.mine.R;
import com.jalsalio.baselibrary.bean.FindAccountOrderRspBean;
import com.jalsalio.baselibrary.ui.adapter.rv.CommonAdapter_Rv;
import com.jalsalio.baselibrary.ui.adapter.rv.ViewHolder_Rv;
import com.jalsalio.baselibrary.utils.BaseUtil;

import java.util.List;

public class RechargeNotCompleteAdapter extends CommonAdapter_Rv<FindAccountOrderRspBean.RowsBean> {

    public RechargeNotCompleteAdapter(Context context) {
        super(context, R.layout.adapter_my_recharge_complete_item);
    }

    public RechargeNotCompleteAdapter(Context context, List<FindAccountOrderRspBean.RowsBean> datas) {
        super(context, datas, R.layout.adapter_my_recharge_complete_item);
    }

    @Override
    public void convert(ViewHolder_Rv holder, FindAccountOrderRspBean.RowsBean item, int position) {
        TextView mProvinceAndCity_Tv = holder.getView(R.id.mProvinceAndCity_Tv);
        TextView mRechargeTime_Tv = holder.getView(R.id.mRechargeTime_Tv);
        TextView mRechargeMoney_Tv = holder.getView(R.id.mRechargeMoney_Tv);
        TextView mStatus_Tv = holder.getView(R.id.mStatus_Tv);
        mProvinceAndCity_Tv.setText(item.getOrderRemark());//省份及公司名称
        mRechargeTime_Tv.setText(item.getCreateTime());//充值时间
        // The amount is concatenated into a String because BaseUtil.getBalanceFormat takes its
        // input as text.
        String balance = item.getOrderAmount() + "";
        mRechargeMoney_Tv.setText(BaseUtil.getBalanceFormat(balance));

        String status = "";
        // Reset to the light color before the switch, because rows are recycled and a previous
        // item may have turned the label red. No background reset is needed, since this adapter
        // never sets one.
        mStatus_Tv.setTextColor(mContext.getResources().getColor(R.color.mine_text_light));
        switch (item.getOrderStatus()) {
            case 1:
                status = mContext.getString(R.string.pay_wait);
                mStatus_Tv.setTextColor(mContext.getResources().getColor(R.color.common_red));
                break;
            case 2:
                status = mContext.getString(R.string.complete);
                break;
            case 3:
                status = mContext.getString(R.string.pay_invalid);
                mStatus_Tv.setTextColor(mContext.getResources().getColor(R.color.common_red));
                break;
            // Code 4 always shows the non-refundable string here, with no check of the pay status.
            case 4:
                status = mContext.getString(R.string.order_complete_non_refundable);
                mStatus_Tv.setTextColor(mContext.getResources().getColor(R.color.common_red));
                break;
            case 5:
                status = mContext.getString(R.string.order_cancel);
                mStatus_Tv.setTextColor(mContext.getResources().getColor(R.color.common_red));
                break;
            case 6:
                status = mContext.getString(R.string.wait_for_transfer);
                mStatus_Tv.setTextColor(mContext.getResources().getColor(R.color.common_red));
                break;
            case 7:
                status = mContext.getString(R.string.transfer_succeed);
                break;
            // Any other code, 8 and 9 included, falls through with status still "", so the label
            // is blanked in the light color.
            default:
                break;
        }
        mStatus_Tv.setText(status);//状态
    }


}
