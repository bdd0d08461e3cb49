/*
 * Looks up BusLineResultDetialActivity's pager, dot row and waiting view under a root view, and
 * clears them in unbind. No click listeners are attached, so unbinding only nulls the fields.
 */
package com.kl.klapp.trip.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kl.klapp.trip.R;
import com.jalsalio.baselibrary.widgets.WaitingView;

public class BusLineResultDetialActivity_ViewBinding implements Unbinder {
  private BusLineResultDetialActivity target;

  @UiThread
  public BusLineResultDetialActivity_ViewBinding(BusLineResultDetialActivity target) {
    // Uses the window's decor view so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusLineResultDetialActivity_ViewBinding(BusLineResultDetialActivity target, View source) {
    this.target = target;

    // Each lookup throws if its view is missing or of another type.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    target.mDotsLl = Utils.findRequiredViewAsType(source, R.id.mDotsLl, "field 'mDotsLl'", LinearLayout.class);
    target.mWaitingView = Utils.findRequiredViewAsType(source, R.id.mWaitingView, "field 'mWaitingView'", WaitingView.class);
  }

  @Override
  public void unbind() {
    BusLineResultDetialActivity target = this.target;
    // Single use: a second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mDotsLl = null;
    target.mWaitingView = null;
  }
}
