/*
 * Simpler header bar: it inflates its own layout into this view with a return icon and a title,
 * and forwards return-icon clicks to one optional listener. No XML attributes are read; the title
 * is set only through setTvTitle.
 */
package com.jalsalio.baselibrary.widgets.heardbar;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalsalio.baselibrary.R;

/**
 * 描述：头部导航栏
 */
public class TopNavigationBar extends RelativeLayout {
    ImageView mIvReturn;//返回键
    TextView mTvTitle;//标题

    public TopNavigationBar(Context context) {
        // Both constructors inflate the same layout; the listener is checked at click time, so it
        // may be set after construction.
        super(context, null);
        init(context);
    }

    public TopNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.view_top_navigation_bar, this, true);
        mIvReturn = view.findViewById(R.id.iv_return);
        mTvTitle = view.findViewById(R.id.tv_title);
        mIvReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mTvReturnClickListener != null) {
                    mTvReturnClickListener.onTvReturnClick();
                }
            }
        });
    }

    /**
     * 设置标题
     *
     * @param title 标题值
     */
    public void setTvTitle(String title) {
        // Null or empty titles are ignored, so the previous text stays; a title cannot be cleared
        // this way.
        if (!TextUtils.isEmpty(title)) {
            mTvTitle.setText(title);
        }
    }

    private OnTvReturnClickListener mTvReturnClickListener;

    /**
     * 设置顶部导航栏点击事件
     *
     * @param tvReturnClickListener 顶部导航栏点击事件
     */
    public void setTvReturnClickListener(OnTvReturnClickListener tvReturnClickListener) {
        mTvReturnClickListener = tvReturnClickListener;
    }

    public interface OnTvReturnClickListener {
        void onTvReturnClick();
    }

}
