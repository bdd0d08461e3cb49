/*
 * Binds transaction record rows, showing the remark, formatted amount, trade time and status, and
 * colors the amount according to the record's numeric type.
 */
package com.kl.klapp.home.ui.adapter.rv;

import android.content.Context;
import android.widget.TextView;

import com.kl.klapp.home.R;
import com.jalsalio.baselibrary.bean.RecordBean;
import com.jalsalio.baselibrary.ui.adapter.rv.CommonAdapter_Rv;
import com.jalsalio.baselibrary.ui.adapter.rv.ViewHolder_Rv;
import com.jalsalio.baselibrary.utils.BaseUtil;

/**
 * 交易明细
 */

public class TransactionAdapter extends CommonAdapter_Rv<RecordBean.RowsBean> {

    private boolean isTran = true;

    public TransactionAdapter(Context mContext,boolean isTran) {
        super(mContext, R.layout.adapter_transaciontdetails);
        this.isTran = isTran;
    }

    @Override
    public void convert(ViewHolder_Rv holder, RecordBean.RowsBean model, int position) {
        TextView tvBalance = (TextView) holder.getView(R.id.tvBalance);
        int type = model.getType();
        // Types 1 and 4 use green and types 2 and 3 use red; any other type sets no color, so the
        // text keeps its current color.
        switch (type) {
            case 1:
                tvBalance.setTextColor(mContext.getResources().getColor(R.color.common_forest_green));
                break;
            case 2:
            case 3:
                tvBalance.setTextColor(mContext.getResources().getColor(R.color.common_red));
                break;
            case 4:
                tvBalance.setTextColor(mContext.getResources().getColor(R.color.common_forest_green));
                break;
        }

        // The amount is turned into a string by concatenation before BaseUtil.getBalanceFormat
        // formats it.
        holder.setText(R.id.tvName, model.getRemark())
                .setText(R.id.tvBalance, BaseUtil.getBalanceFormat(model.getMoney()+""))
                .setText(R.id.tvTime, model.getTradeTime())
                .setText(R.id.tvStatus, model.getStatus());
    }
}
