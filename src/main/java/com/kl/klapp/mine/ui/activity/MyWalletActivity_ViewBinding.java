/*
 * Binds MyWalletActivity's balance text, swipe layout, list and recharge button from its view
 * tree, and sends debounced button clicks to onClick. The button view is kept in a field so unbind
 * can detach its listener after the activity's fields are cleared. A second unbind throws.
 */
package com.kl.klapp.mine.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kl.klapp.mine.R;
import com.kl.klapp.mine.widgets.LoadMoreListView;

public class MyWalletActivity_ViewBinding implements Unbinder {
  private MyWalletActivity target;

  private View view2131427759;

  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    // Uses the window's decor view as root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
    this.target = target;

    View view;
    target.mBalanceTV = Utils.findRequiredViewAsType(source, R.id.mBalance_TV, "field 'mBalanceTV'", TextView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mLoadMoreListView = Utils.findRequiredViewAsType(source, R.id.mLoadMoreListView, "field 'mLoadMoreListView'", LoadMoreListView.class);
    // onClick takes no View, so the listener calls it without passing the clicked view.
    view = Utils.findRequiredView(source, R.id.mRecharge_Btn, "field 'mRechargeBtn' and method 'onClick'");
    target.mRechargeBtn = Utils.castView(view, R.id.mRecharge_Btn, "field 'mRechargeBtn'", Button.class);
    view2131427759 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    MyWalletActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBalanceTV = null;
    target.mSwipeRefreshLayout = null;
    target.mLoadMoreListView = null;
    target.mRechargeBtn = null;

    // The listener is removed through the saved view, since target.mRechargeBtn is already null
    // here.
    view2131427759.setOnClickListener(null);
    view2131427759 = null;
  }
}
