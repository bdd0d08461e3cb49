/*
 * Connects the views of an OutSweepSuccessDialog to its fields and sends clicks on three of them
 * to its shared onViewClicked, then undoes both in unbind. The constructor looks up each view
 * under the source root and stores the typed ones in the dialog's fields. It keeps each clickable
 * view in a field of its own so unbind can remove its listener later. unbind may run once; a
 * second call throws IllegalStateException.
 */
package com.kl.klapp.home.widgets.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.kl.klapp.home.R;

public class OutSweepSuccessDialog_ViewBinding implements Unbinder {
  private OutSweepSuccessDialog target;

  private View view2131428026;

  private View view2131427817;

  private View view2131427902;

  public OutSweepSuccessDialog_ViewBinding(OutSweepSuccessDialog target) {
    // Uses the window's decor view as the root, so the dialog's content must already be in its
    // window when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public OutSweepSuccessDialog_ViewBinding(final OutSweepSuccessDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type, so the layout
    // must hold every one of these views.
    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.mPriceTv, "field 'mPriceTv'", TextView.class);
    target.mBackPriceTv = Utils.findRequiredViewAsType(source, R.id.mBackPriceTv, "field 'mBackPriceTv'", TextView.class);
    target.mConvenientBanner = Utils.findRequiredViewAsType(source, R.id.mConvenientBanner, "field 'mConvenientBanner'", ConvenientBanner.class);
    // mCloseBannerIv is both a field and a click target, so the view is found untyped, cast for
    // the field, and that same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.mCloseBannerIv, "field 'mCloseBannerIv' and method 'onViewClicked'");
    target.mCloseBannerIv = Utils.castView(view, R.id.mCloseBannerIv, "field 'mCloseBannerIv'", ImageView.class);
    view2131428026 = view;
    // Debouncing drops a second tap that arrives before the first has been released, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mCloseIv and mRecommendTv get no field, only a click route; onViewClicked tells them apart
    // by the view it receives.
    view = Utils.findRequiredView(source, R.id.mCloseIv, "method 'onViewClicked'");
    view2131427817 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mRecommendTv, "method 'onViewClicked'");
    view2131427902 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OutSweepSuccessDialog target = this.target;
    // Clearing target first makes a repeated unbind fail here rather than clear the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPriceTv = null;
    target.mBackPriceTv = null;
    target.mConvenientBanner = null;
    target.mCloseBannerIv = null;

    // Removing the listeners drops the anonymous listeners' references back to the dialog.
    view2131428026.setOnClickListener(null);
    view2131428026 = null;
    view2131427817.setOnClickListener(null);
    view2131427817 = null;
    view2131427902.setOnClickListener(null);
    view2131427902 = null;
  }
}
