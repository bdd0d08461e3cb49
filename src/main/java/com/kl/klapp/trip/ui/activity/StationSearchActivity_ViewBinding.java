/*
 * Fills StationSearchActivity's five view fields by id from a root view, failing with an exception
 * if a view is missing or has the wrong type, and nulls the same fields on unbind.
 */
package com.kl.klapp.trip.ui.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kl.klapp.trip.R;
import com.kl.klapp.trip.widgets.FavorTitleBar;
import com.kl.klapp.trip.widgets.SearchView;

public class StationSearchActivity_ViewBinding implements Unbinder {
  private StationSearchActivity target;

  public StationSearchActivity_ViewBinding(StationSearchActivity target) {
    // Uses the window's decor view as the root when none is given.
    this(target, target.getWindow().getDecorView());
  }

  public StationSearchActivity_ViewBinding(StationSearchActivity target, View source) {
    this.target = target;

    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.mSearchView, "field 'mSearchView'", SearchView.class);
    target.mFavorTitleBar = Utils.findRequiredViewAsType(source, R.id.mFavorTitleBar, "field 'mFavorTitleBar'", FavorTitleBar.class);
    target.mEmptyTv = Utils.findRequiredViewAsType(source, R.id.mEmptyTv, "field 'mEmptyTv'", TextView.class);
    target.mRecordLv = Utils.findRequiredViewAsType(source, R.id.mRecordLv, "field 'mRecordLv'", ListView.class);
    target.mSearchLv = Utils.findRequiredViewAsType(source, R.id.mSearchLv, "field 'mSearchLv'", ListView.class);
  }

  @Override
  public void unbind() {
    StationSearchActivity target = this.target;
    // Only one unbind is allowed. The first call drops target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchView = null;
    target.mFavorTitleBar = null;
    target.mEmptyTv = null;
    target.mRecordLv = null;
    target.mSearchLv = null;
  }
}
