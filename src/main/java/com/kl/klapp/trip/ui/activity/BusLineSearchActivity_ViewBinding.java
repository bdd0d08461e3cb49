/*
 * Binds three views of BusLineSearchActivity by id. The one-argument constructor searches the
 * window's decor view, and the two-argument constructor searches the given view; each view is
 * assigned to the activity's field. unbind clears those fields.
 */
package com.kl.klapp.trip.ui.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kl.klapp.trip.R;
import com.kl.klapp.trip.widgets.BusLineSearchView;

public class BusLineSearchActivity_ViewBinding implements Unbinder {
    private BusLineSearchActivity target;

    public BusLineSearchActivity_ViewBinding(BusLineSearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BusLineSearchActivity_ViewBinding(BusLineSearchActivity target, View source) {
        this.target = target;

        target.mBusLineSearchView = Utils.findRequiredViewAsType(source, R.id.mBusLineSearchView, "field 'mBusLineSearchView'", BusLineSearchView.class);
        target.mRecordLv = Utils.findRequiredViewAsType(source, R.id.mRecordLv, "field 'mRecordLv'", ListView.class);
        target.mEmptyTv = Utils.findRequiredViewAsType(source, R.id.mEmptyTv, "field 'mEmptyTv'", TextView.class);
    }

    @Override
    public void unbind() {
        BusLineSearchActivity target = this.target;
        // A second unbind throws, because the first call nulls target; calls must pair one bind
        // with at most one unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBusLineSearchView = null;
        target.mRecordLv = null;
        target.mEmptyTv = null;
    }
}
