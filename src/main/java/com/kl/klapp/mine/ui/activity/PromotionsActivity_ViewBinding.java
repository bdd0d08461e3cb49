/*
 * Fills the three view fields of the promotions list screen from the activity's window and nulls
 * them on unbind. Each lookup throws if its id is absent, and the two typed lookups also throw on
 * a view of another class. The empty view is bound as a plain View with no cast. Because target is
 * nulled on the first unbind, a second call throws.
 */
package com.kl.klapp.mine.ui.activity;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.kl.klapp.mine.R;

public class PromotionsActivity_ViewBinding implements Unbinder {
  private PromotionsActivity target;

  public PromotionsActivity_ViewBinding(PromotionsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PromotionsActivity_ViewBinding(PromotionsActivity target, View source) {
    this.target = target;

    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mLuRecyclerView = Utils.findRequiredViewAsType(source, R.id.mLuRecyclerView, "field 'mLuRecyclerView'", LuRecyclerView.class);
    target.mEmptyView = Utils.findRequiredView(source, R.id.mEmptyView, "field 'mEmptyView'");
  }

  @Override
  public void unbind() {
    PromotionsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mLuRecyclerView = null;
    target.mEmptyView = null;
  }
}
