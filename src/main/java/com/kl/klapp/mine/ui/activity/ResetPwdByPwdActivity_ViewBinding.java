/*
 * Binds ResetPwdByPwdActivity's input box and submit button, using the decor view when no root is
 * given. Debounced submit clicks are forwarded to onViewClicked. unbind nulls the target first so
 * a repeated call throws, then clears both fields and removes the submit listener.
 */
package com.kl.klapp.mine.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kl.klapp.mine.R;
import com.kl.klapp.mine.widgets.PwdInputBoxView;

public class ResetPwdByPwdActivity_ViewBinding implements Unbinder {
  private ResetPwdByPwdActivity target;

  private View submitTvClickView;

  public ResetPwdByPwdActivity_ViewBinding(ResetPwdByPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ResetPwdByPwdActivity_ViewBinding(final ResetPwdByPwdActivity target, View source) {
    this.target = target;

    View view;
    // Throws, naming the field, if the layout lacks the id or the view is not a PwdInputBoxView.
    target.mInputBoxView = Utils.findRequiredViewAsType(source, R.id.mInputBoxView, "field 'mInputBoxView'", PwdInputBoxView.class);
    view = Utils.findRequiredView(source, R.id.mSubmitTv, "field 'mSubmitTv' and method 'onViewClicked'");
    target.mSubmitTv = Utils.castView(view, R.id.mSubmitTv, "field 'mSubmitTv'", TextView.class);
    submitTvClickView = view;
    // Only the submit button gets a listener; the input box is bound as a field only.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ResetPwdByPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInputBoxView = null;
    target.mSubmitTv = null;

    submitTvClickView.setOnClickListener(null);
    submitTvClickView = null;
  }
}
