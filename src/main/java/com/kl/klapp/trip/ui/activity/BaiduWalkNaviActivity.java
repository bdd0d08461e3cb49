package com.kl.klapp.trip.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.walknavi.WalkNavigateHelper;
import com.baidu.mapapi.walknavi.adapter.IWEngineInitListener;
import com.baidu.mapapi.walknavi.adapter.IWRoutePlanListener;
import com.baidu.mapapi.walknavi.model.WalkRoutePlanError;
import com.baidu.mapapi.walknavi.params.WalkNaviLaunchParam;
import com.jalsalio.log.AppLogger;

/**
 * Walking navigation from "startPt" to "endPt" (LatLng parcelables of the extras): starts the walk
 * navigation engine, plans the walk, then hands over to WNaviGuideActivity for the guidance.
 */
public class BaiduWalkNaviActivity extends Activity {
    private LatLng mStartPt;
    private LatLng mEndPt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView textView = new TextView(this);
        textView.setGravity(Gravity.CENTER);
        textView.setText("正在规划步行路线…");
        setContentView(textView);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mStartPt = bundle.getParcelable("startPt");
            mEndPt = bundle.getParcelable("endPt");
        }
        WalkNavigateHelper.getInstance().initNaviEngine(this, new IWEngineInitListener() {
            @Override
            public void engineInitSuccess() {
                routePlanWithParam();
            }

            @Override
            public void engineInitFail() {
                fail("步行导航初始化失败");
            }
        });
    }

    private void routePlanWithParam() {
        WalkNaviLaunchParam param = new WalkNaviLaunchParam().stPt(mStartPt).endPt(mEndPt);
        WalkNavigateHelper.getInstance().routePlanWithParams(param, new IWRoutePlanListener() {
            @Override
            public void onRoutePlanStart() {
                AppLogger.d("onRoutePlanStart");
            }

            @Override
            public void onRoutePlanSuccess() {
                startActivity(new Intent(BaiduWalkNaviActivity.this, WNaviGuideActivity.class));
                finish();
            }

            @Override
            public void onRoutePlanFail(WalkRoutePlanError error) {
                fail("步行路线规划失败：" + error);
            }
        });
    }

    private void fail(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        finish();
    }
}
