/*
 * Binds ShareQRcodeDetailActivity's single QR image view from a source view, which is the decor
 * view by default, and nulls it on unbind; a second unbind throws IllegalStateException.
 */
package com.kl.klapp.mine.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kl.klapp.mine.R;

public class ShareQRcodeDetailActivity_ViewBinding implements Unbinder {
  private ShareQRcodeDetailActivity target;

  public ShareQRcodeDetailActivity_ViewBinding(ShareQRcodeDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShareQRcodeDetailActivity_ViewBinding(ShareQRcodeDetailActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException if the id is missing or the view is not an ImageView, so the
    // layout must contain it.
    target.ivQRcode = Utils.findRequiredViewAsType(source, R.id.ivQRcode, "field 'ivQRcode'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShareQRcodeDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivQRcode = null;
  }
}
