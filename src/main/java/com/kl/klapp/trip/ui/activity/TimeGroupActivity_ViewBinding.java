/*
 * Fills TimeGroupActivity's timetable TextView by id, with the window decor view as the default
 * root, and nulls it again on unbind.
 */
package com.kl.klapp.trip.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kl.klapp.trip.R;

public class TimeGroupActivity_ViewBinding implements Unbinder {
  private TimeGroupActivity target;

  public TimeGroupActivity_ViewBinding(TimeGroupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TimeGroupActivity_ViewBinding(TimeGroupActivity target, View source) {
    this.target = target;

    target.mTimeTableTv = Utils.findRequiredViewAsType(source, R.id.mTimeTableTv, "field 'mTimeTableTv'", TextView.class);
  }

  @Override
  public void unbind() {
    TimeGroupActivity target = this.target;
    // The first unbind clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTimeTableTv = null;
  }
}
