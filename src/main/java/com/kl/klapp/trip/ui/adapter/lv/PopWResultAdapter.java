package com.kl.klapp.trip.ui.adapter.lv;

import android.content.Context;

import com.baidu.mapapi.search.core.PoiInfo;
import com.kl.klapp.trip.R;
import com.jalsalio.baselibrary.ui.adapter.lv.CommonAdapter_Lv;
import com.jalsalio.baselibrary.ui.adapter.lv.ViewHolder_Lv;

import java.util.List;

/**
 * Places found by a POI search: name and address. The caller refills the list it passed in.
 */
public class PopWResultAdapter extends CommonAdapter_Lv<PoiInfo> {

    public PopWResultAdapter(Context context, List<PoiInfo> datas) {
        super(context, datas, R.layout.item_trip_two_text);
    }

    @Override
    public void convert(ViewHolder_Lv holder, PoiInfo poiInfo, int position) {
        holder.setText(R.id.mItemTitleTv, poiInfo.name);
        holder.setText(R.id.mItemSubTv, poiInfo.address);
    }
}
