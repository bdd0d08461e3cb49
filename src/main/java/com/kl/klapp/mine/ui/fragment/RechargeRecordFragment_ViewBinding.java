/*
 * Connects the fragment's three view fields to views found by id in the inflated layout, and sets
 * them back to null in unbind.
 */
package com.kl.klapp.mine.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.kl.klapp.mine.R;
import com.jalsalio.baselibrary.widgets.WaitingView;

public class RechargeRecordFragment_ViewBinding implements Unbinder {
  private RechargeRecordFragment target;

  public RechargeRecordFragment_ViewBinding(RechargeRecordFragment target, View source) {
    this.target = target;

    // The findRequired calls throw if an id is missing, so the layout must contain all three
    // views.
    target.mLRecyclerView = Utils.findRequiredViewAsType(source, R.id.mLRecyclerView, "field 'mLRecyclerView'", LRecyclerView.class);
    target.mEmptyView = Utils.findRequiredView(source, R.id.mEmptyView, "field 'mEmptyView'");
    target.mWaitingView = Utils.findRequiredViewAsType(source, R.id.mWaitingView, "field 'mWaitingView'", WaitingView.class);
  }

  @Override
  public void unbind() {
    RechargeRecordFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLRecyclerView = null;
    target.mEmptyView = null;
    target.mWaitingView = null;
  }
}
