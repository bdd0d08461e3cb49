/*
 * Binds LoginPwdSettingActivity's two row layouts to its fields and sends a click on either row to
 * its onViewClicked method. Each clickable view is also kept here, so that unbind can remove its
 * listener after it has nulled the activity's fields.
 */
package com.kl.klapp.mine.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kl.klapp.mine.R;

public class LoginPwdSettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound, and unbind uses it to reject a repeated call.
   */
  private LoginPwdSettingActivity target;

  /**
   * Clickable views kept for unbind: this one is mLoginPwdLl, and the next field is mVerifyCodeLl.
   */
  private View view2131427726;

  private View view2131427792;

  public LoginPwdSettingActivity_ViewBinding(LoginPwdSettingActivity target) {
    // Uses the window's decor view as the search root, so this must run after the activity's
    // content is set.
    this(target, target.getWindow().getDecorView());
  }

  public LoginPwdSettingActivity_ViewBinding(final LoginPwdSettingActivity target, View source) {
    this.target = target;

    View view;
    // Throws right away if the id is missing from the layout, so the field is never left null
    // while bound.
    view = Utils.findRequiredView(source, R.id.mLoginPwdLl, "field 'mLoginPwdLl' and method 'onViewClicked'");
    target.mLoginPwdLl = Utils.castView(view, R.id.mLoginPwdLl, "field 'mLoginPwdLl'", LinearLayout.class);
    view2131427726 = view;
    // The debouncing listener drops a rapid repeat click before calling the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mVerifyCodeLl, "field 'mVerifyCodeLl' and method 'onViewClicked'");
    target.mVerifyCodeLl = Utils.castView(view, R.id.mVerifyCodeLl, "field 'mVerifyCodeLl'", LinearLayout.class);
    view2131427792 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginPwdSettingActivity target = this.target;
    // A second unbind fails here, with the state left as the first call left it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoginPwdLl = null;
    target.mVerifyCodeLl = null;

    // Clearing the listeners lets the views release their references to the activity.
    view2131427726.setOnClickListener(null);
    view2131427726 = null;
    view2131427792.setOnClickListener(null);
    view2131427792 = null;
  }
}
