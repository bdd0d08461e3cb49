/*
 * Binds the activity's swipe-refresh container, load-more list and empty view by id and clears
 * them on unbind. The first two are type-checked against their classes, while the empty view is
 * taken as a plain View. A missing id or wrong view type fails at bind time. The single-argument
 * constructor uses the window's decor view as the search root.
 */
package com.kl.klapp.mine.ui.activity;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kl.klapp.mine.R;
import com.kl.klapp.mine.widgets.LoadMoreListView;

public class ExpGoldActivity_ViewBinding implements Unbinder {
  private ExpGoldActivity target;

  public ExpGoldActivity_ViewBinding(ExpGoldActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExpGoldActivity_ViewBinding(ExpGoldActivity target, View source) {
    this.target = target;

    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mLoadMoreListView = Utils.findRequiredViewAsType(source, R.id.mLoadMoreListView, "field 'mLoadMoreListView'", LoadMoreListView.class);
    target.mEmptyView = Utils.findRequiredView(source, R.id.mEmptyView, "field 'mEmptyView'");
  }

  /**
   * A second unbind throws, because the stored target is nulled before the three fields are
   * cleared.
   */
  @Override
  public void unbind() {
    ExpGoldActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mLoadMoreListView = null;
    target.mEmptyView = null;
  }
}
