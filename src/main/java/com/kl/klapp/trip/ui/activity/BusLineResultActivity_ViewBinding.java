/*
 * Connects BusLineResultActivity's bound fields to views found under a root view. It attaches
 * click listeners to the four tab texts, and each listener forwards the tapped view to the
 * activity's onViewClicked. unbind undoes all of this. The constructor must run after the
 * activity's content view exists, because every lookup is required and throws when its view is
 * missing.
 */
package com.kl.klapp.trip.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kl.klapp.trip.R;
import com.jalsalio.baselibrary.widgets.WaitingView;

public class BusLineResultActivity_ViewBinding implements Unbinder {
  private BusLineResultActivity target;

  /**
   * The four clickable views are kept so that unbind can detach their listeners after the activity
   * fields have been nulled.
   */
  private View timeFirstTvView;

  private View transferFirstTvView;

  private View walkFirstTvView;

  private View noSubwayTvView;

  @UiThread
  public BusLineResultActivity_ViewBinding(BusLineResultActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusLineResultActivity_ViewBinding(final BusLineResultActivity target, View source) {
    this.target = target;

    View view;
    // Finds the view by id and checks that it is a LinearLayout; the description string names the
    // field in the error raised when the view is missing or of another type.
    target.mTabLl = Utils.findRequiredViewAsType(source, R.id.mTabLl, "field 'mTabLl'", LinearLayout.class);
    // The description names both the field and the click method, because this one lookup serves
    // both.
    view = Utils.findRequiredView(source, R.id.mTimeFirstTv, "field 'mTimeFirstTv' and method 'onViewClicked'");
    target.mTimeFirstTv = Utils.castView(view, R.id.mTimeFirstTv, "field 'mTimeFirstTv'", TextView.class);
    timeFirstTvView = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a fast double tap
    // on a tab runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTransferFirstTv, "field 'mTransferFirstTv' and method 'onViewClicked'");
    target.mTransferFirstTv = Utils.castView(view, R.id.mTransferFirstTv, "field 'mTransferFirstTv'", TextView.class);
    transferFirstTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mWalkFirstTv, "field 'mWalkFirstTv' and method 'onViewClicked'");
    target.mWalkFirstTv = Utils.castView(view, R.id.mWalkFirstTv, "field 'mWalkFirstTv'", TextView.class);
    walkFirstTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mNoSubwayTv, "field 'mNoSubwayTv' and method 'onViewClicked'");
    target.mNoSubwayTv = Utils.castView(view, R.id.mNoSubwayTv, "field 'mNoSubwayTv'", TextView.class);
    noSubwayTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The mark, pager and waiting view get no listeners, so unbind only nulls them.
    target.mMarkIv = Utils.findRequiredViewAsType(source, R.id.mMarkIv, "field 'mMarkIv'", ImageView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    target.mWaitingView = Utils.findRequiredViewAsType(source, R.id.mWaitingView, "field 'mWaitingView'", WaitingView.class);
  }

  @Override
  public void unbind() {
    BusLineResultActivity target = this.target;
    // unbind can be called only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a later call fails at the check above rather than
    // unbinding twice.
    this.target = null;

    target.mTabLl = null;
    target.mTimeFirstTv = null;
    target.mTransferFirstTv = null;
    target.mWalkFirstTv = null;
    target.mNoSubwayTv = null;
    target.mMarkIv = null;
    target.mViewPager = null;
    target.mWaitingView = null;

    // Removing the listeners stops these views from holding a reference to the activity through
    // the forwarding callbacks.
    timeFirstTvView.setOnClickListener(null);
    timeFirstTvView = null;
    transferFirstTvView.setOnClickListener(null);
    transferFirstTvView = null;
    walkFirstTvView.setOnClickListener(null);
    walkFirstTvView = null;
    noSubwayTvView.setOnClickListener(null);
    noSubwayTvView = null;
  }
}
