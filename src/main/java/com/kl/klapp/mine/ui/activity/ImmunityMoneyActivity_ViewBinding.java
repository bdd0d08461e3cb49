/*
 * Binds an ImmunityMoneyActivity's views to its fields and routes clicks on six of them to its
 * single onViewClicked handler. The constructor finds each view by id under a root view and casts
 * it to the field's type. It keeps its own reference to every clickable view, because unbind needs
 * those references to detach the listeners. unbind may run only once per instance: it nulls the
 * target's fields first, then removes each listener.
 */
package com.kl.klapp.mine.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kl.klapp.mine.R;
import com.jalsalio.baselibrary.widgets.WaitingView;

public class ImmunityMoneyActivity_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound state: non-null from construction until unbind, and null afterwards,
   * which is how a second unbind is detected.
   */
  private ImmunityMoneyActivity target;

  /**
   * This and the five fields below hold the clickable views (iv1, tv1, iv2, tv2, iv3, tv3) in that
   * order, so unbind can clear their listeners without looking them up again.
   */
  private View view2131427428;

  private View view2131427429;

  private View view2131427430;

  private View view2131427431;

  private View view2131427432;

  private View view2131427433;

  public ImmunityMoneyActivity_ViewBinding(ImmunityMoneyActivity target) {
    // Searches the whole window through its decor view, so the activity must already have a window
    // with its content set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ImmunityMoneyActivity_ViewBinding(final ImmunityMoneyActivity target, View source) {
    this.target = target;

    View view;
    // A view that is missing or of the wrong type makes the lookup throw at once, naming the field
    // in the message, instead of leaving a null field.
    target.mAvoidCloseCountMsgTv = Utils.findRequiredViewAsType(source, R.id.mAvoidCloseCountMsgTv, "field 'mAvoidCloseCountMsgTv'", TextView.class);
    // The same view object is cast for the field and kept for the listener, so the field and the
    // click target cannot differ.
    view = Utils.findRequiredView(source, R.id.iv1, "field 'iv1' and method 'onViewClicked'");
    target.iv1 = Utils.castView(view, R.id.iv1, "field 'iv1'", ImageView.class);
    view2131427428 = view;
    // Each listener forwards the clicked view itself, so onViewClicked tells the six views apart
    // by id; a quick repeat click is swallowed by the debouncing listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv1, "field 'tv1' and method 'onViewClicked'");
    target.tv1 = Utils.castView(view, R.id.tv1, "field 'tv1'", TextView.class);
    view2131427429 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv2, "field 'iv2' and method 'onViewClicked'");
    target.iv2 = Utils.castView(view, R.id.iv2, "field 'iv2'", ImageView.class);
    view2131427430 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv2, "field 'tv2' and method 'onViewClicked'");
    target.tv2 = Utils.castView(view, R.id.tv2, "field 'tv2'", TextView.class);
    view2131427431 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv3, "field 'iv3' and method 'onViewClicked'");
    target.iv3 = Utils.castView(view, R.id.iv3, "field 'iv3'", ImageView.class);
    view2131427432 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv3, "field 'tv3' and method 'onViewClicked'");
    target.tv3 = Utils.castView(view, R.id.tv3, "field 'tv3'", TextView.class);
    view2131427433 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The waiting view is bound as a field only and gets no click listener.
    target.mWaitingView = Utils.findRequiredViewAsType(source, R.id.mWaitingView, "field 'mWaitingView'", WaitingView.class);
  }

  @Override
  public void unbind() {
    ImmunityMoneyActivity target = this.target;
    // Calling unbind a second time fails here, before any view is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAvoidCloseCountMsgTv = null;
    target.iv1 = null;
    target.tv1 = null;
    target.iv2 = null;
    target.tv2 = null;
    target.iv3 = null;
    target.tv3 = null;
    target.mWaitingView = null;

    // Detaching the listeners lets the views stop referencing the anonymous listeners, and through
    // them the target activity.
    view2131427428.setOnClickListener(null);
    view2131427428 = null;
    view2131427429.setOnClickListener(null);
    view2131427429 = null;
    view2131427430.setOnClickListener(null);
    view2131427430 = null;
    view2131427431.setOnClickListener(null);
    view2131427431 = null;
    view2131427432.setOnClickListener(null);
    view2131427432 = null;
    view2131427433.setOnClickListener(null);
    view2131427433 = null;
  }
}
