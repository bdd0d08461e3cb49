/*
 * Binds PwdInputBoxView's two annotated fields. The constructor finds each required view under
 * source by id and assigns it to the target, and unbind clears both fields once.
 */
package com.kl.klapp.mine.widgets;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kl.klapp.mine.R;

public class PwdInputBoxView_ViewBinding implements Unbinder {
  private PwdInputBoxView target;

  public PwdInputBoxView_ViewBinding(PwdInputBoxView target) {
    this(target, target);
  }

  public PwdInputBoxView_ViewBinding(PwdInputBoxView target, View source) {
    this.target = target;

    target.mPwdEt = Utils.findRequiredViewAsType(source, R.id.mPwdEt, "field 'mPwdEt'", EditText.class);
    target.mSelectorImageView = Utils.findRequiredViewAsType(source, R.id.mSelectorImageView, "field 'mSelectorImageView'", SelectorImageView.class);
  }

  @Override
  public void unbind() {
    PwdInputBoxView target = this.target;
    // A second unbind finds target already null and throws, so unbinding happens only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPwdEt = null;
    target.mSelectorImageView = null;
  }
}
