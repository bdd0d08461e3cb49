/*
 * Assigns the activity's UCropView and save FloatingActionButton from the layout by id, and nulls
 * both on unbind. Each lookup is required and type-checked, so a missing id or a view of the wrong
 * class fails at bind time. The one-argument constructor searches the activity window's decor
 * view.
 */
package com.kl.klapp.mine.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.kevin.crop.view.UCropView;
import com.kl.klapp.mine.R;

public class CropActivity_ViewBinding implements Unbinder {
  private CropActivity target;

  public CropActivity_ViewBinding(CropActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CropActivity_ViewBinding(CropActivity target, View source) {
    this.target = target;

    target.mUCropView = Utils.findRequiredViewAsType(source, R.id.mUCropView, "field 'mUCropView'", UCropView.class);
    target.mCropActSaveFab = Utils.findRequiredViewAsType(source, R.id.crop_act_save_fab, "field 'mCropActSaveFab'", FloatingActionButton.class);
  }

  /**
   * The target reference is cleared first, so any later unbind call throws IllegalStateException.
   */
  @Override
  public void unbind() {
    CropActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUCropView = null;
    target.mCropActSaveFab = null;
  }
}
