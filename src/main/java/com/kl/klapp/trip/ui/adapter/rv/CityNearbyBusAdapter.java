/*
 * Fills each row of a nearby-stations list with a station name and the distance of its first line.
 * A walking-navigation button is offered only for stations within 2000 metres. Two separate
 * listeners are used, one for the navigation button and one for taps on the whole row, and both
 * receive the station bean and its position.
 */
package com.kl.klapp.trip.ui.adapter.rv;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.kl.klapp.trip.R;
import com.jalsalio.baselibrary.bean.NearBusStationBean;
import com.jalsalio.baselibrary.ui.adapter.rv.CommonAdapter_Rv;
import com.jalsalio.baselibrary.ui.adapter.rv.ViewHolder_Rv;

import java.util.List;

public class CityNearbyBusAdapter extends CommonAdapter_Rv<NearBusStationBean> {
    private OnNavigationClickListener mClickListener;
    private OnNavigationItemClickListener mItemClickListener;

    public CityNearbyBusAdapter(Context context) {
        super(context, R.layout.item_nearby_bus);
    }


    public CityNearbyBusAdapter(Context context, List mDatas) {
        super(context, mDatas, R.layout.item_nearby_bus);
    }

    @Override
    public void convert(ViewHolder_Rv holder, final NearBusStationBean dataBean, final int position) {
        holder.setText(R.id.mBusStationTv, dataBean.getStation_name());
        // Only the first entry of the station's lines supplies the distance that is shown and
        // tested.
        double distance = dataBean.getLines().get(0).getDistance();

        // The double is concatenated as it is, so 850.0 shows as "850.0m".
        holder.setText(R.id.mDistanceTv, distance + "m");
        // Above 2000 the button is hidden and gets no new listener; at exactly 2000 it still
        // shows.
        if (distance > 2000) {
            holder.getView(R.id.mWalkNavigationTv).setVisibility(View.GONE);
        } else {
            ((TextView) holder.getView(R.id.mWalkNavigationTv)).setVisibility(View.VISIBLE);
            holder.getView(R.id.mWalkNavigationTv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mClickListener.onNavigationClick(dataBean, position);
                }
            });
        }

        // The whole-row tap goes to the item listener whatever the distance.
        holder.getView(R.id.mItemLl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mItemClickListener.OnNavigationItemClick(dataBean, position);
            }
        });
    }

    public void setClickListener(OnNavigationClickListener clickListener) {
        mClickListener = clickListener;
    }

    public void setItemClickListener(OnNavigationItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    public interface OnNavigationClickListener {
        void onNavigationClick(NearBusStationBean dataBean, int position);
    }

    public interface OnNavigationItemClickListener {
        void OnNavigationItemClick(NearBusStationBean dataBean, int position);
    }
}
