package com.kl.klapp.trip.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.jalsalio.baselibrary.bean.BaseRsp;
import com.jalsalio.baselibrary.net.rx.RxRestClient;
import com.jalsalio.log.AppLogger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 到站提醒: started by the line detail with the line and the chosen station (its name and coordinates).
 * In the foreground it follows the phone's location and, at each fix, asks the backend whether the
 * phone has reached the station (arriveStationRemind); then it says so in its notification and in a
 * floating note over other apps. A tap on the note, or the line detail's second tap, ends it.
 */
public class ArrivedRemindService extends Service {
    private static final String CHANNEL_ID = "arrived_remind";
    private static final int NOTIFICATION_ID = 1001;

    private LocationClient mLocationClient;
    private Disposable mDisposable;
    private String mLineName, mStationName;
    private double mLatitude, mLongitude;
    private TextView mAlertView;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mLocationClient = new LocationClient(getApplicationContext());
        mLocationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                if (location.getLocType() == 61 || location.getLocType() == 161) {
                    arriveStationRemind(location.getLatitude(), location.getLongitude());
                }
            }
        });
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        option.setScanSpan(5000);
        option.setOpenGps(true);
        mLocationClient.setLocOption(option);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            mLineName = intent.getStringExtra("lineName");
            mStationName = intent.getStringExtra("stationName");
            mLatitude = intent.getDoubleExtra("latitude", 0);
            mLongitude = intent.getDoubleExtra("longitude", 0);
        }
        startForeground(NOTIFICATION_ID, buildNotification("到站提醒", "乘坐" + mLineName + "到达" + mStationName + "时提醒您"));
        removeAlert();
        mLocationClient.start();
        return START_NOT_STICKY;
    }

    private void arriveStationRemind(double latitude, double longitude) {
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        mDisposable = RxRestClient.builder()
                .phoneLatitude(latitude)
                .phoneLongitude(longitude)
                .stationLatitude(mLatitude)
                .stationLongitude(mLongitude)
                .build()
                .arriveStationRemind()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseRsp<Boolean>>() {
                    @Override
                    public void accept(BaseRsp<Boolean> baseRsp) {
                        if (baseRsp.isSuccess() && Boolean.TRUE.equals(baseRsp.data) && mAlertView == null) {
                            remind();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) {
                        AppLogger.e("arriveStationRemind: " + e.getMessage());
                    }
                });
    }

    private void remind() {
        mLocationClient.stop();
        String text = "已到达" + mStationName + "，请准备下车";
        ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).notify(NOTIFICATION_ID, buildNotification("到站提醒", text));
        mAlertView = new TextView(this);
        mAlertView.setText(mLineName + "：" + text + "\n点击关闭提醒");
        mAlertView.setTextColor(0xFFFFFFFF);
        mAlertView.setBackgroundColor(0xE01E88E5);
        mAlertView.setPadding(40, 30, 40, 30);
        mAlertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopSelf();
            }
        });
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT, Build.VERSION.SDK_INT >= 26
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP;
        ((WindowManager) getSystemService(WINDOW_SERVICE)).addView(mAlertView, params);
    }

    private void removeAlert() {
        if (mAlertView != null) {
            ((WindowManager) getSystemService(WINDOW_SERVICE)).removeView(mAlertView);
            mAlertView = null;
        }
    }

    private Notification buildNotification(String title, String text) {
        if (Build.VERSION.SDK_INT >= 26) {
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, "到站提醒", NotificationManager.IMPORTANCE_HIGH));
        }
        return new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentTitle(title)
                .setContentText(text)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .build();
    }

    @Override
    public void onDestroy() {
        mLocationClient.stop();
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        removeAlert();
        super.onDestroy();
    }
}
