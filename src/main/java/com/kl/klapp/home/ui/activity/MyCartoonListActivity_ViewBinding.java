/*
 * Binds MyCartoonListActivity's view fields to views found by id and routes clicks on the back and
 * add icons to its onClick. The constructor resolves every view from source and throws if a
 * required id is missing or has the wrong type. unbind reverses this once, nulling the fields and
 * detaching the two click listeners whose views it kept.
 */
package com.kl.klapp.home.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kl.klapp.home.R;
import com.jalsalio.baselibrary.widgets.WaitingView;

public class MyCartoonListActivity_ViewBinding implements Unbinder {
  private MyCartoonListActivity target;

  private View mBackIvView;
  private View mAddIvView;

  public MyCartoonListActivity_ViewBinding(MyCartoonListActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public MyCartoonListActivity_ViewBinding(final MyCartoonListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mBackIv, "field 'mBackIv' and method 'onClick'");
    target.mBackIv = Utils.castView(view, R.id.mBackIv, "field 'mBackIv'", ImageView.class);
    mBackIvView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mAddIv, "field 'mAddIv' and method 'onClick'");
    target.mAddIv = Utils.castView(view, R.id.mAddIv, "field 'mAddIv'", ImageView.class);
    mAddIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mListView = Utils.findRequiredViewAsType(source, R.id.mListView, "field 'mListView'", ListView.class);
    target.mEmptyView = Utils.findRequiredView(source, R.id.mEmptyView, "field 'mEmptyView'");
    target.mWaitingView = Utils.findRequiredViewAsType(source, R.id.mWaitingView, "field 'mWaitingView'", WaitingView.class);
  }

  @Override
  public void unbind() {
    MyCartoonListActivity target = this.target;
    // A second unbind throws instead of doing nothing, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackIv = null;
    target.mAddIv = null;
    target.mListView = null;
    target.mEmptyView = null;
    target.mWaitingView = null;

    mBackIvView.setOnClickListener(null);
    mBackIvView = null;
    mAddIvView.setOnClickListener(null);
    mAddIvView = null;
  }
}
