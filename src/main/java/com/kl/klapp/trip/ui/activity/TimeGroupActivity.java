/*
 * Shows one timetable string passed in the intent: the outbound group when roundTrip is 1, and the
 * return group otherwise.
 */
package com.kl.klapp.trip.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.kl.klapp.trip.R;
import com.kl.klapp.trip.R2;
import com.jalsalio.baselibrary.ui.activity.BaseActivity;

public class TimeGroupActivity extends BaseActivity {

    @BindView(R2.id.mTimeTableTv)
    TextView mTimeTableTv;

    private String timeGroupGo;
    private String timeGroupBack;
    private int roundTrip;

    @Override
    public Object setLayout() {
        return R.layout.activity_tiem_group;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if( intent != null ) {
            timeGroupGo = intent.getStringExtra("timeGroupGo");
            timeGroupBack = intent.getStringExtra("timeGroupBack");
            roundTrip = intent.getIntExtra("roundTrip",0);
            // roundTrip defaults to 0 when absent, so a missing extra shows timeGroupBack. Without
            // an intent, the text view is left unchanged.
            mTimeTableTv.setText(roundTrip == 1 ? timeGroupGo : timeGroupBack);
        }
    }
}
