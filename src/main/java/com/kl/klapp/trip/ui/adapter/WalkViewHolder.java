/*
 * Binds a walking row that follows a ride. The title is the arrival station of the previous
 * group's ride, the text gives walk distance and time, and the last row also shows a destination
 * footer. The navigation icon is hidden for walks under 10 meters; otherwise tapping it starts
 * walk navigation across the step.
 */
package com.kl.klapp.trip.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.BusInfo;
import com.baidu.mapapi.search.route.MassTransitRouteLine;
import com.kl.klapp.trip.R;
import com.kl.klapp.trip.ui.activity.BaiduWalkNaviActivity;
import com.jalsalio.baselibrary.common.AppConstants;
import com.jalsalio.tool.UIUtils;
import com.jalsalio.tool.time.TimesUtil;

import java.util.List;

public class WalkViewHolder extends TypeAbstractViewHolder {
    TextView mTvGroupBusName;
    TextView mTvGroupBusDetial;
    ImageView mIvGroupXiabiao;
    LinearLayout mLlBootom;
    TextView mTvBusEnd;
    TextView mTvEndPoint;

    public WalkViewHolder(View itemView) {
        super(itemView);
        mTvGroupBusName = (TextView) itemView.findViewById(R.id.tv_group_bus_name);
        mTvGroupBusDetial = (TextView) itemView.findViewById(R.id.tv_group_bus_detial);
        mIvGroupXiabiao = (ImageView) itemView.findViewById(R.id.iv_group_xiabiao);
        mLlBootom = (LinearLayout) itemView.findViewById(R.id.ll_bootom);
        mTvBusEnd = (TextView) itemView.findViewById(R.id.tv_bus_end);
        mTvEndPoint = (TextView) itemView.findViewById(R.id.tv_end_point);
    }

    @Override
    public void bindHolder(final Context context, int position, MassTransitRouteLine massTransitRouteLine) {
        List<MassTransitRouteLine.TransitStep> transitSteps = massTransitRouteLine.getNewSteps().get(position);
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("步行")
                .append(transitSteps.get(0).getDistance()).append("m  ")
                .append("约").append(TimesUtil.secToTime(transitSteps.get(0).getDuration())).append("钟");
        mTvGroupBusDetial.setText(stringBuffer.toString());
        // Only the last row shows the footer, with the destination from
        // AppConstants.Variable.END_ADD or the location string when that is empty. Other rows hide
        // it, because a recycled holder may still be showing it.
        if (position == massTransitRouteLine.getNewSteps().size() - 1) {
            mLlBootom.setVisibility(View.VISIBLE);
            String endAdd = AppConstants.Variable.END_ADD;
            if (TextUtils.isEmpty(endAdd)) {
                mTvEndPoint.setText(UIUtils.getString(R.string.me_location, context));
            } else {
                mTvEndPoint.setText(endAdd);
            }

        } else {
            mLlBootom.setVisibility(View.GONE);
        }
        // Reads the previous group. The adapter creates walk rows only at positions above 0, so
        // the index is at least 0. This line expects the previous group's first step to carry bus
        // info.
        List<MassTransitRouteLine.TransitStep> transitSteps1 = massTransitRouteLine.getNewSteps().get(position - 1);
        MassTransitRouteLine.TransitStep transitStep = transitSteps1.get(0);
        BusInfo busInfo = transitStep.getBusInfo();
        String arriveStationName = busInfo.getArriveStation();
        mTvGroupBusName.setText(arriveStationName);
        // Example: a distance of 8 hides the icon, while 10 shows it. Visibility is set in both
        // branches because holders are recycled.
        if (transitSteps.get(0).getDistance() < 10) {
            mIvGroupXiabiao.setVisibility(View.GONE);
        } else {
            mIvGroupXiabiao.setVisibility(View.VISIBLE);
        }

        // The listener is attached even when the icon is hidden, so it takes effect if a later
        // bind shows the icon.
        mIvGroupXiabiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initNavi(transitSteps, context);
            }
        });
    }

    /**
     * Builds the same intent as the title row: the first step's start and end points under
     * "startPt" and "endPt".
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
