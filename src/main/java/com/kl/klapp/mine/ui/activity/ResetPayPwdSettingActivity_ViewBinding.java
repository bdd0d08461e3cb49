/*
 * Binds ResetPayPwdSettingActivity's two rows and routes clicks on both to onViewClicked, which
 * tells them apart by view id. The clicked views are kept in fields so unbind can detach the
 * listeners as well as null the target's fields. A second unbind throws.
 */
package com.kl.klapp.mine.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kl.klapp.mine.R;

public class ResetPayPwdSettingActivity_ViewBinding implements Unbinder {
  private ResetPayPwdSettingActivity target;

  private View payPwdLlClickView;
  private View verifyCodeLlClickView;

  public ResetPayPwdSettingActivity_ViewBinding(ResetPayPwdSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ResetPayPwdSettingActivity_ViewBinding(final ResetPayPwdSettingActivity target,
      View source) {
    this.target = target;

    View view;
    // The view is found once and both cast into the field and given the click listener, so the
    // field and the listener refer to the same view.
    view = Utils.findRequiredView(source, R.id.mPayPwdLl, "field 'mPayPwdLl' and method 'onViewClicked'");
    target.mPayPwdLl = Utils.castView(view, R.id.mPayPwdLl, "field 'mPayPwdLl'", LinearLayout.class);
    payPwdLlClickView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mVerifyCodeLl, "field 'mVerifyCodeLl' and method 'onViewClicked'");
    target.mVerifyCodeLl = Utils.castView(view, R.id.mVerifyCodeLl, "field 'mVerifyCodeLl'", LinearLayout.class);
    verifyCodeLlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ResetPayPwdSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPayPwdLl = null;
    target.mVerifyCodeLl = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the released activity.
    payPwdLlClickView.setOnClickListener(null);
    payPwdLlClickView = null;
    verifyCodeLlClickView.setOnClickListener(null);
    verifyCodeLlClickView = null;
  }
}
