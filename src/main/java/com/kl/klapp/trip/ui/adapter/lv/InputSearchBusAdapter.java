package com.kl.klapp.trip.ui.adapter.lv;

import android.content.Context;

import com.kl.klapp.trip.R;
import com.kl.klapp.trip.database.entity.SearchLineTable;
import com.jalsalio.baselibrary.ui.adapter.lv.CommonAdapter_Lv;
import com.jalsalio.baselibrary.ui.adapter.lv.ViewHolder_Lv;

import java.util.List;

/**
 * History rows of searched lines (or destinations): the name of each.
 */
public class InputSearchBusAdapter extends CommonAdapter_Lv<SearchLineTable> {

    public InputSearchBusAdapter(Context context, List<SearchLineTable> datas) {
        super(context, datas, R.layout.item_trip_text);
    }

    @Override
    public void convert(ViewHolder_Lv holder, SearchLineTable bean, int position) {
        holder.setText(R.id.mItemTitleTv, bean.getName());
    }
}
