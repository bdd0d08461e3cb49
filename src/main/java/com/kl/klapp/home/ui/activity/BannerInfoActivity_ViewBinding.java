/*
 * Connects the two image views of BannerInfoActivity to its fields and its onClick handler. The
 * constructor looks each view up in the source view, casts it into the target's field and installs
 * a debounced click listener that forwards the tapped view to target.onClick. unbind reverses this
 * by clearing the fields and listeners, and it may run only once per binding.
 */
package com.kl.klapp.home.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kl.klapp.home.R;

public class BannerInfoActivity_ViewBinding implements Unbinder {
  private BannerInfoActivity target;

  /**
   * The raw views are kept here so unbind can still detach their listeners after the target's
   * fields have been nulled.
   */
  private View mLeftIvView;

  private View mRightIvView;

  public BannerInfoActivity_ViewBinding(BannerInfoActivity target) {
    // Uses the activity's decor view as the lookup root, so the activity's layout must already be
    // set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public BannerInfoActivity_ViewBinding(final BannerInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, naming the field and method in its message; the
    // same view then feeds both the field and the click wiring.
    view = Utils.findRequiredView(source, R.id.mLeftIv, "field 'mLeftIv' and method 'onClick'");
    target.mLeftIv = Utils.castView(view, R.id.mLeftIv, "field 'mLeftIv'", ImageView.class);
    mLeftIvView = view;
    // A DebouncingOnClickListener ignores taps that arrive too soon after a previous one, which
    // keeps a double tap from opening two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mRightIv, "field 'mRightIv' and method 'onClick'");
    target.mRightIv = Utils.castView(view, R.id.mRightIv, "field 'mRightIv'", ImageView.class);
    mRightIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BannerInfoActivity target = this.target;
    // A second call to unbind throws, because target is set to null the first time through.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLeftIv = null;
    target.mRightIv = null;

    // Listeners are removed through the saved view references, since the target's fields were
    // already cleared above.
    mLeftIvView.setOnClickListener(null);
    mLeftIvView = null;
    mRightIvView.setOnClickListener(null);
    mRightIvView = null;
  }
}
