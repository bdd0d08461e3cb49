/*
 * Renders account recharge orders as recycler rows. Each row shows the order remark, the creation
 * time, the amount formatted by BaseUtil.getBalanceFormat, and a status label. The label's text,
 * color and background are chosen from the order status code. Code 4 is split further on the pay
 * status. Unlike RechargeNotCompleteAdapter, this adapter also labels codes 8 and 9, and it can
 * give the label a refund background.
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

public class RechargeCompleteAdapter extends CommonAdapter_Rv<FindAccountOrderRspBean.RowsBean> {


    public RechargeCompleteAdapter(Context context) {
        super(context, R.layout.item_recharge_complete);
    }

    public RechargeCompleteAdapter(Context context, List<FindAccountOrderRspBean.RowsBean> datas) {
        super(context, datas, R.layout.item_recharge_complete);
    }

    @Override
    public void convert(ViewHolder_Rv holder, FindAccountOrderRspBean.RowsBean item, int position) {
        TextView mProvinceAndCity_Tv = holder.getView(R.id.mProvinceAndCity_Tv);
        TextView mRechargeTime_Tv = holder.getView(R.id.mRechargeTime_Tv);
        TextView mRechargeMoney_Tv = holder.getView(R.id.mRechargeMoney_Tv);
        TextView mStatus_Tv = holder.getView(R.id.mStatus_Tv);
        mProvinceAndCity_Tv.setText(item.getOrderRemark());//省份及公司名称
        mRechargeTime_Tv.setText(item.getCreateTime());//充值时间
        // The numeric amount is turned into a String by concatenation because getBalanceFormat
        // takes a String.
        String balance = item.getOrderAmount() + "";
        mRechargeMoney_Tv.setText(BaseUtil.getBalanceFormat(balance));
        // Any status code without a case leaves this empty, so a recycled row's old status text is
        // cleared rather than kept.
        String status = "";

        // A reused row is put back to the layout's color and (empty) background first.
        mStatus_Tv.setTextColor(mContext.getResources().getColor(R.color.mine_text_light));
        mStatus_Tv.setBackground(null);

        // Codes 1, 3, 4, 5 and 6 turn the label red. Codes 2, 7, 8 and 9 keep the light color set
        // just above. For example, code 7 shows the transfer-succeeded string in light text with
        // no background.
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
            case 4:
                // Pay status 3 marks the order as refundable and adds the bordered refund
                // background. Any other pay status shows the completed, not-refundable text with
                // no background. Both branches end red.
                if (item.getPayStatus() == 3) {
                    status = "可退款";
                    mStatus_Tv.setBackgroundResource(R.drawable.border_corner_all_refund_tv);
                } else {
                    status = "订单已完成不可退款";
                }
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
            case 8:
                // Codes 8 and 9 use literal strings rather than string resources, and they keep
                // the light color.
                status = "已退款";
                break;
            case 9:
                status = "退款中";
                break;
            default:
                break;
        }
        mStatus_Tv.setText(status);//状态

    }
}
