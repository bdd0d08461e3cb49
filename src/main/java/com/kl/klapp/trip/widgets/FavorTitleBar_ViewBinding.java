/*
 * Looks up five required child views of a FavorTitleBar by id and stores them in its fields,
 * checking each one against its expected type. No listeners are attached, so unbind only clears
 * the target and the five fields, and it throws if called a second time.
 */
package com.kl.klapp.trip.widgets;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kl.klapp.trip.R;

public class FavorTitleBar_ViewBinding implements Unbinder {
  private FavorTitleBar target;

  public FavorTitleBar_ViewBinding(FavorTitleBar target) {
    this(target, target);
  }

  public FavorTitleBar_ViewBinding(FavorTitleBar target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name if the id is missing or the view has another
    // type, for example if mLeftLl were not a RelativeLayout.
    target.mContentLl = Utils.findRequiredViewAsType(source, R.id.mContentLl, "field 'mContentLl'", LinearLayout.class);
    target.mLeftLl = Utils.findRequiredViewAsType(source, R.id.mLeftLl, "field 'mLeftLl'", RelativeLayout.class);
    target.mLeftTv = Utils.findRequiredViewAsType(source, R.id.mLeftTv, "field 'mLeftTv'", TextView.class);
    target.mRightLl = Utils.findRequiredViewAsType(source, R.id.mRightLl, "field 'mRightLl'", RelativeLayout.class);
    target.mRightTv = Utils.findRequiredViewAsType(source, R.id.mRightTv, "field 'mRightTv'", TextView.class);
  }

  @Override
  public void unbind() {
    FavorTitleBar target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentLl = null;
    target.mLeftLl = null;
    target.mLeftTv = null;
    target.mRightLl = null;
    target.mRightTv = null;
  }
}
