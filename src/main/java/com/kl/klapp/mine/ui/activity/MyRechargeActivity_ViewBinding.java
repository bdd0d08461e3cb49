/*
 * Binds MyRechargeActivity's two title texts, its indicator image and its pager from the
 * activity's views, and routes clicks on both titles to its onViewClicked. The clickable views are
 * also held in this object's fields, so unbind can remove their listeners after clearing the
 * activity's references. unbind may run only once.
 */
package com.kl.klapp.mine.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kl.klapp.mine.R;

public class MyRechargeActivity_ViewBinding implements Unbinder {
  private MyRechargeActivity target;

  private View view2131427688;

  private View view2131427788;

  public MyRechargeActivity_ViewBinding(MyRechargeActivity target) {
    // Searches under the window's decor view, so the content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public MyRechargeActivity_ViewBinding(final MyRechargeActivity target, View source) {
    this.target = target;

    View view;
    // Both titles share one handler, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.mCompletedTv, "field 'mCompletedTv' and method 'onViewClicked'");
    target.mCompletedTv = Utils.castView(view, R.id.mCompletedTv, "field 'mCompletedTv'", TextView.class);
    view2131427688 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mUnCompletedTv, "field 'mUnCompletedTv' and method 'onViewClicked'");
    target.mUnCompletedTv = Utils.castView(view, R.id.mUnCompletedTv, "field 'mUnCompletedTv'", TextView.class);
    view2131427788 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mMarkIv = Utils.findRequiredViewAsType(source, R.id.mMarkIv, "field 'mMarkIv'", ImageView.class);
    target.mViewPage = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPage'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyRechargeActivity target = this.target;
    // target is set to null before the fields are cleared, so a repeated call stops here with an
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCompletedTv = null;
    target.mUnCompletedTv = null;
    target.mMarkIv = null;
    target.mViewPage = null;

    // The saved views are used because mCompletedTv and mUnCompletedTv on target were just set to
    // null.
    view2131427688.setOnClickListener(null);
    view2131427688 = null;
    view2131427788.setOnClickListener(null);
    view2131427788 = null;
  }
}
