/*
 * Connects a BusLineSearchView to its children by looking up the back, start, end and exchange
 * views by id and storing them in the target's fields. Taps on all four views are routed to the
 * target's onViewClicked. Each view is also kept in a private field so that unbind can later
 * remove the listener set on it. Binding must happen before the target uses its fields, and unbind
 * can succeed only once.
 */
package com.kl.klapp.trip.widgets;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kl.klapp.trip.R;

public class BusLineSearchView_ViewBinding implements Unbinder {
  private BusLineSearchView target;

  private View backIvView;
  private View startTvView;
  private View endTvView;
  private View exchangeIvView;

  public BusLineSearchView_ViewBinding(BusLineSearchView target) {
    // Uses the target itself as the root to search, which fits a view that inflated its layout
    // into itself.
    this(target, target);
  }

  public BusLineSearchView_ViewBinding(final BusLineSearchView target, View source) {
    this.target = target;

    View view;
    // Fails with the quoted description if the id is absent, so a layout that lacks one of these
    // views stops construction here instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.mBackIv, "field 'mBackIv' and method 'onViewClicked'");
    target.mBackIv = Utils.castView(view, R.id.mBackIv, "field 'mBackIv'", ImageView.class);
    backIvView = view;
    // The debouncing listener filters out rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mStartTv, "field 'mStartTv' and method 'onViewClicked'");
    target.mStartTv = Utils.castView(view, R.id.mStartTv, "field 'mStartTv'", TextView.class);
    startTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mEndTv, "field 'mEndTv' and method 'onViewClicked'");
    target.mEndTv = Utils.castView(view, R.id.mEndTv, "field 'mEndTv'", TextView.class);
    endTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The exchange icon's id differs from its field name mIvExchange, and the description strings
    // use the field name.
    view = Utils.findRequiredView(source, R.id.mExchangeIv, "field 'mIvExchange' and method 'onViewClicked'");
    target.mIvExchange = Utils.castView(view, R.id.mExchangeIv, "field 'mIvExchange'", ImageView.class);
    exchangeIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    BusLineSearchView target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackIv = null;
    target.mStartTv = null;
    target.mEndTv = null;
    target.mIvExchange = null;

    backIvView.setOnClickListener(null);
    backIvView = null;
    startTvView.setOnClickListener(null);
    startTvView = null;
    endTvView.setOnClickListener(null);
    endTvView = null;
    exchangeIvView.setOnClickListener(null);
    exchangeIvView = null;
  }
}
