/*
 * Binds each @BindView field of TransactionDetailActivity from the given root view and connects
 * the close image to onViewClicked. The constructor fills the fields and sets the click listener;
 * unbind clears every field and removes that listener again. Each lookup is a required view, so a
 * layout that lacks one of these ids fails at bind time rather than leaving a null field.
 */
package com.kl.klapp.home.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.kl.klapp.home.R;

public class TransactionDetailActivity_ViewBinding implements Unbinder {
  private TransactionDetailActivity target;

  /**
   * Kept so unbind can detach the click listener from the same view it was set on.
   */
  private View closeIvView;

  public TransactionDetailActivity_ViewBinding(TransactionDetailActivity target) {
    // Uses the activity's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public TransactionDetailActivity_ViewBinding(final TransactionDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.mStatusIv = Utils.findRequiredViewAsType(source, R.id.mStatusIv, "field 'mStatusIv'", ImageView.class);
    target.mMoneyTv = Utils.findRequiredViewAsType(source, R.id.mMoneyTv, "field 'mMoneyTv'", TextView.class);
    target.mConsumeTypeTv = Utils.findRequiredViewAsType(source, R.id.mConsumeTypeTv, "field 'mConsumeTypeTv'", TextView.class);
    target.mPayStatusTv = Utils.findRequiredViewAsType(source, R.id.mPayStatusTv, "field 'mPayStatusTv'", TextView.class);
    target.mDetailTv = Utils.findRequiredViewAsType(source, R.id.mDetailTv, "field 'mDetailTv'", TextView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.mTimeTv, "field 'mTimeTv'", TextView.class);
    target.mNumberTv = Utils.findRequiredViewAsType(source, R.id.mNumberTv, "field 'mNumberTv'", TextView.class);
    target.mBannerRl = Utils.findRequiredViewAsType(source, R.id.mBannerRl, "field 'mBannerRl'", RelativeLayout.class);
    target.mConvenientBanner = Utils.findRequiredViewAsType(source, R.id.mConvenientBanner, "field 'mConvenientBanner'", ConvenientBanner.class);
    // The description names both the field and the method, so a missing view reports which binding
    // needed it.
    view = Utils.findRequiredView(source, R.id.mCloseIv, "field 'mCloseIv' and method 'onViewClicked'");
    target.mCloseIv = Utils.castView(view, R.id.mCloseIv, "field 'mCloseIv'", ImageView.class);
    closeIvView = view;
    // The debouncing listener drops clicks that come too soon after one just handled, so a quick
    // double tap on the close image calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mServiceTelLl = Utils.findRequiredViewAsType(source, R.id.mServiceTelLl, "field 'mServiceTelLl'", LinearLayout.class);
    target.mServiceTelTv = Utils.findRequiredViewAsType(source, R.id.mServiceTelTv, "field 'mServiceTelTv'", TextView.class);
  }

  @Override
  public void unbind() {
    TransactionDetailActivity target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStatusIv = null;
    target.mMoneyTv = null;
    target.mConsumeTypeTv = null;
    target.mPayStatusTv = null;
    target.mDetailTv = null;
    target.mTimeTv = null;
    target.mNumberTv = null;
    target.mBannerRl = null;
    target.mConvenientBanner = null;
    target.mCloseIv = null;
    target.mServiceTelLl = null;
    target.mServiceTelTv = null;

    // Removing the listener stops the close view from calling back into an activity whose fields
    // are now null.
    closeIvView.setOnClickListener(null);
    closeIvView = null;
  }
}
