package com.kl.klapp.trip.ui.adapter;

import android.content.Context;

import com.kl.klapp.trip.R;
import com.jalsalio.baselibrary.ui.adapter.lv.CommonAdapter_Lv;
import com.jalsalio.baselibrary.ui.adapter.lv.ViewHolder_Lv;

import java.util.Arrays;

/**
 * The bus lines passing a station, one name per row.
 */
public class StationDetailAdapter extends CommonAdapter_Lv<String> {

    public StationDetailAdapter(Context context, String[] lines) {
        super(context, Arrays.asList(lines), R.layout.item_trip_text);
    }

    @Override
    public void convert(ViewHolder_Lv holder, String line, int position) {
        holder.setText(R.id.mItemTitleTv, line);
    }
}
