package com.kl.klapp.trip.ui.adapter.lv;

import android.content.Context;

import com.kl.klapp.trip.R;
import com.kl.klapp.trip.bean.LocationBean;
import com.jalsalio.baselibrary.ui.adapter.lv.CommonAdapter_Lv;
import com.jalsalio.baselibrary.ui.adapter.lv.ViewHolder_Lv;

import java.util.List;

/**
 * Starts or ends used before, by their address.
 */
public class StationSearchAdapter extends CommonAdapter_Lv<LocationBean> {

    public StationSearchAdapter(Context context, List<LocationBean> datas) {
        super(context, datas, R.layout.item_trip_text);
    }

    @Override
    public void convert(ViewHolder_Lv holder, LocationBean bean, int position) {
        holder.setText(R.id.mItemTitleTv, bean.getAddrStr());
    }
}
