/*
 * Binds PaySettingActivity's views by id from a source view, sends clicks on six of them to
 * onViewClicked, and undoes all of this in unbind. The one-argument constructor uses the activity
 * window's decor view as the source. Each clickable view is kept in its own field only so unbind
 * can remove its listener, while views without a click handler are stored on the activity alone.
 * Binding must happen before the activity touches any of these fields, and unbind may run once.
 */
package com.kl.klapp.mine.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kl.klapp.mine.R;
import com.jalsalio.baselibrary.widgets.WaitingView;

public class PaySettingActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; set to null by unbind, which is how a second unbind is detected.
   */
  private PaySettingActivity target;

  /**
   * These six fields hold the clickable views in binding order, kept only so unbind can detach
   * each listener.
   */
  private View view2131427743;

  private View view2131427671;

  private View view2131427668;

  private View view2131427665;

  private View view2131427666;

  private View view2131427702;

  public PaySettingActivity_ViewBinding(PaySettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PaySettingActivity_ViewBinding(final PaySettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description if the id is missing from the layout, so
    // binding stops at the first absent view; castView then checks the view's class.
    view = Utils.findRequiredView(source, R.id.mPayPwdLl, "field 'mPayPwdLl' and method 'onViewClicked'");
    target.mPayPwdLl = Utils.castView(view, R.id.mPayPwdLl, "field 'mPayPwdLl'", LinearLayout.class);
    view2131427743 = view;
    // DebouncingOnClickListener drops clicks that arrive before the current one has been handled,
    // so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in one call and are not kept here.
    target.mAvoidClosePayLl = Utils.findRequiredViewAsType(source, R.id.mAvoidClosePayLl, "field 'mAvoidClosePayLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.mAvoidClosePayCb, "field 'mAvoidClosePayCb' and method 'onViewClicked'");
    target.mAvoidClosePayCb = Utils.castView(view, R.id.mAvoidClosePayCb, "field 'mAvoidClosePayCb'", CheckBox.class);
    view2131427671 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This row is wired to onViewClicked, whose branch for its id takes no action.
    view = Utils.findRequiredView(source, R.id.mAvoidCloseMoneyLl, "field 'mAvoidCloseMoneyLl' and method 'onViewClicked'");
    target.mAvoidCloseMoneyLl = Utils.castView(view, R.id.mAvoidCloseMoneyLl, "field 'mAvoidCloseMoneyLl'", LinearLayout.class);
    view2131427668 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mAvoidCloseMoneyTv = Utils.findRequiredViewAsType(source, R.id.mAvoidCloseMoneyTv, "field 'mAvoidCloseMoneyTv'", TextView.class);
    target.mAvoidCloseMoneyMsgTv = Utils.findRequiredViewAsType(source, R.id.mAvoidCloseMoneyMsgTv, "field 'mAvoidCloseMoneyMsgTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mAvoidCloseCountLl, "field 'mAvoidCloseCountLl' and method 'onViewClicked'");
    target.mAvoidCloseCountLl = Utils.castView(view, R.id.mAvoidCloseCountLl, "field 'mAvoidCloseCountLl'", LinearLayout.class);
    view2131427665 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mAvoidCloseCountTv = Utils.findRequiredViewAsType(source, R.id.mAvoidCloseCountTv, "field 'mAvoidCloseCountTv'", TextView.class);
    // The message text under the daily count is clickable too and reaches the same branch as its
    // row.
    view = Utils.findRequiredView(source, R.id.mAvoidCloseCountMsgTv, "field 'mAvoidCloseCountMsgTv' and method 'onViewClicked'");
    target.mAvoidCloseCountMsgTv = Utils.castView(view, R.id.mAvoidCloseCountMsgTv, "field 'mAvoidCloseCountMsgTv'", TextView.class);
    view2131427666 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mFingerprintPayLl = Utils.findRequiredViewAsType(source, R.id.mFingerprintPayLl, "field 'mFingerprintPayLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.mFingerprintPayCb, "field 'mFingerprintPayCb' and method 'onViewClicked'");
    target.mFingerprintPayCb = Utils.castView(view, R.id.mFingerprintPayCb, "field 'mFingerprintPayCb'", CheckBox.class);
    view2131427702 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mWaitingView = Utils.findRequiredViewAsType(source, R.id.mWaitingView, "field 'mWaitingView'", WaitingView.class);
  }

  @Override
  public void unbind() {
    PaySettingActivity target = this.target;
    // A second unbind throws here instead of clearing an already cleared activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's network callbacks check mWaitingView for null, which relies on these fields
    // being cleared.
    target.mPayPwdLl = null;
    target.mAvoidClosePayLl = null;
    target.mAvoidClosePayCb = null;
    target.mAvoidCloseMoneyLl = null;
    target.mAvoidCloseMoneyTv = null;
    target.mAvoidCloseMoneyMsgTv = null;
    target.mAvoidCloseCountLl = null;
    target.mAvoidCloseCountTv = null;
    target.mAvoidCloseCountMsgTv = null;
    target.mFingerprintPayLl = null;
    target.mFingerprintPayCb = null;
    target.mWaitingView = null;

    // Listeners are removed through the kept fields before those are nulled, since afterwards the
    // views could no longer be reached.
    view2131427743.setOnClickListener(null);
    view2131427743 = null;
    view2131427671.setOnClickListener(null);
    view2131427671 = null;
    view2131427668.setOnClickListener(null);
    view2131427668 = null;
    view2131427665.setOnClickListener(null);
    view2131427665 = null;
    view2131427666.setOnClickListener(null);
    view2131427666 = null;
    view2131427702.setOnClickListener(null);
    view2131427702 = null;
  }
}
