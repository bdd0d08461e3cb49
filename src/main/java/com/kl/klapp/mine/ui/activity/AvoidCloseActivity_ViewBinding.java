/*
 * Binds the five AvoidCloseView fields of an AvoidCloseActivity by id and clears them again on
 * unbind. No listeners are set here, so unbind only nulls the fields. A second call to unbind
 * throws, because target is already null.
 */
package com.kl.klapp.mine.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kl.klapp.mine.R;
import com.kl.klapp.mine.widgets.AvoidCloseView;

public class AvoidCloseActivity_ViewBinding implements Unbinder {
  private AvoidCloseActivity target;

  public AvoidCloseActivity_ViewBinding(AvoidCloseActivity target) {
    // Looks the views up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AvoidCloseActivity_ViewBinding(AvoidCloseActivity target, View source) {
    this.target = target;

    // Each lookup is required and checked against the type, so a missing or wrongly typed view
    // fails binding instead of leaving a null field.
    target.mAvoidCloseView1 = Utils.findRequiredViewAsType(source, R.id.mAvoidCloseView1, "field 'mAvoidCloseView1'", AvoidCloseView.class);
    target.mAvoidCloseView2 = Utils.findRequiredViewAsType(source, R.id.mAvoidCloseView2, "field 'mAvoidCloseView2'", AvoidCloseView.class);
    target.mAvoidCloseView3 = Utils.findRequiredViewAsType(source, R.id.mAvoidCloseView3, "field 'mAvoidCloseView3'", AvoidCloseView.class);
    target.mAvoidCloseView4 = Utils.findRequiredViewAsType(source, R.id.mAvoidCloseView4, "field 'mAvoidCloseView4'", AvoidCloseView.class);
    target.mAvoidCloseView5 = Utils.findRequiredViewAsType(source, R.id.mAvoidCloseView5, "field 'mAvoidCloseView5'", AvoidCloseView.class);
  }

  @Override
  public void unbind() {
    AvoidCloseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAvoidCloseView1 = null;
    target.mAvoidCloseView2 = null;
    target.mAvoidCloseView3 = null;
    target.mAvoidCloseView4 = null;
    target.mAvoidCloseView5 = null;
  }
}
