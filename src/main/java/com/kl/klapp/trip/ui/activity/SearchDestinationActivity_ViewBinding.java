/*
 * ButterKnife view binding for SearchDestinationActivity. The constructor looks up each required
 * view by id in the given root and assigns it to the activity's field. unbind nulls those fields
 * and can run only once.
 */
package com.kl.klapp.trip.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kl.klapp.trip.R;
import com.kl.klapp.trip.widgets.SearchView;

/**
 * UI绑定框架
 */
public class SearchDestinationActivity_ViewBinding implements Unbinder {
    private SearchDestinationActivity target;

    public SearchDestinationActivity_ViewBinding(SearchDestinationActivity target) {
        // Without an explicit root, views are looked up in the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public SearchDestinationActivity_ViewBinding(SearchDestinationActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing or the view is of another type. The
        // quoted field name is used for that error message.
        target.mSearchView = Utils.findRequiredViewAsType(source, R.id.mSearchView, "field 'mSearchView'", SearchView.class);
        target.mContentFl = Utils.findRequiredViewAsType(source, R.id.mContentFl, "field 'mContentFl'", FrameLayout.class);
        target.mEmptyTv = Utils.findRequiredViewAsType(source, R.id.mEmptyTv, "field 'mEmptyTv'", TextView.class);
        target.mListViewRecord = Utils.findRequiredViewAsType(source, R.id.mListViewRecord, "field 'mListViewRecord'", ListView.class);
        target.mListViewSearch = Utils.findRequiredViewAsType(source, R.id.mListViewSearch, "field 'mListViewSearch'", ListView.class);
    }

    @Override
    public void unbind() {
        SearchDestinationActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSearchView = null;
        target.mContentFl = null;
        target.mEmptyTv = null;
        target.mListViewRecord = null;
        target.mListViewSearch = null;
    }
}
