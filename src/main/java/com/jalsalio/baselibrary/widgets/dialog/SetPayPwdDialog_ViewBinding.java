/*
 * Binds SetPayPwdDialog's status text view and releases it again. The constructors look up
 * mSetStatusTv in a source view, by default the dialog window's decor view, and unbind() nulls the
 * field and the target.
 */
package com.jalsalio.baselibrary.widgets.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsalio.baselibrary.R;

public class SetPayPwdDialog_ViewBinding implements Unbinder {
  private SetPayPwdDialog target;

  public SetPayPwdDialog_ViewBinding(SetPayPwdDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetPayPwdDialog_ViewBinding(SetPayPwdDialog target, View source) {
    this.target = target;

    // ButterKnife's required lookup throws if the view is missing or is not a TextView.
    target.mSetStatusTv = Utils.findRequiredViewAsType(source, R.id.mSetStatusTv, "field 'mSetStatusTv'", TextView.class);
  }

  @Override
  public void unbind() {
    SetPayPwdDialog target = this.target;
    // The target is nulled below, so a second unbind() call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSetStatusTv = null;
  }
}
