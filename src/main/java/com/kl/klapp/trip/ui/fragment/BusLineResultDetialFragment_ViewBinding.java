package com.kl.klapp.trip.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kl.klapp.trip.R;

/**
 * Binds the plan summary texts and the step list of one route page, and clears them on unbind.
 */
public class BusLineResultDetialFragment_ViewBinding implements Unbinder {
  private BusLineResultDetialFragment target;

  @UiThread
  public BusLineResultDetialFragment_ViewBinding(BusLineResultDetialFragment target, View source) {
    this.target = target;

    target.mLineInfoTv = Utils.findRequiredViewAsType(source, R.id.mLineInfoTv, "field 'mLineInfoTv'", TextView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.mTimeTv, "field 'mTimeTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusLineResultDetialFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLineInfoTv = null;
    target.mTimeTv = null;
    target.mRecyclerView = null;
  }
}
