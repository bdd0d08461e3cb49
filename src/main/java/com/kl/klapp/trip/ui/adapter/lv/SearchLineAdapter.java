package com.kl.klapp.trip.ui.adapter.lv;

import android.content.Context;

import com.kl.klapp.trip.R;
import com.jalsalio.baselibrary.bean.BusStationBean;
import com.jalsalio.baselibrary.ui.adapter.lv.CommonAdapter_Lv;
import com.jalsalio.baselibrary.ui.adapter.lv.ViewHolder_Lv;

/**
 * Lines found by name: the line and its two terminals.
 */
public class SearchLineAdapter extends CommonAdapter_Lv<BusStationBean> {

    public SearchLineAdapter(Context context) {
        super(context, R.layout.item_trip_two_text);
    }

    @Override
    public void convert(ViewHolder_Lv holder, BusStationBean bean, int position) {
        holder.setText(R.id.mItemTitleTv, bean.getLineRoadName());
        holder.setText(R.id.mItemSubTv, bean.getGoStation() + " → " + bean.getBackStation());
    }
}
