package com.jalsalio.baselibrary.widgets.viewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The main screen's pager: pages change by swiping or through setCurrentItem.
 */
public class ViewPagerScroll extends ViewPager {

    public ViewPagerScroll(Context context) {
        super(context);
    }

    public ViewPagerScroll(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
