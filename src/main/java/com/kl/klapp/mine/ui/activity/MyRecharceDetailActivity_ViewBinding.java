/*
 * Connects MyRecharceDetailActivity's fields to the views of its layout, wires two of those views
 * to its click handler, and undoes all of it on unbind. The constructor finds each view by id
 * under a root view and assigns it straight into the activity's fields, so the layout must already
 * be inflated under that root. The two clickable views are also kept in this object's own fields,
 * so unbind can detach their listeners after the activity's references are cleared.
 */
package com.kl.klapp.mine.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kl.klapp.mine.R;

public class MyRecharceDetailActivity_ViewBinding implements Unbinder {
  private MyRecharceDetailActivity target;

  private View view7f0b0072;

  private View view7f0b02dd;

  /**
   * Uses the window's decor view as the search root, so this form works only after the activity's
   * content view is set.
   */
  public MyRecharceDetailActivity_ViewBinding(MyRecharceDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyRecharceDetailActivity_ViewBinding(final MyRecharceDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception quoting the given field description if the id is missing
    // under source or the view is not of the expected class. A layout change that drops or retypes
    // a view therefore breaks construction here.
    target.mIvOrderStatus = Utils.findRequiredViewAsType(source, R.id.iv_order_status, "field 'mIvOrderStatus'", ImageView.class);
    target.mTvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'mTvOrderStatus'", TextView.class);
    target.mTvTimeRemind = Utils.findRequiredViewAsType(source, R.id.tv_time_remind, "field 'mTvTimeRemind'", TextView.class);
    target.mTvRechargeMoney = Utils.findRequiredViewAsType(source, R.id.tv_recharge_money, "field 'mTvRechargeMoney'", TextView.class);
    target.mRlLayoutcardNum = Utils.findRequiredViewAsType(source, R.id.rl_layout_card_num, "field 'mRlLayoutcardNum'", RelativeLayout.class);
    target.mTvCardNum = Utils.findRequiredViewAsType(source, R.id.tv_card_num, "field 'mTvCardNum'", TextView.class);
    target.mRlLayoutBusCardNum = Utils.findRequiredViewAsType(source, R.id.rl_layout_bus_card_num, "field 'mRlLayoutBusCardNum'", RelativeLayout.class);
    target.mTvBusCardNum = Utils.findRequiredViewAsType(source, R.id.tv_bus_card_num, "field 'mTvBusCardNum'", TextView.class);
    target.mTvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'mTvPayType'", TextView.class);
    target.mRlLayoutTradeExplain = Utils.findRequiredViewAsType(source, R.id.rl_layout_trade_explain, "field 'mRlLayoutTradeExplain'", RelativeLayout.class);
    target.mTvTradeExplain = Utils.findRequiredViewAsType(source, R.id.tv_trade_explain, "field 'mTvTradeExplain'", TextView.class);
    target.mTvPlaceOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_place_order_time, "field 'mTvPlaceOrderTime'", TextView.class);
    target.mTvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'mTvOrderNum'", TextView.class);
    target.mRlBtnGroup = Utils.findRequiredViewAsType(source, R.id.rl_btn_group, "field 'mRlBtnGroup'", RelativeLayout.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    // The pay button and the cancel text both go to the same onViewClicked, which has to tell them
    // apart by the clicked view's id.
    view = Utils.findRequiredView(source, R.id.btn_start_pay, "field 'mBtnStartPay' and method 'onViewClicked'");
    target.mBtnStartPay = Utils.castView(view, R.id.btn_start_pay, "field 'mBtnStartPay'", Button.class);
    // The view is kept here because unbind sets the activity's field to null before it removes the
    // listener.
    view7f0b0072 = view;
    // The debouncing listener filters out rapid repeat clicks, so a double tap does not reach
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel_pay, "field 'mTvCancelPay' and method 'onViewClicked'");
    target.mTvCancelPay = Utils.castView(view, R.id.tv_cancel_pay, "field 'mTvCancelPay'", TextView.class);
    view7f0b02dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyRecharceDetailActivity target = this.target;
    // A second unbind call fails here instead of touching the views again; target is cleared first
    // so that every later call hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvOrderStatus = null;
    target.mTvOrderStatus = null;
    target.mTvTimeRemind = null;
    target.mTvRechargeMoney = null;
    target.mRlLayoutcardNum = null;
    target.mTvCardNum = null;
    target.mRlLayoutBusCardNum = null;
    target.mTvBusCardNum = null;
    target.mTvPayType = null;
    target.mRlLayoutTradeExplain = null;
    target.mTvTradeExplain = null;
    target.mTvPlaceOrderTime = null;
    target.mTvOrderNum = null;
    target.mRlBtnGroup = null;
    target.mProgressBar = null;
    target.mBtnStartPay = null;
    target.mTvCancelPay = null;

    // Listeners are removed through the saved view references, since target's fields are already
    // null at this point.
    view7f0b0072.setOnClickListener(null);
    view7f0b0072 = null;
    view7f0b02dd.setOnClickListener(null);
    view7f0b02dd = null;
  }
}
