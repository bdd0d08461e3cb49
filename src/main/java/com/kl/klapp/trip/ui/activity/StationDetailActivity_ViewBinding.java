/*
 * ButterKnife view binding for StationDetailActivity. It assigns the header bar, station text and
 * line list by id, and attaches no click listeners. unbind nulls the three fields and throws if
 * called a second time.
 */
package com.kl.klapp.trip.ui.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kl.klapp.trip.R;
import com.jalsalio.base.widget.heardbar.HeaderBar;

/**
 * UI绑定
 */
public class StationDetailActivity_ViewBinding implements Unbinder {
    private StationDetailActivity target;

    public StationDetailActivity_ViewBinding(StationDetailActivity target) {
        // Without an explicit root, views are looked up in the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public StationDetailActivity_ViewBinding(StationDetailActivity target, View source) {
        this.target = target;

        target.mHeaderBar = Utils.findRequiredViewAsType(source, R.id.mHeaderBar, "field 'mHeaderBar'", HeaderBar.class);
        target.mTvInputStation = Utils.findRequiredViewAsType(source, R.id.tv_input_station, "field 'mTvInputStation'", TextView.class);
        target.mLvStationList = Utils.findRequiredViewAsType(source, R.id.Lv_station_list, "field 'mLvStationList'", ListView.class);
    }

    @Override
    public void unbind() {
        StationDetailActivity target = this.target;
        // A second unbind throws because target was already cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHeaderBar = null;
        target.mTvInputStation = null;
        target.mLvStationList = null;
    }
}
