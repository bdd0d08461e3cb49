/*
 * Binds ResetNickNameActivity's three view fields from a root view and clears them again on
 * unbind. The one-argument constructor uses the window's decor view as that root. unbind nulls its
 * target reference first, so a second call throws instead of running twice.
 */
package com.kl.klapp.mine.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.joanzapata.iconify.widget.IconTextView;
import com.kl.klapp.mine.R;
import com.jalsalio.base.widget.heardbar.HeaderBar;

public class ResetNickNameActivity_ViewBinding implements Unbinder {
  private ResetNickNameActivity target;

  public ResetNickNameActivity_ViewBinding(ResetNickNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ResetNickNameActivity_ViewBinding(ResetNickNameActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is absent from the layout or the
    // view has another type.
    target.mHeaderBar = Utils.findRequiredViewAsType(source, R.id.mHeaderBar, "field 'mHeaderBar'", HeaderBar.class);
    target.mNickNameEdt = Utils.findRequiredViewAsType(source, R.id.mNickNameEdt, "field 'mNickNameEdt'", EditText.class);
    target.mClearTv = Utils.findRequiredViewAsType(source, R.id.mClearTv, "field 'mClearTv'", IconTextView.class);
  }

  @Override
  public void unbind() {
    ResetNickNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderBar = null;
    target.mNickNameEdt = null;
    target.mClearTv = null;
  }
}
