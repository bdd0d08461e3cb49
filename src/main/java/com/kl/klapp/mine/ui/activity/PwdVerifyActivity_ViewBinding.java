package com.kl.klapp.mine.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kl.klapp.mine.R;
import com.kl.klapp.mine.widgets.PwdInputBoxView;

public class PwdVerifyActivity_ViewBinding implements Unbinder {
  private PwdVerifyActivity target;

  private View submitClickView;

  public PwdVerifyActivity_ViewBinding(PwdVerifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PwdVerifyActivity_ViewBinding(final PwdVerifyActivity target, View source) {
    this.target = target;

    View view;
    target.mInputBoxView = Utils.findRequiredViewAsType(source, R.id.mInputBoxView, "field 'mInputBoxView'", PwdInputBoxView.class);
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", TextView.class);
    submitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PwdVerifyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInputBoxView = null;
    target.btnSubmit = null;

    submitClickView.setOnClickListener(null);
    submitClickView = null;
  }
}
