/*
 * Binds each station of a bus route to one row of a RecyclerView list. The station's type decides
 * which bus icon shows, and its over flag makes both icons grey or blue. The row whose position
 * equals the inherited defItem is drawn in red with a highlight background. Taps on the number or
 * the name go to an optional OnStationClickListener with the row position.
 */
package com.kl.klapp.trip.ui.adapter.rv;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.kl.klapp.trip.R;
import com.kl.klapp.trip.bean.CopyBusStation;
import com.jalsalio.baselibrary.ui.adapter.rv.CommonAdapter_Rv;
import com.jalsalio.baselibrary.ui.adapter.rv.ViewHolder_Rv;
import com.jalsalio.log.AppLogger;

import java.util.List;

public class BusRouteDetailAdapter extends CommonAdapter_Rv<CopyBusStation> {

    /**
     * Optional; while it is null, taps on a row are ignored rather than reported.
     */
    private OnStationClickListener mClickListener;

    public BusRouteDetailAdapter(Context context) {
        super(context, R.layout.adapter_bus_route_detial);
    }

    public BusRouteDetailAdapter(Context context, List<CopyBusStation> mDatas) {
        super(context, mDatas, R.layout.adapter_bus_route_detial);
    }


    public void setClickListener(OnStationClickListener clickListener) {
        mClickListener = clickListener;
    }

    /**
     * Reads the station fields first, then sets icon visibility, icon colour, highlight and text,
     * in that order.
     */
    @Override
    public void convert(final ViewHolder_Rv holder, CopyBusStation dataBean, final int position) {
        // Takes the holder out of recycling, so a holder is not reused for another station with
        // this row's visibility, colours and listeners still applied.
        holder.setIsRecyclable(false);
        int repeatNum = dataBean.getRepeatNum();
        boolean isOver = dataBean.isOver();
        int type = dataBean.getType();

        AppLogger.d("convert: repeatNum is " + repeatNum + ",isOver is " + isOver + ",type " + type + " ，position is " + position + " ，size is " + mDatas.size());
        // Type 0 hides both bus icons, 1 shows only the status icon and 2 shows only the arrived
        // icon; any other value leaves both as they are.
        switch (type) {
            case 0:
                holder.getView(R.id.mBusArrivedIv).setVisibility(View.INVISIBLE);
                holder.getView(R.id.mBusStatusIv).setVisibility(View.INVISIBLE);
                break;
            case 1:
                holder.getView(R.id.mBusArrivedIv).setVisibility(View.INVISIBLE);
                holder.getView(R.id.mBusStatusIv).setVisibility(View.VISIBLE);
                break;
            case 2:
                holder.getView(R.id.mBusArrivedIv).setVisibility(View.VISIBLE);
                holder.getView(R.id.mBusStatusIv).setVisibility(View.INVISIBLE);
                break;
        }
        // Both icons get the same colour whatever the type, since a hidden icon keeps its drawable
        // but is not seen.
        if (isOver) {
            //车的位置变为灰色
            holder.setImageResource(R.id.mBusArrivedIv, R.drawable.bus_grey);
            holder.setImageResource(R.id.mBusStatusIv, R.drawable.bus_grey);
        } else {
            holder.setImageResource(R.id.mBusArrivedIv, R.drawable.bus_blue);
            holder.setImageResource(R.id.mBusStatusIv, R.drawable.bus_blue);
        }

        TextView mStationNumTv = (TextView) holder.getView(R.id.mBusStationNumTv);
        TextView mBusStationNameTv = (TextView) holder.getView(R.id.mBusStationNameTv);
        // Only the row at defItem gets the background and red text; with defItem 3, the fourth
        // station is red and every other row uses the light and dark text colours.
        if (defItem == position) {
            holder.getView(R.id.mBusArrivedBgIv).setVisibility(View.VISIBLE);
            mStationNumTv.setTextColor(ContextCompat.getColor(mContext, R.color.common_red));
            mBusStationNameTv.setTextColor(ContextCompat.getColor(mContext, R.color.common_red));
        } else {
            holder.getView(R.id.mBusArrivedBgIv).setVisibility(View.GONE);
            mStationNumTv.setTextColor(ContextCompat.getColor(mContext, R.color.trip_text_light));
            mBusStationNameTv.setTextColor(ContextCompat.getColor(mContext, R.color.trip_text_dark));
        }

        // Numbering comes from the list position, not the station data: position 0 shows "1".
        mStationNumTv.setText(String.valueOf(position + 1));
        mBusStationNameTv.setText(dataBean.getTitle());

        // Reports the position captured when this row was bound.
        mStationNumTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mClickListener != null){
                    mClickListener.onStationClick(position);
                }
            }
        });

        mBusStationNameTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mClickListener != null){
                    mClickListener.onStationClick(position);
                }
            }
        });

    }

    /**
     * Receives the zero-based position of the tapped station row.
     */
    public interface OnStationClickListener {
        void onStationClick(int position);
    }
}
