/*
 * Binds the complaint screen's seven views into BusComplainActivity fields and routes taps on the
 * submit view to its onClick. The submit view is not stored in any target field; it is kept here
 * only so unbind can remove its listener. unbind nulls every bound field and detaches that
 * listener, and it throws if called again.
 */
package com.kl.klapp.mine.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kl.klapp.mine.R;
import com.jalsalio.baselibrary.widgets.WaitingView;

public class BusComplainActivity_ViewBinding implements Unbinder {
  private BusComplainActivity target;

  /**
   * Holds the submit view for unbind; it is null after unbinding.
   */
  private View view2131427780;

  public BusComplainActivity_ViewBinding(BusComplainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BusComplainActivity_ViewBinding(final BusComplainActivity target, View source) {
    this.target = target;

    View view;
    target.mLineEdt = Utils.findRequiredViewAsType(source, R.id.mLineEdt, "field 'mLineEdt'", EditText.class);
    target.mQARv = Utils.findRequiredViewAsType(source, R.id.mQARv, "field 'mQARv'", RecyclerView.class);
    target.mContentEdt = Utils.findRequiredViewAsType(source, R.id.mContentEdt, "field 'mContentEdt'", EditText.class);
    target.mLimitTv = Utils.findRequiredViewAsType(source, R.id.mLimitTv, "field 'mLimitTv'", TextView.class);
    target.mCameraRv = Utils.findRequiredViewAsType(source, R.id.mCameraRv, "field 'mCameraRv'", RecyclerView.class);
    target.mTipsTv = Utils.findRequiredViewAsType(source, R.id.mTipsTv, "field 'mTipsTv'", TextView.class);
    target.mWaitingView = Utils.findRequiredViewAsType(source, R.id.mWaitingView, "field 'mWaitingView'", WaitingView.class);
    // A required lookup whose description names the method, so a missing submit view is reported
    // as onClick being unbindable.
    view = Utils.findRequiredView(source, R.id.mSubmitTv, "method 'onClick'");
    view2131427780 = view;
    // Drops repeat taps that arrive in quick succession before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BusComplainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLineEdt = null;
    target.mQARv = null;
    target.mContentEdt = null;
    target.mLimitTv = null;
    target.mCameraRv = null;
    target.mTipsTv = null;
    target.mWaitingView = null;

    view2131427780.setOnClickListener(null);
    view2131427780 = null;
  }
}
