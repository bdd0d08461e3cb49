/*
 * Binds the account-settings screen's views into fields of an AccountSettingActivity and wires
 * four clickable rows to its onViewClicked handler. The constructor looks up each view by id under
 * a root view and assigns it to the target's field. For the clickable rows it also keeps the view,
 * so unbind can detach the listener later. unbind nulls every bound field and removes each click
 * listener; a second call throws.
 */
package com.kl.klapp.mine.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kl.klapp.mine.R;
import com.jalsalio.base.widget.heardbar.HeaderBar;
import com.jalsalio.baselibrary.widgets.CircleImageView;

public class AccountSettingActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private AccountSettingActivity target;

  /**
   * Each of these four fields keeps one clickable row, so unbind can remove the listener the
   * constructor attached to it.
   */
  private View view2131427664;

  private View view2131427738;

  private View view2131427726;

  private View view2131427744;

  public AccountSettingActivity_ViewBinding(AccountSettingActivity target) {
    // Uses the window's decor view as the lookup root, so any view in the activity's content can
    // be found by id.
    this(target, target.getWindow().getDecorView());
  }

  public AccountSettingActivity_ViewBinding(final AccountSettingActivity target, View source) {
    this.target = target;

    View view;
    target.mHeaderBar = Utils.findRequiredViewAsType(source, R.id.mHeaderBar, "field 'mHeaderBar'", HeaderBar.class);
    // A required lookup: a missing id makes binding fail here instead of leaving a null field. The
    // same view is then cast, kept for unbind and given a click listener.
    view = Utils.findRequiredView(source, R.id.mAvatarLl, "field 'mAvatarLl' and method 'onViewClicked'");
    target.mAvatarLl = Utils.castView(view, R.id.mAvatarLl, "field 'mAvatarLl'", LinearLayout.class);
    view2131427664 = view;
    // The debouncing listener drops repeat taps that arrive in quick succession. All four rows
    // call the same onViewClicked, which receives the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mAvatarCiv = Utils.findRequiredViewAsType(source, R.id.mAvatarCiv, "field 'mAvatarCiv'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.mNickNameLl, "field 'mNickNameLl' and method 'onViewClicked'");
    target.mNickNameLl = Utils.castView(view, R.id.mNickNameLl, "field 'mNickNameLl'", LinearLayout.class);
    view2131427738 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mNickNameTv = Utils.findRequiredViewAsType(source, R.id.mNickNameTv, "field 'mNickNameTv'", TextView.class);
    // The phone number text is bound from the tv_pnone_num id into tvPhone and gets no click
    // listener.
    target.tvPhone = Utils.findRequiredViewAsType(source,R.id.tv_pnone_num,"field 'tvPhone'",TextView.class);
    view = Utils.findRequiredView(source, R.id.mLoginPwdLl, "field 'mLoginPwdLl' and method 'onViewClicked'");
    target.mLoginPwdLl = Utils.castView(view, R.id.mLoginPwdLl, "field 'mLoginPwdLl'", LinearLayout.class);
    view2131427726 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mPaySetLl, "field 'mPaySetLl' and method 'onViewClicked'");
    target.mPaySetLl = Utils.castView(view, R.id.mPaySetLl, "field 'mPaySetLl'", LinearLayout.class);
    view2131427744 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AccountSettingActivity target = this.target;
    // A null target means unbind already ran, so a repeated call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderBar = null;
    target.mAvatarLl = null;
    target.mAvatarCiv = null;
    target.mNickNameLl = null;
    target.mNickNameTv = null;
    target.tvPhone = null;

    target.mLoginPwdLl = null;
    target.mPaySetLl = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // callbacks into the activity.
    view2131427664.setOnClickListener(null);
    view2131427664 = null;
    view2131427738.setOnClickListener(null);
    view2131427738 = null;
    view2131427726.setOnClickListener(null);
    view2131427726 = null;
    view2131427744.setOnClickListener(null);
    view2131427744 = null;
  }
}
