/*
 * Finds ten text views of the balance-detail screen inside a root view and stores them in
 * BalanceQueryDetailActivity's fields. It wires two of them, recharge and transaction detail, to
 * the activity's onViewClicked. unbind nulls those fields and removes both listeners, and it can
 * run only once.
 */
package com.kl.klapp.home.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kl.klapp.home.R;

public class BalanceQueryDetailActivity_ViewBinding implements Unbinder {
  private BalanceQueryDetailActivity target;

  /**
   * These two saved views let unbind remove their listeners after the activity's fields are
   * cleared.
   */
  private View mRechargeTvView;

  private View mTransactionDetailTvView;

  public BalanceQueryDetailActivity_ViewBinding(BalanceQueryDetailActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public BalanceQueryDetailActivity_ViewBinding(final BalanceQueryDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws IllegalStateException naming the field, so
    // the layout must contain all ten ids.
    target.mBalanceTv = Utils.findRequiredViewAsType(source, R.id.mBalanceTv, "field 'mBalanceTv'", TextView.class);
    target.mCardNoTv = Utils.findRequiredViewAsType(source, R.id.mCardNoTv, "field 'mCardNoTv'", TextView.class);
    target.mPeriodOfValidityTv = Utils.findRequiredViewAsType(source, R.id.mPeriodOfValidityTv, "field 'mPeriodOfValidityTv'", TextView.class);
    target.mCardTypeTv = Utils.findRequiredViewAsType(source, R.id.mCardTypeTv, "field 'mCardTypeTv'", TextView.class);
    target.mGiveBalanceTv = Utils.findRequiredViewAsType(source, R.id.mGiveBalanceTv, "field 'mGiveBalanceTv'", TextView.class);
    target.mPreloadedNumWalletTv = Utils.findRequiredViewAsType(source, R.id.mPreloadedNumWalletTv, "field 'mPreloadedNumWalletTv'", TextView.class);
    target.mNumWalletTv = Utils.findRequiredViewAsType(source, R.id.mNumWalletTv, "field 'mNumWalletTv'", TextView.class);
    target.mActivityDesTv = Utils.findRequiredViewAsType(source, R.id.mActivityDesTv, "field 'mActivityDesTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mRechargeTv, "field 'mRechargeTv' and method 'onViewClicked'");
    target.mRechargeTv = Utils.castView(view, R.id.mRechargeTv, "field 'mRechargeTv'", TextView.class);
    mRechargeTvView = view;
    // Debounced: further clicks are dropped until the posted re-enable step runs, so a double tap
    // opens the next screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTransactionDetailTv, "field 'mTransactionDetailTv' and method 'onViewClicked'");
    target.mTransactionDetailTv = Utils.castView(view, R.id.mTransactionDetailTv, "field 'mTransactionDetailTv'", TextView.class);
    mTransactionDetailTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    BalanceQueryDetailActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBalanceTv = null;
    target.mCardNoTv = null;
    target.mPeriodOfValidityTv = null;
    target.mCardTypeTv = null;
    target.mGiveBalanceTv = null;
    target.mPreloadedNumWalletTv = null;
    target.mNumWalletTv = null;
    target.mActivityDesTv = null;
    target.mRechargeTv = null;
    target.mTransactionDetailTv = null;

    // Detaching the listeners drops their reference to the activity, so a retained view cannot
    // keep it alive.
    mRechargeTvView.setOnClickListener(null);
    mRechargeTvView = null;
    mTransactionDetailTvView.setOnClickListener(null);
    mTransactionDetailTvView = null;
  }
}
