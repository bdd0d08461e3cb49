/*
 * Binds a GoingOutFragment's views from an inflated layout root and later releases them. The
 * constructor looks up each required view by id, casts it to the field's type and stores it on the
 * fragment, and it gives the hint row a debounced click listener that calls onViewClicked. unbind
 * is meant to be called once after construction: it nulls every bound field, detaches the listener
 * and drops the target, and a second call throws IllegalStateException.
 */
package com.kl.klapp.trip.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kl.klapp.trip.R;
import com.kl.klapp.trip.widgets.GoingOutGridView;
import com.kl.klapp.trip.widgets.SearchBoxView;
import com.jalsalio.baselibrary.widgets.WaitingView;

public class GoingOutFragment_ViewBinding implements Unbinder {
  private GoingOutFragment target;

  /**
   * Kept so unbind can detach the click listener after the fragment's own mHintLl field has been
   * cleared.
   */
  private View hintLlView;

  public GoingOutFragment_ViewBinding(final GoingOutFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not found under source, so a layout lacking any of
    // these ids cannot be bound at all.
    view = Utils.findRequiredView(source, R.id.mHintLl, "field 'mHintLl' and method 'onViewClicked'");
    target.mHintLl = Utils.castView(view, R.id.mHintLl, "field 'mHintLl'", LinearLayout.class);
    hintLlView = view;
    // The debouncing listener filters quick repeated taps before doClick runs, so onViewClicked is
    // not fired several times by one burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.mHintCityTv = Utils.findRequiredViewAsType(source, R.id.mHintCityTv, "field 'mHintCityTv'", TextView.class);
    target.mSearchBoxView = Utils.findRequiredViewAsType(source, R.id.mSearchBoxView, "field 'mSearchBoxView'", SearchBoxView.class);
    target.mPassengerCompanyLl = Utils.findRequiredViewAsType(source, R.id.mPassengerCompanyLl, "field 'mPassengerCompanyLl'", LinearLayout.class);
    target.mGoingOutGridView = Utils.findRequiredViewAsType(source, R.id.mGoingOutGridView, "field 'mGoingOutGridView'", GoingOutGridView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mEmptyTv = Utils.findRequiredViewAsType(source, R.id.mEmptyTv, "field 'mEmptyTv'", TextView.class);
    target.mWaitingView = Utils.findRequiredViewAsType(source, R.id.mWaitingView, "field 'mWaitingView'", WaitingView.class);
  }

  @Override
  public void unbind() {
    GoingOutFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a repeated unbind stops at the check above instead
    // of touching an already cleared fragment.
    this.target = null;

    target.mHintLl = null;
    target.mHintCityTv = null;
    target.mSearchBoxView = null;
    target.mPassengerCompanyLl = null;
    target.mGoingOutGridView = null;
    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.mEmptyTv = null;
    target.mWaitingView = null;

    hintLlView.setOnClickListener(null);
    hintLlView = null;
  }
}
