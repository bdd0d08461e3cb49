package com.kl.klapp.home.ui.adapter.lv;

import android.content.Context;
import android.view.View;

import com.kl.klapp.home.R;
import com.jalsalio.baselibrary.bean.CardBean;
import com.jalsalio.baselibrary.ui.adapter.lv.CommonAdapter_Lv;
import com.jalsalio.baselibrary.ui.adapter.lv.ViewHolder_Lv;
import com.jalsalio.baselibrary.utils.BaseUtil;

import java.util.List;

/**
 * Rows of the user's bound cards: card number and balance, and an unbind button when the screen
 * allows unbinding.
 */
public class MyCartoonAdapter extends CommonAdapter_Lv<CardBean> {

    private final boolean mShowUnbundle;
    private UnbundleListener mUnbundleListener;

    public MyCartoonAdapter(Context context, boolean showUnbundle) {
        super(context, R.layout.item_my_cartoon);
        mShowUnbundle = showUnbundle;
    }

    public void setData(List<CardBean> list) {
        setDataList(list);
    }

    public void setUnbundleListener(UnbundleListener listener) {
        mUnbundleListener = listener;
    }

    @Override
    public void convert(ViewHolder_Lv holder, CardBean item, final int position) {
        holder.setText(R.id.tvCardNo, "一卡通卡号 " + item.getCardnum())
                .setText(R.id.tvBalance, "余额 ￥" + BaseUtil.getBalanceFormat(String.valueOf(item.getCardMoney())));
        View unbind = holder.getView(R.id.tvUnbind);
        unbind.setVisibility(mShowUnbundle ? View.VISIBLE : View.GONE);
        unbind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mUnbundleListener != null) {
                    mUnbundleListener.unbundle(position);
                }
            }
        });
    }

    public interface UnbundleListener {
        void unbundle(int position);
    }
}
