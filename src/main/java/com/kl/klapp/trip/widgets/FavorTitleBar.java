package com.kl.klapp.trip.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kl.klapp.trip.R;

/**
 * Bar with two choices under the place search: "my location" on the left and "pick on the map" on
 * the right. Taps go to one listener.
 */
public class FavorTitleBar extends RelativeLayout {

    @BindView(R.id.mContentLl)
    LinearLayout mContentLl;
    @BindView(R.id.mLeftLl)
    RelativeLayout mLeftLl;
    @BindView(R.id.mLeftTv)
    TextView mLeftTv;
    @BindView(R.id.mRightLl)
    RelativeLayout mRightLl;
    @BindView(R.id.mRightTv)
    TextView mRightTv;
    private FavorTitleBarListener mFavorTitleBarListener;

    public interface FavorTitleBarListener {
        void onLeftClick();

        void onRightClick();
    }

    public FavorTitleBar(Context context) {
        this(context, null);
    }

    public FavorTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_favor_title_bar, this, true);
        ButterKnife.bind(this);
        mLeftLl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mFavorTitleBarListener != null) {
                    mFavorTitleBarListener.onLeftClick();
                }
            }
        });
        mRightLl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mFavorTitleBarListener != null) {
                    mFavorTitleBarListener.onRightClick();
                }
            }
        });
    }

    public void setFavorTitleBarListener(FavorTitleBarListener favorTitleBarListener) {
        mFavorTitleBarListener = favorTitleBarListener;
    }
}
