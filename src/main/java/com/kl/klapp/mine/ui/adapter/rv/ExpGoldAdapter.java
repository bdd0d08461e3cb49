/*
 * Binds each ExpGoldRspBean row into the list-view layout item_exp_gold, showing the money amount
 * formatted by BaseUtil.getBalanceFormat, the merchant name and the creation time.
 */
package com.kl.klapp.mine.ui.adapter.rv;

import android.content.Context;

import com.kl.klapp.mine.R;
import com.jalsalio.baselibrary.bean.ExpGoldRspBean;
import com.jalsalio.baselibrary.ui.adapter.lv.CommonAdapter_Lv;
import com.jalsalio.baselibrary.ui.adapter.lv.ViewHolder_Lv;
import com.jalsalio.baselibrary.utils.BaseUtil;

import java.util.List;

public class ExpGoldAdapter extends CommonAdapter_Lv<ExpGoldRspBean.RowsBean> {


    public ExpGoldAdapter(Context context, List<ExpGoldRspBean.RowsBean> mData) {
        super(context, mData, R.layout.item_exp_gold);
    }


    @Override
    public void convert(ViewHolder_Lv viewHolder, ExpGoldRspBean.RowsBean item, int position) {
        // setText returns the holder, so the three calls chain. The money value goes through
        // String.valueOf because the formatter takes text.
        viewHolder.setText(R.id.mExpGoldMoney_Tv, BaseUtil.getBalanceFormat(String.valueOf(item.getMoney())))
                .setText(R.id.mMerName_Tv, item.getMerName())
                .setText(R.id.mCreateTime_Tv, item.getC_time());

    }

}
