/*
 * Connects SetUpActivity's eight view fields and routes a click on any of them to its single
 * onViewClicked handler. Every view goes through the same three steps: a required lookup, a typed
 * cast into the activity field, and a debounced click listener whose view is kept in a private
 * field. unbind later uses those fields to null the activity's views and detach every listener,
 * and it can run only once per binding.
 */
package com.kl.klapp.mine.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kl.klapp.mine.R;

public class SetUpActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind; the check at the top of unbind relies on this.
   */
  private SetUpActivity target;

  /**
   * Each of these keeps the view whose listener must be removed in unbind; they are held apart
   * from the activity fields, which unbind nulls first.
   */
  private View feedBackClickView;
  private View faqClickView;
  private View useGuideClickView;
  private View aboutUsClickView;
  private View shareClickView;
  private View loginOutClickView;
  private View accountCancelClickView;
  private View pushClickView;

  public SetUpActivity_ViewBinding(SetUpActivity target) {
    // Uses the window's decor view as the root, so all ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public SetUpActivity_ViewBinding(final SetUpActivity target, View source) {
    this.target = target;

    View view;
    // Throws at once with a message naming the field and method when the id is absent, so the
    // activity never sees a null field.
    view = Utils.findRequiredView(source, R.id.mFeedBackLl, "field 'mFeedBackLl' and method 'onViewClicked'");
    // Separating lookup from cast lets the error name the expected type when the view has a
    // different class.
    target.mFeedBackLl = Utils.castView(view, R.id.mFeedBackLl, "field 'mFeedBackLl'", LinearLayout.class);
    feedBackClickView = view;
    // DebouncingOnClickListener drops repeat clicks until its re-enable, posted on the main
    // thread, runs, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on, so onViewClicked can tell the rows apart by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mFAQLl, "field 'mFAQLl' and method 'onViewClicked'");
    target.mFAQLl = Utils.castView(view, R.id.mFAQLl, "field 'mFAQLl'", LinearLayout.class);
    faqClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mUseGuideLl, "field 'mUseGuideLl' and method 'onViewClicked'");
    target.mUseGuideLl = Utils.castView(view, R.id.mUseGuideLl, "field 'mUseGuideLl'", LinearLayout.class);
    useGuideClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mAboutUsLl, "field 'mAboutUsLl' and method 'onViewClicked'");
    target.mAboutUsLl = Utils.castView(view, R.id.mAboutUsLl, "field 'mAboutUsLl'", LinearLayout.class);
    aboutUsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mShareLl, "field 'mShareLl' and method 'onViewClicked'");
    target.mShareLl = Utils.castView(view, R.id.mShareLl, "field 'mShareLl'", LinearLayout.class);
    shareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mLoginOutTv, "field 'mLoginOutTv' and method 'onViewClicked'");
    target.mLoginOutTv = Utils.castView(view, R.id.mLoginOutTv, "field 'mLoginOutTv'", TextView.class);
    loginOutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAccountCancel, "field 'tvAccountCancel' and method 'onViewClicked'");
    target.tvAccountCancel = Utils.castView(view, R.id.tvAccountCancel, "field 'tvAccountCancel'", TextView.class);
    accountCancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The push checkbox gets the same kind of listener; its own toggling still happens before
    // doClick, so the handler reads the new state.
    view = Utils.findRequiredView(source, R.id.mPushCb, "field 'mPushCb' and method 'onViewClicked'");
    target.mPushCb = Utils.castView(view, R.id.mPushCb, "field 'mPushCb'", CheckBox.class);
    pushClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SetUpActivity target = this.target;
    // A second call throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's references so the views are no longer reached through it.
    target.mFeedBackLl = null;
    target.mFAQLl = null;
    target.mUseGuideLl = null;
    target.mAboutUsLl = null;
    target.mShareLl = null;
    target.mLoginOutTv = null;
    target.tvAccountCancel = null;
    target.mPushCb = null;

    // Removing each listener drops the anonymous class that holds the activity, so the views no
    // longer keep the activity reachable.
    feedBackClickView.setOnClickListener(null);
    feedBackClickView = null;
    faqClickView.setOnClickListener(null);
    faqClickView = null;
    useGuideClickView.setOnClickListener(null);
    useGuideClickView = null;
    aboutUsClickView.setOnClickListener(null);
    aboutUsClickView = null;
    shareClickView.setOnClickListener(null);
    shareClickView = null;
    loginOutClickView.setOnClickListener(null);
    loginOutClickView = null;
    accountCancelClickView.setOnClickListener(null);
    accountCancelClickView = null;
    pushClickView.setOnClickListener(null);
    pushClickView = null;
  }
}
