/*
 * Runs a walk navigation session through a WalkNavigateHelper and shows its view as the whole
 * screen. onCreate takes the helper's view as content, registers a mode status listener and a
 * speech player, starts navigation, and then registers a route guidance listener. Each guidance
 * callback either logs what it receives or does nothing. The lifecycle methods forward resume,
 * pause and quit to the helper. A permission result with request code 3001 shows a toast when
 * denied, or opens the camera map view when granted.
 */
package com.kl.klapp.trip.ui.activity;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.baidu.mapapi.walknavi.WalkNavigateHelper;
import com.baidu.mapapi.walknavi.adapter.IWNaviStatusListener;
import com.baidu.mapapi.walknavi.adapter.IWRouteGuidanceListener;
import com.baidu.mapapi.walknavi.adapter.IWTTSPlayer;
import com.baidu.mapapi.walknavi.model.RouteGuideKind;
import com.baidu.platform.comapi.walknavi.WalkNaviModeSwitchListener;
import com.jalsalio.log.AppLogger;

public class WNaviGuideActivity extends Activity {
    /**
     * Set in onCreate. The lifecycle methods below use it without a null check, so they rely on
     * Android running onCreate first.
     */
    private WalkNavigateHelper mNaviHelper;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the navigation session once the activity is being destroyed. It is called after
        // super.
        mNaviHelper.quit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mNaviHelper.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mNaviHelper.pause();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Obtained through getInstance rather than constructed, so every step below works on the
        // object that call returns.
        mNaviHelper = WalkNavigateHelper.getInstance();

        View view = null;
        // Any exception from the helper's onCreate is printed and swallowed. If the call fails or
        // returns null, the activity keeps its default content but still registers the listeners
        // and starts navigation.
        try {
            view = mNaviHelper.onCreate(WNaviGuideActivity.this);
            if (view != null) {
                setContentView(view);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        mNaviHelper.setWalkNaviStatusListener(new IWNaviStatusListener() {
            @Override
            public void onWalkNaviModeChange(int mode, WalkNaviModeSwitchListener listener) {
                AppLogger.d("onWalkNaviModeChange : " + mode);
                // A mode change is passed back to the helper together with the listener the SDK
                // supplied, so the SDK finishes the switch itself.
                mNaviHelper.switchWalkNaviMode(WNaviGuideActivity.this, mode, listener);
            }

            @Override
            public void onNaviExit() {
                AppLogger.d("onNaviExit");
            }
        });
        // This player only logs the text, so nothing is spoken. It returns 0 for every input.
        mNaviHelper.setTTsPlayer(new IWTTSPlayer() {
            @Override
            public int playTTSText(String s, boolean b) {
                AppLogger.d("tts: " + s);
                return 0;
            }
        });
        // The start result is only logged. The code goes on to register guidance whatever value
        // comes back.
        int startResult = mNaviHelper.startWalkNavi(this);
        AppLogger.d("startWalkNavi result : " + startResult);

        // Registered after navigation has started. Each callback either logs its text or is empty,
        // so this activity updates no views of its own.
        mNaviHelper.setRouteGuidanceListener(this, new IWRouteGuidanceListener() {
            @Override
            public void onRouteGuideIconUpdate(Drawable drawable) {

            }

            @Override
            public void onRouteGuideKind(RouteGuideKind routeGuideKind) {
                AppLogger.d("onRouteGuideKind: " + routeGuideKind);
            }

            @Override
            public void onRoadGuideTextUpdate(CharSequence charSequence, CharSequence charSequence1) {
                AppLogger.d("onRoadGuideTextUpdate   charSequence=: " + charSequence + "   charSequence1 = : " + charSequence1);
            }

            @Override
            public void onRemainDistanceUpdate(CharSequence charSequence) {
                AppLogger.d("onRemainDistanceUpdate: charSequence = :" + charSequence);
            }

            @Override
            public void onRemainTimeUpdate(CharSequence charSequence) {
                AppLogger.d("onRemainTimeUpdate: charSequence = :" + charSequence);
            }

            @Override
            public void onGpsStatusChange(CharSequence charSequence, Drawable drawable) {
                AppLogger.d("onGpsStatusChange: charSequence = :" + charSequence);
            }

            @Override
            public void onRouteFarAway(CharSequence charSequence, Drawable drawable) {
                AppLogger.d("onRouteFarAway: charSequence = :" + charSequence);
            }

            @Override
            public void onRoutePlanYawing(CharSequence charSequence, Drawable drawable) {
                AppLogger.d("onRoutePlanYawing: charSequence = :" + charSequence);
            }

            @Override
            public void onReRouteComplete() {

            }

            @Override
            public void onArriveDest() {

            }

            @Override
            public void onIndoorEnd(Message message) {

            }

            @Override
            public void onFinalEnd(Message message) {

            }

            @Override
            public void onVibrate() {

            }
        });
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 3001 is handled, and only the first grant result is read. An empty
        // grantResults array matches neither branch, so nothing happens.
        if (requestCode == 3001) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                Toast.makeText(this, "没有相机权限,请打开后重试", Toast.LENGTH_SHORT).show();
            } else if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // On grant, the helper starts the camera and sets up the map view on this
                // activity.
                mNaviHelper.startCameraAndSetMapView(this);
            }
        }
    }


}
