// Stand-in for the Baidu walk navigation SDK (com.baidu.mapapi.walknavi): plans a walk between two
// points (straight, at 1.2 m/s; over 50 km is refused) and guides it: the guidance view shows the
// heading, the distance and the time left; the guidance and speech listeners hear the same. The
// walker does not move (there is no GPS), so guidance stays at the start. No camera: no AR mode.
package com.baidu.mapapi.walknavi;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.CityData;
import com.baidu.mapapi.walknavi.adapter.IWEngineInitListener;
import com.baidu.mapapi.walknavi.adapter.IWNaviStatusListener;
import com.baidu.mapapi.walknavi.adapter.IWRouteGuidanceListener;
import com.baidu.mapapi.walknavi.adapter.IWRoutePlanListener;
import com.baidu.mapapi.walknavi.adapter.IWTTSPlayer;
import com.baidu.mapapi.walknavi.model.RouteGuideKind;
import com.baidu.mapapi.walknavi.model.WalkRoutePlanError;
import com.baidu.mapapi.walknavi.params.WalkNaviLaunchParam;
import com.baidu.platform.comapi.walknavi.WalkNaviModeSwitchListener;

public class WalkNavigateHelper {
    private static final WalkNavigateHelper INSTANCE = new WalkNavigateHelper();
    private static final String[] HEADINGS = {"北", "东北", "东", "东南", "南", "西南", "西", "西北"};

    private LatLng mStart;
    private LatLng mEnd;
    private boolean mNavigating;
    private TextView mGuideText;
    private TextView mRemainText;
    private IWNaviStatusListener mStatusListener;
    private IWTTSPlayer mTtsPlayer;
    private IWRouteGuidanceListener mGuidanceListener;

    public static WalkNavigateHelper getInstance() {
        return INSTANCE;
    }

    public void initNaviEngine(Activity activity, final IWEngineInitListener listener) {
        CityData.deliver(new Runnable() {
            @Override
            public void run() {
                listener.engineInitSuccess();
            }
        });
    }

    public void routePlanWithParams(WalkNaviLaunchParam param, final IWRoutePlanListener listener) {
        final LatLng start = param.getStPt();
        final LatLng end = param.getEndPt();
        listener.onRoutePlanStart();
        CityData.deliver(new Runnable() {
            @Override
            public void run() {
                if (start == null || end == null) {
                    listener.onRoutePlanFail(WalkRoutePlanError.PARAMETER_ERROR);
                } else if (CityData.distance(start, end) > 50000) {
                    listener.onRoutePlanFail(WalkRoutePlanError.TOO_FAR);
                } else {
                    mStart = start;
                    mEnd = end;
                    listener.onRoutePlanSuccess();
                }
            }
        });
    }

    /** The guidance view: heading, distance and time left, and an exit button. */
    public View onCreate(final Activity activity) {
        LinearLayout view = new LinearLayout(activity);
        view.setOrientation(LinearLayout.VERTICAL);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.rgb(236, 240, 228));
        mGuideText = new TextView(activity);
        mGuideText.setTextSize(22);
        mGuideText.setTextColor(Color.BLACK);
        mRemainText = new TextView(activity);
        mRemainText.setTextColor(Color.DKGRAY);
        Button exit = new Button(activity);
        exit.setText("退出导航");
        exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mStatusListener != null) {
                    mStatusListener.onNaviExit();
                }
                activity.finish();
            }
        });
        view.addView(mGuideText);
        view.addView(mRemainText);
        view.addView(exit);
        return view;
    }

    public void setWalkNaviStatusListener(IWNaviStatusListener listener) {
        mStatusListener = listener;
    }

    public void setTTsPlayer(IWTTSPlayer player) {
        mTtsPlayer = player;
    }

    public void setRouteGuidanceListener(Activity activity, IWRouteGuidanceListener listener) {
        mGuidanceListener = listener;
    }

    /** 0 when guidance starts (its first update follows this call), -1 without a planned route. */
    public int startWalkNavi(Activity activity) {
        if (mStart == null || mEnd == null) {
            return -1;
        }
        mNavigating = true;
        CityData.deliver(new Runnable() {
            @Override
            public void run() {
                guide();
            }
        });
        return 0;
    }

    private void guide() {
        if (!mNavigating) {
            return;
        }
        int metres = (int) Math.round(CityData.distance(mStart, mEnd));
        double bearing = Math.toDegrees(Math.atan2(
                (mEnd.longitude - mStart.longitude) * Math.cos(Math.toRadians(mStart.latitude)), mEnd.latitude - mStart.latitude));
        String heading = HEADINGS[(int) Math.round(((bearing + 360) % 360) / 45) % 8];
        boolean arrived = metres < 10;
        String text = arrived ? "已到达目的地附近" : "向" + heading + "步行" + metres + "米";
        String distance = metres + "米";
        String time = Math.max(1, Math.round(metres / CityData.WALK_SPEED / 60)) + "分钟";
        if (mGuideText != null) {
            mGuideText.setText(text);
            mRemainText.setText("剩余" + distance + " 约" + time);
        }
        if (mTtsPlayer != null) {
            mTtsPlayer.playTTSText(text, false);
        }
        if (mGuidanceListener != null) {
            mGuidanceListener.onRouteGuideKind(arrived ? RouteGuideKind.ARRIVE : RouteGuideKind.STRAIGHT);
            mGuidanceListener.onRoadGuideTextUpdate(text, "");
            mGuidanceListener.onRemainDistanceUpdate(distance);
            mGuidanceListener.onRemainTimeUpdate(time);
            if (arrived) {
                mGuidanceListener.onArriveDest();
            }
        }
    }

    /** Mode 1 normal navigation succeeds; other modes (AR) need a camera: they fail. */
    public void switchWalkNaviMode(Activity activity, int mode, WalkNaviModeSwitchListener listener) {
        if (mode == 1) {
            listener.onSuccess();
        } else {
            listener.onFail();
        }
    }

    /** AR mode's camera preview; there is no camera. */
    public void startCameraAndSetMapView(Activity activity) {
    }

    public void resume() {
    }

    public void pause() {
    }

    /** Ends guidance and forgets the route and listeners. */
    public void quit() {
        mNavigating = false;
        mStart = null;
        mEnd = null;
        mGuideText = null;
        mRemainText = null;
        mStatusListener = null;
        mTtsPlayer = null;
        mGuidanceListener = null;
    }
}
