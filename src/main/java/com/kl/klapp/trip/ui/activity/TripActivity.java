/*
 * Hosts GoingOutFragment as the root content of fl_container.
 */
package com.kl.klapp.trip.ui.activity;

import android.os.Bundle;

import com.kl.klapp.trip.R;
import com.kl.klapp.trip.ui.fragment.GoingOutFragment;
import com.jalsalio.baselibrary.ui.activity.BaseActivity;

public class TripActivity extends BaseActivity {
    @Override
    public Object setLayout() {
        return R.layout.activity_trip;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is loaded only when findFragment returns none, so recreating the activity
        // does not add a second copy.
        GoingOutFragment goingOutFragment = findFragment(GoingOutFragment.class);
        if (goingOutFragment == null) {
            loadRootFragment(R.id.fl_container, GoingOutFragment.newInstance());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
