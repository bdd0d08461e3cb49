/*
 * Feeds a RecyclerView with one row per step group of a transit route line. getItemViewType looks
 * at the first step of each group. A group with bus info becomes a ride row; a group without it is
 * the title row at position 0 and a walk row anywhere else. onCreateViewHolder and
 * onBindViewHolder switch on the same codes to build and bind the matching holder.
 */
package com.kl.klapp.trip.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.search.core.BusInfo;
import com.baidu.mapapi.search.route.MassTransitRouteLine;
import com.kl.klapp.trip.R;
import com.jalsalio.log.AppLogger;

import java.util.List;

public class BusLineResultDetialAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Static, so every adapter instance shares it. Each constructor call overwrites it.
     */
    public static Context mContext;
    private LayoutInflater inflater;
    private String mCityName;
    private MassTransitRouteLine mMassTransitRouteLine;

    public BusLineResultDetialAdapter(Context context, MassTransitRouteLine massTransitRouteLine, String cityName) {
        this.mContext = context;
        inflater = LayoutInflater.from(mContext);
        this.mCityName = cityName;
        this.mMassTransitRouteLine = massTransitRouteLine;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view;
        switch (viewType) {
            case DataModel.TYPE_TITLE:
                view = inflater.inflate(R.layout.item_e_l_v_top, parent, false);
                holder = new TopViewHolder(view);
                break;
            case DataModel.TYPE_CONTENT:
                view = inflater.inflate(R.layout.item_e_l_v_walk, parent, false);
                holder = new WalkViewHolder(view);
                break;
            case DataModel.TYPE_BOTTOM:
                view = inflater.inflate(R.layout.item_e_l_v_bottom_test, parent, false);
                // Only ride rows receive the city, which their stop searches need.
                holder = new BottomViewHolder(view, mCityName);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the route data, matching the value used when the holder was
        // created.
        int type = getItemViewType(position);
        switch (type) {
            case DataModel.TYPE_TITLE:
                TopViewHolder topViewHolder = (TopViewHolder) holder;
                topViewHolder.bindHolder(mContext, position, mMassTransitRouteLine);
                break;
            case DataModel.TYPE_CONTENT:
                WalkViewHolder walkViewHolder = (WalkViewHolder) holder;
                walkViewHolder.bindHolder(mContext, position, mMassTransitRouteLine);
                break;
            case DataModel.TYPE_BOTTOM:
                BottomViewHolder bottomViewHolder = (BottomViewHolder) holder;
                bottomViewHolder.bindHolder(mContext, position, mMassTransitRouteLine);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // One row per step group. The route line's list is read again on every call.
        return mMassTransitRouteLine.getNewSteps().size();
    }

    @Override
    public int getItemViewType(int position) {
        List<MassTransitRouteLine.TransitStep> transitSteps = mMassTransitRouteLine.getNewSteps().get(position);
        MassTransitRouteLine.TransitStep transitStep = transitSteps.get(0);
        BusInfo busInfo = transitStep.getBusInfo();
        AppLogger.d("getItemViewType: busInfo is " + busInfo + " ,position is " + position + ",len is " + mMassTransitRouteLine.getNewSteps().size());
        // Example: groups [walk, ride, walk] give title, ride and walk rows, in that order.
        if (busInfo == null) {//可能是步行也可能是首条
            if (position == 0)
                return DataModel.TYPE_TITLE;
            else
                return DataModel.TYPE_CONTENT;
        } else {
            return DataModel.TYPE_BOTTOM;
        }

    }


}
