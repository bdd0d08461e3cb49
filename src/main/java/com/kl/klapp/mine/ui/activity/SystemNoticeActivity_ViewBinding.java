/*
 * Binds SystemNoticeActivity's refresh layout, list view and empty view from a source view, which
 * is the decor view by default, with no click handlers. unbind nulls all three fields, which is
 * what the activity's null checks on mLuRecyclerView detect, and it throws if run twice.
 */
package com.kl.klapp.mine.ui.activity;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.kl.klapp.mine.R;

public class SystemNoticeActivity_ViewBinding implements Unbinder {
  private SystemNoticeActivity target;

  public SystemNoticeActivity_ViewBinding(SystemNoticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SystemNoticeActivity_ViewBinding(SystemNoticeActivity target, View source) {
    this.target = target;

    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mLuRecyclerView = Utils.findRequiredViewAsType(source, R.id.mLuRecyclerView, "field 'mLuRecyclerView'", LuRecyclerView.class);
    // mEmptyView is typed as a plain View, so no cast check is made; only its presence is
    // required.
    target.mEmptyView = Utils.findRequiredView(source, R.id.mEmptyView, "field 'mEmptyView'");
  }

  @Override
  public void unbind() {
    SystemNoticeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later unbind throws above.
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mLuRecyclerView = null;
    target.mEmptyView = null;
  }
}
