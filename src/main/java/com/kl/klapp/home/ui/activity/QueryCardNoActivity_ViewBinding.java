/*
 * Binds QueryCardNoActivity's balance and card-number labels, its input field, and the clear and
 * query controls, and sends clicks on the two controls to onViewClicked(View). The constructor
 * looks up each view in source and throws if one is missing or of the wrong type. unbind clears
 * the fields and the two click listeners, and may be called only once.
 */
package com.kl.klapp.home.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.joanzapata.iconify.widget.IconTextView;
import com.kl.klapp.home.R;
import com.kl.klapp.home.widgets.AutoTextView;

public class QueryCardNoActivity_ViewBinding implements Unbinder {
  private QueryCardNoActivity target;

  private View mClearTvView;
  private View btnQueryView;

  public QueryCardNoActivity_ViewBinding(QueryCardNoActivity target) {
    // Searches from the window's decor view, so the activity's content must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public QueryCardNoActivity_ViewBinding(final QueryCardNoActivity target, View source) {
    this.target = target;

    View view;
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tvBalance, "field 'tvBalance'", TextView.class);
    target.tvCardNo = Utils.findRequiredViewAsType(source, R.id.tvCardNo, "field 'tvCardNo'", TextView.class);
    target.auto = Utils.findRequiredViewAsType(source, R.id.auto, "field 'auto'", AutoTextView.class);
    view = Utils.findRequiredView(source, R.id.mClearTv, "field 'mClearTv' and method 'onViewClicked'");
    target.mClearTv = Utils.castView(view, R.id.mClearTv, "field 'mClearTv'", IconTextView.class);
    mClearTvView = view;
    // Clear and query both pass the clicked view through, and onViewClicked tells them apart by
    // its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnQuery, "field 'btnQuery' and method 'onViewClicked'");
    target.btnQuery = Utils.castView(view, R.id.btnQuery, "field 'btnQuery'", Button.class);
    btnQueryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QueryCardNoActivity target = this.target;
    // Throws on a second call because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBalance = null;
    target.tvCardNo = null;
    target.auto = null;
    target.mClearTv = null;
    target.btnQuery = null;

    mClearTvView.setOnClickListener(null);
    mClearTvView = null;
    btnQueryView.setOnClickListener(null);
    btnQueryView = null;
  }
}
