package com.kl.klapp.trip.ui.adapter.lv;

import android.content.Context;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.kl.klapp.trip.R;
import com.jalsalio.baselibrary.bean.CodesByCityidBean;
import com.jalsalio.baselibrary.ui.adapter.lv.CommonAdapter_Lv;
import com.jalsalio.baselibrary.ui.adapter.lv.ViewHolder_Lv;

import java.util.List;

/**
 * The bus companies of a city in one row; the selected one, the first at the start, is highlighted.
 */
public class GoingOutGridAdapter extends CommonAdapter_Lv<CodesByCityidBean> {

    public GoingOutGridAdapter(Context context, List<CodesByCityidBean> datas) {
        super(context, datas, R.layout.item_going_out_grid);
        defItem = 0;
    }

    @Override
    public void convert(ViewHolder_Lv holder, CodesByCityidBean bean, int position) {
        String name = TextUtils.isEmpty(bean.getAlias()) ? bean.getCompanyName() : bean.getAlias();
        holder.setText(R.id.mItemTitleTv, name);
        holder.getConvertView().setBackgroundColor(ContextCompat.getColor(mContext,
                position == defItem ? R.color.trip_item_selected : android.R.color.white));
    }
}
