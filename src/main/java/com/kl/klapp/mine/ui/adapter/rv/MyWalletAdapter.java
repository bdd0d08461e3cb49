/*
 * Binds each UserAccountBalanceRspBean into a list-view row in item_my_wallet, showing the
 * merchant name and the recharge balance formatted by BaseUtil.getBalanceFormat.
 */
package com.kl.klapp.mine.ui.adapter.rv;

import android.content.Context;

import com.kl.klapp.mine.R;
import com.jalsalio.baselibrary.bean.UserAccountBalanceRspBean;
import com.jalsalio.baselibrary.ui.adapter.lv.CommonAdapter_Lv;
import com.jalsalio.baselibrary.ui.adapter.lv.ViewHolder_Lv;
import com.jalsalio.baselibrary.utils.BaseUtil;

import java.util.List;

public class MyWalletAdapter extends CommonAdapter_Lv<UserAccountBalanceRspBean> {

    public MyWalletAdapter(Context context, List<UserAccountBalanceRspBean> mData) {
        super(context, mData, R.layout.item_my_wallet);
    }


    @Override
    public void convert(ViewHolder_Lv viewHolder, UserAccountBalanceRspBean item, int position) {
        // The balance is converted with String.valueOf because the formatter takes text, and
        // setText returns the holder so the two calls chain.
        viewHolder.setText(R.id.mBusCompany_Tv, item.getMer_name())
                .setText(R.id.mMoney_Tv, BaseUtil.getBalanceFormat(String.valueOf(item.getRecharge_balance())));
    }

}
