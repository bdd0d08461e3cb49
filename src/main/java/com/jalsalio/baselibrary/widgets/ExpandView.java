/*
 * Container that expands and collapses with scale animations and fills itself with text rows. init
 * loads both animations once and attaches listeners that apply the final visibility when each
 * finishes. expand and collapse flip mIsExpand and start the matching animation, doing nothing if
 * already in the requested state. The setContentView overloads rebuild the children from a fresh
 * container layout, replacing whatever was shown before.
 */
package com.jalsalio.baselibrary.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalsalio.baselibrary.R;

import java.util.List;

/**
 * 二级列表展开、收起控件
 */
public class ExpandView extends RelativeLayout {
    /**
     * Starts false, so the first expand() animates and a collapse() before any expand is ignored;
     * the initial visibility comes from the layout, not from this flag.
     */
    private boolean mIsExpand;
    private Animation mExpandAnimation;
    private Animation mCollapseAnimation;

    public ExpandView(Context context) {
        this(context, null);
    }

    public ExpandView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        //展开动画
        mExpandAnimation = AnimationUtils.loadAnimation(getContext()
                , R.anim.anim_scale_expand);
        mExpandAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Re-applied when the expand animation ends so the view is left visible.
                setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        //收缩动画
        mCollapseAnimation = AnimationUtils.loadAnimation(getContext()
                , R.anim.anim_scale_collapse);
        mCollapseAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Sets GONE after the collapse animation, matching the state flagged in
                // collapse().
                setVisibility(GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    public boolean isExpand() {
        return mIsExpand;
    }

    /**
     * 收起动画
     */
    public void collapse() {
        if (mIsExpand) {
            mIsExpand = false;
            // The view stays visible while the animation runs. The end listener applies GONE.
            setVisibility(VISIBLE);
            clearAnimation();
            startAnimation(mCollapseAnimation);
            // postInvalidate schedules a redraw and may be called from any thread.
            postInvalidate();
        }
    }

    /**
     * 展开动画
     */
    public void expand() {
        if (!mIsExpand) {
            mIsExpand = true;
            setVisibility(VISIBLE);
            clearAnimation();
            startAnimation(mExpandAnimation);
            postInvalidate();
        }
    }

    /**
     * 设置展开后显示的内容
     *
     * @param content 多条文字
     */
    public void setContentView(List<String> content) {
        // Inflated with no parent, so the XML root's layout parameters are not applied; the
        // container is then added with this view's default parameters.
        LinearLayout layout = (LinearLayout) LayoutInflater.from(getContext())
                .inflate(R.layout.view_expand, null);
        // Old content is removed before the new container is added, so repeated calls replace
        // rather than append.
        removeAllViews();
        // One row per string in list order; an empty list leaves an empty container.
        for (int i = 0; i < content.size(); i++) {
            LinearLayout childLayout = (LinearLayout) LayoutInflater.from(getContext())
                    .inflate(R.layout.view_e_l_v_child, null);
            TextView tv = childLayout.findViewById(R.id.tv_child_data);
            tv.setText(content.get(i));
            layout.addView(childLayout);
        }
        addView(layout);
        postInvalidate();
    }

    /**
     * 设置展开后显示的内容
     */
    public void setContentView(String content) {
        LinearLayout layout = (LinearLayout) LayoutInflater.from(getContext())
                .inflate(R.layout.view_expand, null);
        removeAllViews();
        // The single-string variant uses a different row layout and text view id than the list
        // variant.
        LinearLayout childLayout = (LinearLayout) LayoutInflater.from(getContext())
                .inflate(R.layout.adapter_common_problen_list_child, null);
        TextView tv = childLayout.findViewById(R.id.tv_child_detail);
        tv.setText(content);
        layout.addView(childLayout);
        addView(layout);
        postInvalidate();
    }

}
