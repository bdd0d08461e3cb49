/*
 * Shows one transit plan picked out of a route search result. newInstance stores the plan index
 * and the whole result as arguments. onCreate reads them back and selects the route line at that
 * index, along with the origin's city name. initData fills the two text views from that line: the
 * line names joined into a chain, and a summary of time, distance and walking distance.
 * onLazyInitView builds a vertical list adapter from the same line and city.
 */
package com.kl.klapp.trip.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.baidu.mapapi.search.route.MassTransitRouteLine;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.kl.klapp.trip.R;
import com.kl.klapp.trip.bean.TransferBusBean;
import com.kl.klapp.trip.ui.adapter.BusLineResultDetialAdapter;
import com.kl.klapp.trip.utils.StationUtil;
import com.jalsalio.baselibrary.ui.fragment.BaseFragment;
import com.jalsalio.log.AppLogger;
import com.jalsalio.tool.time.TimesUtil;

import java.util.List;

public class BusLineResultDetialFragment extends BaseFragment {

    /**
     * Argument keys that newInstance writes and onCreate reads; both must use the same constants.
     */
    private static final String BUNDLR_KEY_POSITION = "key_position";
    private static final String BUNDLR_KEY_MTRR = "key_massTransitRouteResult";

    @BindView(R.id.mLineInfoTv)
    TextView mLineInfoTv;
    @BindView(R.id.mTimeTv)
    TextView mTimeTv;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    private int mPosition;
    private MassTransitRouteResult mMassTransitRouteResult;
    private String mCityName;
    private List<MassTransitRouteLine> mMassTransitRouteLines;
    private MassTransitRouteLine mMassTransitRouteLine;
    private BusLineResultDetialAdapter mBusLineResultDetialAdapter;

    public BusLineResultDetialFragment() {

    }

    /**
     * The position is an index into the result's route lines, and the result travels as a
     * Parcelable in the fragment arguments.
     */
    public static BusLineResultDetialFragment newInstance(int position, MassTransitRouteResult massTransitRouteResult) {
        Bundle args = new Bundle();
        args.putInt(BUNDLR_KEY_POSITION, position);
        args.putParcelable(BUNDLR_KEY_MTRR, massTransitRouteResult);
        BusLineResultDetialFragment fragment = new BusLineResultDetialFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The selected line, the line list and the city name are all read here, so every later
            // step works from this one index.
            mPosition = bundle.getInt(BUNDLR_KEY_POSITION, -1);
            mMassTransitRouteResult = bundle.getParcelable(BUNDLR_KEY_MTRR);
            mMassTransitRouteLines = mMassTransitRouteResult.getRouteLines();
            mCityName = mMassTransitRouteResult.getOrigin().getCityName();
            mMassTransitRouteLine = mMassTransitRouteLines.get(mPosition);
        }
        AppLogger.d("onCreate: mPosition=" + mPosition);
    }

    @Override
    public Object setLayout() {
        return R.layout.fragment_item_list;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View view) {
        AppLogger.d("onBindView: mPosition=" + mPosition);

    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        AppLogger.d("onLazyInitView: mPosition=" + mPosition);
        initAdapter();
    }

    @Override
    public void initData() {
        // The bean from StationUtil supplies the bus names and the time and walking totals used
        // below.
        TransferBusBean transferBusBean = StationUtil.getInstance().getTransferBus(mMassTransitRouteLine);
        List<String> list = transferBusBean.getLineBus();
        StringBuffer mLine = new StringBuffer();
        // Joins names with " > " and adds none after the last one: ["A", "B", "C"] gives "A > B >
        // C", and a single name is shown alone.
        for (int i = 0; i < list.size(); i++) {
            if (i == list.size() - 1) {
                mLine.append(list.get(list.size() - 1));
            } else {
                mLine.append(list.get(i));
                mLine.append(" > ");
            }
        }

        // The summary reads time, then kilometres, then walking metres, with each part split by "
        // . "; with 12345 metres and 300 walking metres, the tail is "12.345千米 . 步行300米".
        StringBuffer mFee = new StringBuffer();
        mFee.append(TimesUtil.secToTime(transferBusBean.getTotalTime()));
        mFee.append(" . ");
        // The distance is in integer metres. For example, 5800 gives 5.8.
        mFee.append(mMassTransitRouteLine.getDistance() / 1000.0); //距离
        mFee.append("千米");
        mFee.append(" . ");
        mFee.append("步行");
        mFee.append(transferBusBean.getWalkTotalDistance());
        mFee.append("米");
        mLineInfoTv.setText(mLine.toString());
        mTimeTv.setText(mFee.toString());
    }

    //初始化列表
    private void initAdapter() {

        // The adapter receives only the selected line and the origin city, so the list shows this
        // one plan.
        LinearLayoutManager layoutManager = new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mBusLineResultDetialAdapter = new BusLineResultDetialAdapter(_mActivity, mMassTransitRouteLine, mCityName);
        mRecyclerView.setAdapter(mBusLineResultDetialAdapter);
    }

}
