/*
 * Copies seven views out of InputSearchBus's inflated layout into its fields, and sets them back
 * to null on unbind, which may run only once.
 */
package com.kl.klapp.trip.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kl.klapp.trip.R;
import com.kl.klapp.trip.widgets.GoingOutGridView;
import com.kl.klapp.trip.widgets.SearchView;

public class InputSearchBus_ViewBinding implements Unbinder {
  private InputSearchBus target;

  public InputSearchBus_ViewBinding(InputSearchBus target) {
    // The lookup root is the whole window, so the activity's content view must already be set when
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public InputSearchBus_ViewBinding(InputSearchBus target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the ID is absent from the layout or the view has
    // another type, so dropping one of these IDs from the layout breaks binding instead of leaving
    // a null field.
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.mSearchView, "field 'mSearchView'", SearchView.class);
    target.mPassengerCompanyLl = Utils.findRequiredViewAsType(source, R.id.mPassengerCompanyLl, "field 'mPassengerCompanyLl'", LinearLayout.class);
    target.mGoingOutGridView = Utils.findRequiredViewAsType(source, R.id.mGoingOutGridView, "field 'mGoingOutGridView'", GoingOutGridView.class);
    target.mContentFl = Utils.findRequiredViewAsType(source, R.id.mContentFl, "field 'mContentFl'", FrameLayout.class);
    target.mEmptyTv = Utils.findRequiredViewAsType(source, R.id.mEmptyTv, "field 'mEmptyTv'", TextView.class);
    target.mListViewRecord = Utils.findRequiredViewAsType(source, R.id.mListViewRecord, "field 'mListViewRecord'", ListView.class);
    target.mListViewSearch = Utils.findRequiredViewAsType(source, R.id.mListViewSearch, "field 'mListViewSearch'", ListView.class);
  }

  @Override
  public void unbind() {
    InputSearchBus target = this.target;
    // A second call fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchView = null;
    target.mPassengerCompanyLl = null;
    target.mGoingOutGridView = null;
    target.mContentFl = null;
    target.mEmptyTv = null;
    target.mListViewRecord = null;
    target.mListViewSearch = null;
  }
}
