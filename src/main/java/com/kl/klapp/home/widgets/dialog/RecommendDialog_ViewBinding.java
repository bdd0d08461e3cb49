/*
 * Connects RecommendDialog's plate label, four star views and waiting view to its fields, and
 * sends clicks on the close and submit views to its onViewClicked. unbind reverses both. Every
 * lookup requires its view to exist, so binding must happen after the dialog's layout is in its
 * window. unbind may run only once.
 */
package com.kl.klapp.home.widgets.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kl.klapp.home.R;
import com.kl.klapp.home.widgets.StarView;
import com.jalsalio.baselibrary.widgets.WaitingView;

public class RecommendDialog_ViewBinding implements Unbinder {
  private RecommendDialog target;

  private View view2131427817;

  private View view2131427644;

  public RecommendDialog_ViewBinding(RecommendDialog target) {
    // Binds against the window's decor view, which needs the content already set.
    this(target, target.getWindow().getDecorView());
  }

  public RecommendDialog_ViewBinding(final RecommendDialog target, View source) {
    this.target = target;

    View view;
    // A missing id or wrong view type throws here, before any listener has been attached.
    target.mBusNo = Utils.findRequiredViewAsType(source, R.id.mBusNo, "field 'mBusNo'", TextView.class);
    target.mStartview_Service = Utils.findRequiredViewAsType(source, R.id.mStartview_Service, "field 'mStartview_Service'", StarView.class);
    target.mStarView_Mark = Utils.findRequiredViewAsType(source, R.id.mStarView_Mark, "field 'mStarView_Mark'", StarView.class);
    target.mStarView_Uniform = Utils.findRequiredViewAsType(source, R.id.mStarView_Uniform, "field 'mStarView_Uniform'", StarView.class);
    target.mStarView_Health = Utils.findRequiredViewAsType(source, R.id.mStarView_Health, "field 'mStarView_Health'", StarView.class);
    target.mWaitingView = Utils.findRequiredViewAsType(source, R.id.mWaitingView, "field 'mWaitingView'", WaitingView.class);
    // Close and submit have no field in the dialog; the views are kept here only so unbind can
    // detach their listeners.
    view = Utils.findRequiredView(source, R.id.mCloseIv, "method 'onViewClicked'");
    view2131427817 = view;
    // Debouncing drops a second tap that arrives before the first has been released, which limits
    // duplicate submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mSubmitTv, "method 'onViewClicked'");
    view2131427644 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RecommendDialog target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBusNo = null;
    target.mStartview_Service = null;
    target.mStarView_Mark = null;
    target.mStarView_Uniform = null;
    target.mStarView_Health = null;
    target.mWaitingView = null;

    // Detaching the listeners releases their references to the dialog.
    view2131427817.setOnClickListener(null);
    view2131427817 = null;
    view2131427644.setOnClickListener(null);
    view2131427644 = null;
  }
}
