/*
 * Connects ResetResetPayPwdActivity's four view fields to views in its window and clears them
 * again in unbind. Each lookup is required, so a layout missing any of the ids fails at bind time
 * instead of leaving a null field.
 */
package com.kl.klapp.mine.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kl.klapp.mine.R;
import com.jalsalio.base.widget.heardbar.HeaderBar;
import com.jalsalio.baselibrary.widgets.PwdEditText;

public class ResetResetPayPwdActivity_ViewBinding implements Unbinder {
  private ResetResetPayPwdActivity target;

  public ResetResetPayPwdActivity_ViewBinding(ResetResetPayPwdActivity target) {
    // The one-argument form searches the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ResetResetPayPwdActivity_ViewBinding(ResetResetPayPwdActivity target, View source) {
    this.target = target;

    target.mHeaderBar = Utils.findRequiredViewAsType(source, R.id.mHeaderBar, "field 'mHeaderBar'", HeaderBar.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.mTitleTv, "field 'mTitleTv'", TextView.class);
    target.mPhoneTv = Utils.findRequiredViewAsType(source, R.id.mPhoneTv, "field 'mPhoneTv'", TextView.class);
    target.mPwdEditText = Utils.findRequiredViewAsType(source, R.id.mPwdEditText, "field 'mPwdEditText'", PwdEditText.class);
  }

  @Override
  public void unbind() {
    ResetResetPayPwdActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderBar = null;
    target.mTitleTv = null;
    target.mPhoneTv = null;
    target.mPwdEditText = null;
  }
}
