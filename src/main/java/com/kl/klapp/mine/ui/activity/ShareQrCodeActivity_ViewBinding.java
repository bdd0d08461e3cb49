/*
 * Wires ShareQrCodeActivity's help layout, help icon, balance text, recharge text and pay button
 * from a source view. The four clickable views are routed to target.onViewClicked(View), which
 * branches on view id. Those views are also held here so unbind can remove their listeners and
 * release the activity. unbind nulls the five activity fields and may run only once.
 */
package com.kl.klapp.mine.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kl.klapp.mine.R;

public class ShareQrCodeActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the check in unbind relies on this.
   */
  private ShareQrCodeActivity target;

  private View mHelpRlClickView;

  private View mHelpIvClickView;

  private View mRechargeTvClickView;

  private View btnPayClickView;

  public ShareQrCodeActivity_ViewBinding(ShareQrCodeActivity target) {
    // The decor view is the lookup root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public ShareQrCodeActivity_ViewBinding(final ShareQrCodeActivity target, View source) {
    this.target = target;

    View view;
    // The message names both the field and the click method, so a missing id fails with a message
    // saying what needed it.
    view = Utils.findRequiredView(source, R.id.mHelpRl, "field 'mHelpRl' and method 'onViewClicked'");
    target.mHelpRl = Utils.castView(view, R.id.mHelpRl, "field 'mHelpRl'", RelativeLayout.class);
    mHelpRlClickView = view;
    // Debounced: a quick second tap is ignored, e.g. a double tap on btnPay opens one detail
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mHelpIv, "field 'mHelpIv' and method 'onViewClicked'");
    target.mHelpIv = Utils.castView(view, R.id.mHelpIv, "field 'mHelpIv'", ImageView.class);
    mHelpIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mBalanceTv has no click handler, so no click-view field is kept for it.
    target.mBalanceTv = Utils.findRequiredViewAsType(source, R.id.mBalanceTv, "field 'mBalanceTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mRechargeTv, "field 'mRechargeTv' and method 'onViewClicked'");
    target.mRechargeTv = Utils.castView(view, R.id.mRechargeTv, "field 'mRechargeTv'", TextView.class);
    mRechargeTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPay, "field 'btnPay' and method 'onViewClicked'");
    target.btnPay = Utils.castView(view, R.id.btnPay, "field 'btnPay'", TextView.class);
    btnPayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShareQrCodeActivity target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHelpRl = null;
    target.mHelpIv = null;
    target.mBalanceTv = null;
    target.mRechargeTv = null;
    target.btnPay = null;

    // Removing the listeners drops their captured reference to the activity.
    mHelpRlClickView.setOnClickListener(null);
    mHelpRlClickView = null;
    mHelpIvClickView.setOnClickListener(null);
    mHelpIvClickView = null;
    mRechargeTvClickView.setOnClickListener(null);
    mRechargeTvClickView = null;
    btnPayClickView.setOnClickListener(null);
    btnPayClickView = null;
  }
}
