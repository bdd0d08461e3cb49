/*
 * Binds the views of a phone-and-code entry screen to the activity's fields and sends clicks on
 * four of them to its onViewClicked method. The constructor looks up each view by id in the source
 * view and casts it to the field's type. For each clickable view it also keeps a private
 * reference, so unbind can detach the listener later. unbind nulls every field and works only
 * once.
 */
package com.kl.klapp.mine.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.joanzapata.iconify.widget.IconTextView;
import com.kl.klapp.mine.R;

public class PinVerifyActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null here marks the bindings as already cleared.
   */
  private PinVerifyActivity target;

  /**
   * Holds the mClearTv view only so unbind can remove its click listener.
   */
  private View view7f0b0166;

  private View view7f0b01d1;

  private View view7f0b0181;

  private View view7f0b0198;

  public PinVerifyActivity_ViewBinding(PinVerifyActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set; if a
    // required view is missing, the lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public PinVerifyActivity_ViewBinding(final PinVerifyActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the id is absent or the view has another type, and the quoted text
    // names the field in that error.
    target.mPhoneTv = Utils.findRequiredViewAsType(source, R.id.mPhoneTv, "field 'mPhoneTv'", TextView.class);
    target.mPhoneLl = Utils.findRequiredViewAsType(source, R.id.mPhoneLl, "field 'mPhoneLl'", LinearLayout.class);
    target.mPhoneEdt = Utils.findRequiredViewAsType(source, R.id.mPhoneEdt, "field 'mPhoneEdt'", TextView.class);
    // Lookup and cast are done in two steps for clickable views, so the same View object can be
    // stored and given a listener.
    view = Utils.findRequiredView(source, R.id.mClearTv, "field 'mClearTv' and method 'onViewClicked'");
    target.mClearTv = Utils.castView(view, R.id.mClearTv, "field 'mClearTv'", IconTextView.class);
    view7f0b0166 = view;
    // All four listeners call the same target.onViewClicked with the clicked view, which is the
    // only way that method can tell the sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mVerifyCodeEdt = Utils.findRequiredViewAsType(source, R.id.mVerifyCodeEdt, "field 'mVerifyCodeEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mVerifyCodeTv, "field 'mVerifyCodeTv' and method 'onViewClicked'");
    target.mVerifyCodeTv = Utils.castView(view, R.id.mVerifyCodeTv, "field 'mVerifyCodeTv'", TextView.class);
    view7f0b01d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIdentifyCodeEt = Utils.findRequiredViewAsType(source, R.id.mIdentifyCodeEt, "field 'mIdentifyCodeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mIdentifyCodeIv, "field 'mIdentifyCodeIv' and method 'onViewClicked'");
    target.mIdentifyCodeIv = Utils.castView(view, R.id.mIdentifyCodeIv, "field 'mIdentifyCodeIv'", ImageView.class);
    view7f0b0181 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mNextStepTv, "field 'mNextStepTv' and method 'onViewClicked'");
    target.mNextStepTv = Utils.castView(view, R.id.mNextStepTv, "field 'mNextStepTv'", TextView.class);
    view7f0b0198 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PinVerifyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a second unbind call fails the check above.
    this.target = null;

    target.mPhoneTv = null;
    target.mPhoneLl = null;
    target.mPhoneEdt = null;
    target.mClearTv = null;
    target.mVerifyCodeEdt = null;
    target.mVerifyCodeTv = null;
    target.mIdentifyCodeEt = null;
    target.mIdentifyCodeIv = null;
    target.mNextStepTv = null;

    // Each anonymous listener holds the activity, so detaching them stops the views from keeping
    // it alive after unbind.
    view7f0b0166.setOnClickListener(null);
    view7f0b0166 = null;
    view7f0b01d1.setOnClickListener(null);
    view7f0b01d1 = null;
    view7f0b0181.setOnClickListener(null);
    view7f0b0181 = null;
    view7f0b0198.setOnClickListener(null);
    view7f0b0198 = null;
  }
}
