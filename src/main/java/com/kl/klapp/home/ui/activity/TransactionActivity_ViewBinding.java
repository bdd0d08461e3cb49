/*
 * Looks up the two views TransactionActivity declares with @BindView, assigns them to its fields,
 * and sets those fields back to null in unbind.
 */
package com.kl.klapp.home.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.kl.klapp.home.R;

public class TransactionActivity_ViewBinding implements Unbinder {
  private TransactionActivity target;

  public TransactionActivity_ViewBinding(TransactionActivity target) {
    // Uses the activity's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  public TransactionActivity_ViewBinding(TransactionActivity target, View source) {
    this.target = target;

    target.mLRecyclerView = Utils.findRequiredViewAsType(source, R.id.mLRecyclerView, "field 'mLRecyclerView'", LRecyclerView.class);
    target.mEmptyView = Utils.findRequiredView(source, R.id.mEmptyView, "field 'mEmptyView'");
  }

  @Override
  public void unbind() {
    TransactionActivity target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLRecyclerView = null;
    target.mEmptyView = null;
  }
}
