/*
 * Looks up every view the recharge screen needs inside a root view and stores each one in the
 * matching field of the activity. Clicks from eight of these views go to the activity's single
 * onViewClicked, which tells them apart by view id: the three payment-way rows, their three check
 * boxes, the pay button and the user-note text. The constructor does all binding, and unbind
 * undoes it by nulling the activity's fields and detaching each listener. Between those calls this
 * object holds the activity and the clickable views, and unbind may run only once.
 */
package com.kl.klapp.home.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kl.klapp.home.R;

public class AccountlistRechargeActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. The constructor sets it and unbind clears it, so null here means the
   * bindings were already released.
   */
  private AccountlistRechargeActivity target;

  /**
   * A separate reference to each clickable view is kept because unbind clears the activity's
   * fields first and still needs these views to remove their listeners.
   */
  private View mAccountBalanceLlView;

  private View mAccountBalanceWayCbView;

  private View mWeChatPayWayLlView;

  private View mWeChatPayWayCbView;

  private View mAliPayWayLlView;

  private View mAliPayWayCbView;

  private View mPayBtnView;

  private View mUserNoteTvView;

  /**
   * Searches from the window's decor view, so the activity's layout must already be set when this
   * runs.
   */
  public AccountlistRechargeActivity_ViewBinding(AccountlistRechargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException, naming the quoted field, when the id is absent from
   * source or the view has another type. A layout missing any of these ids therefore fails here
   * rather than later on a null field.
   */
  public AccountlistRechargeActivity_ViewBinding(final AccountlistRechargeActivity target,
      View source) {
    this.target = target;

    View view;
    target.mBalanceTv = Utils.findRequiredViewAsType(source, R.id.mBalanceTv, "field 'mBalanceTv'", TextView.class);
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.mGridView, "field 'mGridView'", GridView.class);
    target.mInputView = Utils.findRequiredView(source, R.id.mInputView, "field 'mInputView'");
    target.mMoneyEdt = Utils.findRequiredViewAsType(source, R.id.mMoneyEdt, "field 'mMoneyEdt'", EditText.class);
    // The local view is reused for each clickable view: castView checks it against LinearLayout,
    // and the same reference is saved and given the listener.
    view = Utils.findRequiredView(source, R.id.mAccountBalance_Ll, "field 'mAccountBalance_Ll' and method 'onViewClicked'");
    target.mAccountBalance_Ll = Utils.castView(view, R.id.mAccountBalance_Ll, "field 'mAccountBalance_Ll'", LinearLayout.class);
    mAccountBalanceLlView = view;
    // DebouncingOnClickListener drops further clicks on any debounced view until the re-enable
    // step it posts to the main thread has run, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The check box gets its own listener, so a tap on either the row or its box calls
    // onViewClicked, each with its own view id.
    view = Utils.findRequiredView(source, R.id.mAccountBalanceWay_Cb, "field 'mAccountBalanceWay_Cb' and method 'onViewClicked'");
    target.mAccountBalanceWay_Cb = Utils.castView(view, R.id.mAccountBalanceWay_Cb, "field 'mAccountBalanceWay_Cb'", CheckBox.class);
    mAccountBalanceWayCbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The balance text has no listener, so it never reaches onViewClicked.
    target.mAccountBalance_Tv = Utils.findRequiredViewAsType(source, R.id.mAccountBalance_Tv, "field 'mAccountBalance_Tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mWeChatPayWay_Ll, "field 'mWeChatPayWay_Ll' and method 'onViewClicked'");
    target.mWeChatPayWay_Ll = Utils.castView(view, R.id.mWeChatPayWay_Ll, "field 'mWeChatPayWay_Ll'", LinearLayout.class);
    mWeChatPayWayLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mWeChatPayWay_Cb, "field 'mWeChatPayWay_Cb' and method 'onViewClicked'");
    target.mWeChatPayWay_Cb = Utils.castView(view, R.id.mWeChatPayWay_Cb, "field 'mWeChatPayWay_Cb'", CheckBox.class);
    mWeChatPayWayCbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mAliPayWay_Ll, "field 'mAliPayWay_Ll' and method 'onViewClicked'");
    target.mAliPayWay_Ll = Utils.castView(view, R.id.mAliPayWay_Ll, "field 'mAliPayWay_Ll'", LinearLayout.class);
    mAliPayWayLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mAliPayWay_Cb, "field 'mAliPayWay_Cb' and method 'onViewClicked'");
    target.mAliPayWay_Cb = Utils.castView(view, R.id.mAliPayWay_Cb, "field 'mAliPayWay_Cb'", CheckBox.class);
    mAliPayWayCbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mPayBtn, "field 'mPayBtn' and method 'onViewClicked'");
    target.mPayBtn = Utils.castView(view, R.id.mPayBtn, "field 'mPayBtn'", Button.class);
    mPayBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mUserNoteTv, "field 'mUserNoteTv' and method 'onViewClicked'");
    target.mUserNoteTv = Utils.castView(view, R.id.mUserNoteTv, "field 'mUserNoteTv'", TextView.class);
    mUserNoteTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AccountlistRechargeActivity target = this.target;
    // A second call finds target already null and throws, so each binding must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBalanceTv = null;
    target.mGridView = null;
    target.mInputView = null;
    target.mMoneyEdt = null;
    target.mAccountBalance_Ll = null;
    target.mAccountBalanceWay_Cb = null;
    target.mAccountBalance_Tv = null;
    target.mWeChatPayWay_Ll = null;
    target.mWeChatPayWay_Cb = null;
    target.mAliPayWay_Ll = null;
    target.mAliPayWay_Cb = null;
    target.mPayBtn = null;
    target.mUserNoteTv = null;

    // Removing each listener drops the anonymous listener's reference to the activity, so a view
    // held elsewhere no longer keeps the activity reachable.
    mAccountBalanceLlView.setOnClickListener(null);
    mAccountBalanceLlView = null;
    mAccountBalanceWayCbView.setOnClickListener(null);
    mAccountBalanceWayCbView = null;
    mWeChatPayWayLlView.setOnClickListener(null);
    mWeChatPayWayLlView = null;
    mWeChatPayWayCbView.setOnClickListener(null);
    mWeChatPayWayCbView = null;
    mAliPayWayLlView.setOnClickListener(null);
    mAliPayWayLlView = null;
    mAliPayWayCbView.setOnClickListener(null);
    mAliPayWayCbView = null;
    mPayBtnView.setOnClickListener(null);
    mPayBtnView = null;
    mUserNoteTvView.setOnClickListener(null);
    mUserNoteTvView = null;
  }
}
