/*
 * Shows a route search bar with a back icon, start and end station labels and an exchange icon,
 * and reports taps on each of them to one listener. Both constructors inflate the layout into this
 * view and bind the four child fields, so the station setters and getters work only once
 * construction has finished. Station text goes in through the setters and comes back out trimmed
 * through the getters. Swapping start and end on an exchange tap is left to the listener.
 */
package com.kl.klapp.trip.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.kl.klapp.trip.R;

public class BusLineSearchView extends RelativeLayout {

    @BindView(R.id.mBackIv)
    ImageView mBackIv;
    @BindView(R.id.mStartTv)
    TextView mStartTv;
    @BindView(R.id.mEndTv)
    TextView mEndTv;
    @BindView(R.id.mExchangeIv)
    ImageView mIvExchange;
    private BusLineSearchViewListener mBusLineSearchViewListener;

    /**
     * One callback for each tappable child. While no listener is set, taps are ignored.
     */
    public interface BusLineSearchViewListener {
        void onClickBack();

        void onClickStart();

        void onClickEnd();

        void onClickExchange();

    }

    public BusLineSearchView(Context context) {
        super(context, null);
        init(context, null);
    }

    public BusLineSearchView(Context context, AttributeSet attrs) {
        super(context,  attrs);
        init(context,  attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Passing true attaches the inflated layout to this view, so the returned view is this
        // view itself and binding searches its children.
        View view = LayoutInflater.from(context).inflate(R.layout.view_bus_line_plan_search, this, true);
        ButterKnife.bind(this, view);
    }

    @OnClick({R.id.mBackIv, R.id.mStartTv, R.id.mEndTv, R.id.mExchangeIv})
    public void onViewClicked(View view) {
        // Each branch also checks the listener, so a tap does nothing while none is set.
        if (view.getId() == R.id.mBackIv && mBusLineSearchViewListener != null) {
            mBusLineSearchViewListener.onClickBack();
        } else if (view.getId() == R.id.mStartTv && mBusLineSearchViewListener != null) {
            mBusLineSearchViewListener.onClickStart();
        } else if (view.getId() == R.id.mEndTv && mBusLineSearchViewListener != null) {
            mBusLineSearchViewListener.onClickEnd();
        } else if (view.getId() == R.id.mExchangeIv && mBusLineSearchViewListener != null) {
            mBusLineSearchViewListener.onClickExchange();
        }
    }

    public void setBusLineSearchViewListener(BusLineSearchViewListener busLineSearchViewListener) {
        mBusLineSearchViewListener = busLineSearchViewListener;
    }

    public void setStartStation(String station){
        // Null or empty input keeps the current text, so this method cannot clear the label.
        if(!TextUtils.isEmpty(station)) {
            mStartTv.setText(station);
        }
    }

    public void setEndStation(String station){
        if(!TextUtils.isEmpty(station)) {
            mEndTv.setText(station);
        }
    }

    public String getStartStation(){
        // Leading and trailing spaces are dropped, so " Central " comes back as "Central".
        return mStartTv.getText().toString().trim();
    }

    public String getEndStation(){
        return mEndTv.getText().toString().trim();
    }

}
