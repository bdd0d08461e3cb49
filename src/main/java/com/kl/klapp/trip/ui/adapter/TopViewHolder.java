/*
 * Binds the opening walking row of a route. It shows the first step's distance and time, and
 * titles the row with a stored start address, or the current-location string when none is stored.
 * Tapping the walker icon starts walk navigation from that step's start point to its end point.
 */
package com.kl.klapp.trip.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.MassTransitRouteLine;
import com.kl.klapp.trip.R;
import com.kl.klapp.trip.ui.activity.BaiduWalkNaviActivity;
import com.jalsalio.tool.UIUtils;
import com.jalsalio.tool.sp.AppPrefsUtils;
import com.jalsalio.tool.time.TimesUtil;

import java.util.List;

public class TopViewHolder extends TypeAbstractViewHolder {
    TextView mTvTopBusName;
    TextView mTvTopBusDetial;
    ImageView mIvXingzouren;

    public TopViewHolder(View itemView) {
        super(itemView);
        mTvTopBusName = (TextView) itemView.findViewById(R.id.tv_top_bus_name);
        mTvTopBusDetial = (TextView) itemView.findViewById(R.id.tv_top_bus_detial);
        mIvXingzouren = (ImageView) itemView.findViewById(R.id.iv_xingzouren);
    }

    @Override
    public void bindHolder(Context context, int position, MassTransitRouteLine massTransitRouteLine) {
        List<MassTransitRouteLine.TransitStep> transitSteps = massTransitRouteLine.getNewSteps().get(position);
        // Distance is shown in meters. The duration passes through TimesUtil.secToTime before
        // being shown.
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("步行")
                .append(transitSteps.get(0).getDistance()).append("m  ")
                .append("约").append(TimesUtil.secToTime(transitSteps.get(0).getDuration())).append("钟");
        mTvTopBusDetial.setText(stringBuffer.toString());
        String startAddres = AppPrefsUtils.getString("start_addres");
        // TextUtils.isEmpty treats null and "" the same way, so both fall back to the location
        // string.
        if (TextUtils.isEmpty(startAddres)) {
            mTvTopBusName.setText(UIUtils.getString(R.string.me_location, context));
        } else {
            mTvTopBusName.setText(startAddres);
        }
        mIvXingzouren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the step list of the position bound at that time, captured when the
                // listener was set.
                initNavi(transitSteps, context);
            }
        });
    }

    /**
     * Passes the first step's start and end points as "startPt" and "endPt". The launched activity
     * has to read these same keys.
     */
    private void initNavi(List<MassTransitRouteLine.TransitStep> steps, Context context) {
        MassTransitRouteLine.TransitStep transitStep = steps.get(0);
        LatLng startPoint = transitStep.getStartLocation();
        LatLng endPoint = transitStep.getEndLocation();
        Intent intent = new Intent(context, BaiduWalkNaviActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("startPt", startPoint);
        bundle.putParcelable("endPt", endPoint);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
