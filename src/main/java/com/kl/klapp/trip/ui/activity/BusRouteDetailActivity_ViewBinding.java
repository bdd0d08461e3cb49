/*
 * Connects an activity's layout to the activity. The constructor looks up each view by id under a
 * root view and stores it in the activity's field. Five of those views get a click listener that
 * forwards to the activity's onViewClicked. unbind undoes all of this once, nulling the activity's
 * fields and removing the listeners, and a second call throws. The five clickable views are also
 * kept in this object's own fields, because unbind still needs them after the activity's
 * references are cleared, and one of them has no activity field at all.
 */
package com.kl.klapp.trip.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kl.klapp.trip.R;
import com.jalsalio.base.widget.heardbar.HeaderBar;
import com.jalsalio.baselibrary.widgets.WaitingView;

public class BusRouteDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private BusRouteDetailActivity target;

  /**
   * Holds the mDirectionLl view so unbind can remove its click listener.
   */
  private View view7f0906f5;

  /**
   * Holds the mCollectionLl view so unbind can remove its click listener.
   */
  private View view7f0906f9;

  /**
   * Holds the mRefreshLl view so unbind can remove its click listener.
   */
  private View view7f0906fd;

  /**
   * Holds the mRemindLl view so unbind can remove its click listener.
   */
  private View view7f090702;

  /**
   * Holds the mStartScheduleTv view, which the activity has no field for, so this is the only
   * reference unbind has to it.
   */
  private View view7f0902a2;

  public BusRouteDetailActivity_ViewBinding(BusRouteDetailActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public BusRouteDetailActivity_ViewBinding(final BusRouteDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception when the id is not found under source, so every
    // id bound here must exist in the layout.
    target.mHeaderBar = Utils.findRequiredViewAsType(source, R.id.mHeaderBar, "field 'mHeaderBar'", HeaderBar.class);
    target.mStartStationTv = Utils.findRequiredViewAsType(source, R.id.mStartStationTv, "field 'mStartStationTv'", TextView.class);
    target.mEndStationTv = Utils.findRequiredViewAsType(source, R.id.mEndStationTv, "field 'mEndStationTv'", TextView.class);
    target.mStartTimeTv = Utils.findRequiredViewAsType(source, R.id.mStartTimeTv, "field 'mStartTimeTv'", TextView.class);
    target.mEndTimeTv = Utils.findRequiredViewAsType(source, R.id.mEndTimeTv, "field 'mEndTimeTv'", TextView.class);
    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.mPriceTv, "field 'mPriceTv'", TextView.class);
    target.mBusLineInfoLl = Utils.findRequiredViewAsType(source, R.id.mBusLineInfoLl, "field 'mBusLineInfoLl'", LinearLayout.class);
    target.mBusLineInfoTv = Utils.findRequiredViewAsType(source, R.id.mBusLineInfoTv, "field 'mBusLineInfoTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // Bound as a plain View with no type cast.
    target.mEmptyView = Utils.findRequiredView(source, R.id.mEmptyView, "field 'mEmptyView'");
    // The view is found once, then cast for the field, kept for unbind and given the listener. The
    // description string names both uses for the lookup's error message.
    view = Utils.findRequiredView(source, R.id.mDirectionLl, "field 'mDirectionLl' and method 'onViewClicked'");
    target.mDirectionLl = Utils.castView(view, R.id.mDirectionLl, "field 'mDirectionLl'", LinearLayout.class);
    view7f0906f5 = view;
    // All five listeners call the same onViewClicked with the clicked view, so that method must
    // tell the views apart by the view or its id. The debouncing listener drops rapid repeat
    // clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mCollectionLl, "field 'mCollectionLl' and method 'onViewClicked'");
    target.mCollectionLl = Utils.castView(view, R.id.mCollectionLl, "field 'mCollectionLl'", LinearLayout.class);
    view7f0906f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCollectionTv = Utils.findRequiredViewAsType(source, R.id.mCollectionTv, "field 'mCollectionTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mRefreshLl, "field 'mRefreshLl' and method 'onViewClicked'");
    target.mRefreshLl = Utils.castView(view, R.id.mRefreshLl, "field 'mRefreshLl'", LinearLayout.class);
    view7f0906fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mRemindLl, "field 'mRemindLl' and method 'onViewClicked'");
    target.mRemindLl = Utils.castView(view, R.id.mRemindLl, "field 'mRemindLl'", LinearLayout.class);
    view7f090702 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRemindTv = Utils.findRequiredViewAsType(source, R.id.mRemindTv, "field 'mRemindTv'", TextView.class);
    target.mWaitingView = Utils.findRequiredViewAsType(source, R.id.mWaitingView, "field 'mWaitingView'", WaitingView.class);
    // Only a listener is wired here; no activity field is assigned.
    view = Utils.findRequiredView(source, R.id.mStartScheduleTv, "method 'onViewClicked'");
    view7f0902a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied to a local and nulled first, so any later unbind hits the exception
    // below.
    BusRouteDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so code that runs after unbind must not
    // touch them.
    target.mHeaderBar = null;
    target.mStartStationTv = null;
    target.mEndStationTv = null;
    target.mStartTimeTv = null;
    target.mEndTimeTv = null;
    target.mPriceTv = null;
    target.mBusLineInfoLl = null;
    target.mBusLineInfoTv = null;
    target.mRecyclerView = null;
    target.mEmptyView = null;
    target.mDirectionLl = null;
    target.mCollectionLl = null;
    target.mCollectionTv = null;
    target.mRefreshLl = null;
    target.mRemindLl = null;
    target.mRemindTv = null;
    target.mWaitingView = null;

    // Listeners are removed because each one captures target, which would otherwise stay reachable
    // from the views.
    view7f0906f5.setOnClickListener(null);
    view7f0906f5 = null;
    view7f0906f9.setOnClickListener(null);
    view7f0906f9 = null;
    view7f0906fd.setOnClickListener(null);
    view7f0906fd = null;
    view7f090702.setOnClickListener(null);
    view7f090702 = null;
    view7f0902a2.setOnClickListener(null);
    view7f0902a2 = null;
  }
}
