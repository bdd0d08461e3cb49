/*
 * Binds five views of LocationMapActivity's layout to its fields and sends taps on the confirm
 * view to onViewClicked. Unbind clears those fields, detaches the listener and may run only once.
 */
package com.kl.klapp.trip.ui.activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.kl.klapp.trip.R;
import com.jalsalio.base.widget.heardbar.HeaderBar;

public class LocationMapActivity_ViewBinding implements Unbinder {
  private LocationMapActivity target;

  /**
   * Kept apart from target so that unbind can still remove the click listener after target is
   * cleared.
   */
  private View mConfirmView;

  public LocationMapActivity_ViewBinding(LocationMapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LocationMapActivity_ViewBinding(final LocationMapActivity target, View source) {
    this.target = target;

    View view;
    target.mHeaderBar = Utils.findRequiredViewAsType(source, R.id.mHeaderBar, "field 'mHeaderBar'", HeaderBar.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mMapView, "field 'mMapView'", MapView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.mProgressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mLocationNameTv = Utils.findRequiredViewAsType(source, R.id.mLocationNameTv, "field 'mLocationNameTv'", TextView.class);
    // Fetched untyped first so the same view can both be cast into the field and receive the click
    // listener.
    view = Utils.findRequiredView(source, R.id.mConfirmTv, "field 'mConfirmTv' and method 'onViewClicked'");
    target.mConfirmTv = Utils.castView(view, R.id.mConfirmTv, "field 'mConfirmTv'", TextView.class);
    mConfirmView = view;
    // The debouncing wrapper ignores further taps until the main thread has moved past the first
    // one, so a quick double tap confirms only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LocationMapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderBar = null;
    target.mMapView = null;
    target.mProgressBar = null;
    target.mLocationNameTv = null;
    target.mConfirmTv = null;

    // Detaching the listener stops later taps from reaching an activity whose fields are already
    // null.
    mConfirmView.setOnClickListener(null);
    mConfirmView = null;
  }
}
