package com.kl.klapp.trip.ui.adapter.lv;

import android.content.Context;

import com.kl.klapp.trip.R;
import com.kl.klapp.trip.database.entity.SearchRecordBean;
import com.jalsalio.baselibrary.ui.adapter.lv.CommonAdapter_Lv;
import com.jalsalio.baselibrary.ui.adapter.lv.ViewHolder_Lv;

/**
 * Route search history: one "start → end" row per record.
 */
public class SearchRecordAdapter extends CommonAdapter_Lv<SearchRecordBean> {

    public SearchRecordAdapter(Context context) {
        super(context, R.layout.item_trip_text);
    }

    @Override
    public void convert(ViewHolder_Lv holder, SearchRecordBean bean, int position) {
        holder.setText(R.id.mItemTitleTv, bean.getStartAdd() + " → " + bean.getEndAdd());
    }
}
