package com.kl.klapp.mine.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kl.klapp.mine.R;

public class RechangeCardDetailActivity_ViewBinding implements Unbinder {
  private RechangeCardDetailActivity target;

  public RechangeCardDetailActivity_ViewBinding(RechangeCardDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RechangeCardDetailActivity_ViewBinding(RechangeCardDetailActivity target, View source) {
    this.target = target;

    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tvBalance, "field 'tvBalance'", TextView.class);
    target.ivQRcode = Utils.findRequiredViewAsType(source, R.id.ivQRcode, "field 'ivQRcode'", ImageView.class);
  }

  @Override
  public void unbind() {
    RechangeCardDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBalance = null;
    target.ivQRcode = null;
  }
}
