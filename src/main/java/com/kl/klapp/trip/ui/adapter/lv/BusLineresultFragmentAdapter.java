package com.kl.klapp.trip.ui.adapter.lv;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.mapapi.search.route.MassTransitRouteLine;
import com.kl.klapp.trip.R;
import com.kl.klapp.trip.bean.TransferBusBean;
import com.kl.klapp.trip.utils.StationUtil;
import com.jalsalio.baselibrary.ui.adapter.lv.CommonAdapter_Lv;
import com.jalsalio.baselibrary.ui.adapter.lv.ViewHolder_Lv;
import com.jalsalio.tool.time.TimesUtil;

import java.util.List;

/**
 * One row per route plan: the lines taken, then time, distance and walking distance.
 */
public class BusLineresultFragmentAdapter extends CommonAdapter_Lv<MassTransitRouteLine> {

    public BusLineresultFragmentAdapter(Context context, List<MassTransitRouteLine> datas) {
        super(context, datas, R.layout.item_trip_two_text);
    }

    @Override
    public void convert(ViewHolder_Lv holder, MassTransitRouteLine line, int position) {
        TransferBusBean transferBusBean = StationUtil.getInstance().getTransferBus(line);
        holder.setText(R.id.mItemTitleTv, TextUtils.join(" > ", transferBusBean.getLineBus()));
        holder.setText(R.id.mItemSubTv, TimesUtil.secToTime(transferBusBean.getTotalTime())
                + " . " + line.getDistance() / 1000.0 + "千米"
                + " . 步行" + transferBusBean.getWalkTotalDistance() + "米");
    }
}
