package com.kl.klapp.trip.ui.adapter.lv;

import android.content.Context;

import com.kl.klapp.trip.R;
import com.kl.klapp.trip.bean.City;
import com.jalsalio.baselibrary.ui.adapter.rv.CommonAdapter_Rv;
import com.jalsalio.baselibrary.ui.adapter.rv.ViewHolder_Rv;

/**
 * Cities matching the typed name or pinyin.
 */
public class CityPickerAdapter extends CommonAdapter_Rv<City> {

    public CityPickerAdapter(Context context) {
        super(context, R.layout.item_trip_text);
    }

    @Override
    public void convert(ViewHolder_Rv holder, City city, int position) {
        holder.setText(R.id.mItemTitleTv, city.getName());
    }
}
