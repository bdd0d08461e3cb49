/*
 * Binds ReadNfcActivity's header bar, status images, success and reminder panels, recharge amount
 * and tips text, card number and serial number labels, and its confirm button. Each lookup goes
 * through Utils, which throws when an id is absent from source or the view is not the expected
 * type, so the layout must contain all ten ids. Only the confirm button gets a listener, which
 * calls the no-argument onViewClicked. unbind nulls all ten fields, detaches that listener, and
 * throws if called again.
 */
package com.kl.klapp.home.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kl.klapp.home.R;
import com.jalsalio.base.widget.heardbar.HeaderBar;

public class ReadNfcActivity_ViewBinding implements Unbinder {
  private ReadNfcActivity target;

  /**
   * Held so unbind can remove the confirm listener after the activity's own field has been
   * cleared.
   */
  private View mBtnConfirmView;

  public ReadNfcActivity_ViewBinding(ReadNfcActivity target) {
    // The decor view is the search root, so this must run after the content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  public ReadNfcActivity_ViewBinding(final ReadNfcActivity target, View source) {
    this.target = target;

    View view;
    target.mHeaderBar = Utils.findRequiredViewAsType(source, R.id.mHeaderBar, "field 'mHeaderBar'", HeaderBar.class);
    target.mIvHook = Utils.findRequiredViewAsType(source, R.id.mIvHook, "field 'mIvHook'", ImageView.class);
    target.mImgView_correct = Utils.findRequiredViewAsType(source, R.id.mImgView_correct, "field 'mImgView_correct'", ImageView.class);
    target.mLlSuccessTip = Utils.findRequiredViewAsType(source, R.id.mLlSuccessTip, "field 'mLlSuccessTip'", LinearLayout.class);
    target.mTvRechargeAmount = Utils.findRequiredViewAsType(source, R.id.mTvRechargeAmount, "field 'mTvRechargeAmount'", TextView.class);
    target.mTxtView_recharge_tips = Utils.findRequiredViewAsType(source, R.id.mTxtView_recharge_tips, "field 'mTxtView_recharge_tips'", TextView.class);
    target.mLlReminderMsg = Utils.findRequiredViewAsType(source, R.id.mLlReminderMsg, "field 'mLlReminderMsg'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.mBtnConfirm, "field 'mBtnConfirm' and method 'onViewClicked'");
    target.mBtnConfirm = Utils.castView(view, R.id.mBtnConfirm, "field 'mBtnConfirm'", Button.class);
    mBtnConfirmView = view;
    // Debounced so rapid repeat taps on confirm reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTxtView_card_no = Utils.findRequiredViewAsType(source, R.id.mTxtView_card_no, "field 'mTxtView_card_no'", TextView.class);
    target.mTxtView_card_serialNo = Utils.findRequiredViewAsType(source, R.id.mTxtView_card_serialNo, "field 'mTxtView_card_serialNo'", TextView.class);
  }

  @Override
  public void unbind() {
    ReadNfcActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeat call fails on the check above.
    this.target = null;

    target.mHeaderBar = null;
    target.mIvHook = null;
    target.mImgView_correct = null;
    target.mLlSuccessTip = null;
    target.mTvRechargeAmount = null;
    target.mTxtView_recharge_tips = null;
    target.mLlReminderMsg = null;
    target.mBtnConfirm = null;
    target.mTxtView_card_no = null;
    target.mTxtView_card_serialNo = null;

    mBtnConfirmView.setOnClickListener(null);
    mBtnConfirmView = null;
  }
}
