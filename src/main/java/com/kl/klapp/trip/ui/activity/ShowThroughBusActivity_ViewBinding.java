/*
 * ButterKnife view binding for ShowThroughBusActivity. It assigns the six bound view fields and
 * attaches debounced click listeners to the station text and the destination button, both calling
 * onViewClicked. References to those two views are kept so unbind can detach the listeners after
 * nulling the activity's fields.
 */
package com.kl.klapp.trip.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kl.klapp.trip.R;
import com.jalsalio.base.widget.heardbar.HeaderBar;

/**
 * UI绑定
 */
public class ShowThroughBusActivity_ViewBinding implements Unbinder {
    private ShowThroughBusActivity target;

    /**
     * Kept only so unbind can remove the click listener set on this view.
     */
    private View tvInputStationView;
    private View btnDestinationView;

    public ShowThroughBusActivity_ViewBinding(ShowThroughBusActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ShowThroughBusActivity_ViewBinding(final ShowThroughBusActivity target, View source) {
        this.target = target;

        View view;
        target.mHeaderBar = Utils.findRequiredViewAsType(source, R.id.mHeaderBar, "field 'mHeaderBar'", HeaderBar.class);
        // findRequiredView is used before casting because the same view also receives a click
        // listener.
        view = Utils.findRequiredView(source, R.id.tv_input_station, "field 'mTvInputStation' and method 'onViewClicked'");
        target.mTvInputStation = Utils.castView(view, R.id.tv_input_station, "field 'mTvInputStation'", TextView.class);
        tvInputStationView = view;
        // DebouncingOnClickListener passes the click to doClick, which forwards the clicked view
        // so onViewClicked can branch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mLvStationList = Utils.findRequiredViewAsType(source, R.id.Lv_station_list, "field 'mLvStationList'", ListView.class);
        target.mTvNull = Utils.findRequiredViewAsType(source, R.id.tv_null, "field 'mTvNull'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_destination, "field 'mBtnDestination' and method 'onViewClicked'");
        target.mBtnDestination = Utils.castView(view, R.id.btn_destination, "field 'mBtnDestination'", Button.class);
        btnDestinationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mRlSearchDestinationNull = Utils.findRequiredViewAsType(source, R.id.rl_search_destination_null, "field 'mRlSearchDestinationNull'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ShowThroughBusActivity target = this.target;
        // A second unbind throws here, before any listener is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHeaderBar = null;
        target.mTvInputStation = null;
        target.mLvStationList = null;
        target.mTvNull = null;
        target.mBtnDestination = null;
        target.mRlSearchDestinationNull = null;

        // Listeners are detached so the views no longer call into the unbound activity.
        tvInputStationView.setOnClickListener(null);
        tvInputStationView = null;
        btnDestinationView.setOnClickListener(null);
        btnDestinationView = null;
    }
}
