/*
 * Connects a BusLineResultFragment to its views. The constructor looks up the empty view and the
 * ListView by id in the given root and assigns them to the fragment's fields, and unbind clears
 * them again.
 */
package com.kl.klapp.trip.ui.fragment;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kl.klapp.trip.R;

public class BusLineResultFragment_ViewBinding implements Unbinder {
  private BusLineResultFragment target;

  @UiThread
  public BusLineResultFragment_ViewBinding(BusLineResultFragment target, View source) {
    this.target = target;

    target.mEmptyView = Utils.findRequiredView(source, R.id.mEmptyView, "field 'mEmptyView'");
    target.mListView = Utils.findRequiredViewAsType(source, R.id.mListView, "field 'mListView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusLineResultFragment target = this.target;
    // A second unbind finds the target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmptyView = null;
    target.mListView = null;
  }
}
