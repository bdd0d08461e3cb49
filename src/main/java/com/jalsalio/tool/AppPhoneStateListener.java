/*
 * Gathers the signal level and data network state from telephony events and passes them to waiting
 * StatusCallback objects. getPhoneStatus adds a callback to the one shared instance and subscribes
 * that instance to signal-strength and data-connection events. Once both a strength and a network
 * type have arrived, the next such event calls every waiting callback with the latest three values
 * and then empties the set, so each registration fires at most once. removePhoneStatusListener
 * stops the events but leaves waiting callbacks and the last values in place.
 */
package com.jalsalio.tool;

import android.content.Context;
import android.os.Build;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Set;

public class AppPhoneStateListener extends PhoneStateListener {
    private static final String TAG = AppPhoneStateListener.class.getSimpleName();
    /**
     * -1000 means no value received yet; _onStatus runs only after both strength and networkType
     * have moved off it. Neither is reset, so after the first report any later event of either
     * kind reports at once.
     */
    private int strength = -1000;
    private int networkType = -1000;
    private boolean connected;

    private final Set<StatusCallback> mStatusCallbacks = new HashSet<>();

    private static volatile AppPhoneStateListener instance;

    public static AppPhoneStateListener getInstance() {
        if (instance == null) {
            synchronized (AppPhoneStateListener.class) {
                if (instance == null) {
                    instance = new AppPhoneStateListener();
                }
            }
        }
        return instance;
    }

    @Override
    public void onSignalStrengthsChanged(SignalStrength signalStrength) {
        super.onSignalStrengthsChanged(signalStrength);
        Log.i(TAG, "onSignalStrengthsChanged: " + signalStrength);
        // SignalStrength.getLevel is public from API 23 (M); older versions reach it by
        // reflection.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            strength = signalStrength.getLevel();
        } else {
            strength = getSignalStrengthsLevel(signalStrength);
        }
        if (networkType != -1000) {
            _onStatus(strength, networkType, connected);
        }
    }

    @Override
    public void onDataConnectionStateChanged(int state) {
        super.onDataConnectionStateChanged(state);
        Log.i(TAG, "onDataConnectionStateChanged: " + state);
    }

    @Override
    public void onDataConnectionStateChanged(int state, int networkType) {
        super.onDataConnectionStateChanged(state, networkType);
        Log.i(TAG, "onDataConnectionStateChanged: " + state + " 网络类型:" + networkType);
        this.networkType = networkType;
        // 2 is TelephonyManager.DATA_CONNECTED, and any other state counts as not connected. Only
        // this two-argument callback updates networkType and connected; the one-argument form
        // above only logs.
        connected = state == 2;
        if (strength != -1000) {
            _onStatus(strength, networkType, connected);
        }
    }

    /**
     * Returns -1 when reflection fails or the result is not an Integer. Since -1 is not the -1000
     * marker, it still reaches callbacks as the strength.
     */
    private int getSignalStrengthsLevel(SignalStrength signalStrength) {
        int level = -1;
        try {
            Method method = SignalStrength.class.getDeclaredMethod("getLevel");
            Object invoke = method.invoke(signalStrength);
            if (invoke instanceof Integer)
                level = (int) invoke;
        } catch (Exception e) {
            Log.e(TAG, "获取信号强度失败", e);
        }
        return level;
    }

    private void _onStatus(int strength, int networkType, boolean connected) {
        for (StatusCallback callback : mStatusCallbacks) {
            if (callback != null) {
                callback.onStatus(strength, networkType, connected);
            }
        }
        // Clearing after the loop makes callbacks one-shot; a caller wanting further updates must
        // add itself again, for example through getPhoneStatus.
        mStatusCallbacks.clear();
    }

    public void addCallback(StatusCallback callback) {
        if (callback != null) {
            mStatusCallbacks.add(callback);
        }
    }

    public void removeCallback(StatusCallback callback) {
        if (callback != null) {
            mStatusCallbacks.remove(callback);
        }
    }

    public static void getPhoneStatus(Context context, StatusCallback callback) {
        if (context == null) {
            Log.w(TAG, "context 为null,监听网络信号强度失败");
            return;
        }
        getInstance().addCallback(callback);
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm != null) {
            // The callback is added before subscribing. If earlier events already set both values,
            // the very next event of either kind reports, pairing the fresh value with the other
            // one kept from before.
            tm.listen(AppPhoneStateListener.getInstance(), PhoneStateListener.LISTEN_SIGNAL_STRENGTHS | PhoneStateListener.LISTEN_DATA_CONNECTION_STATE);
        }
    }

    public static void removePhoneStatusListener(Context context) {
        if (context == null) {
            Log.w(TAG, "context 为null,注销信号监听失败");
            return;
        }
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm != null) {
            // LISTEN_NONE stops both event kinds for the shared instance; callbacks still waiting
            // stay in the set and fire if events are subscribed again.
            tm.listen(AppPhoneStateListener.getInstance(), PhoneStateListener.LISTEN_NONE);
        }
    }

    public interface StatusCallback {
        void onStatus(int strength, int networkType, boolean connected);
    }
}
