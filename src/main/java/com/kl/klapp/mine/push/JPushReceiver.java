/*
 * Handles push broadcasts by parsing the extras JSON into a string map and acting on its
 * businessId. Broadcasts without a businessId are ignored. A received message or notification
 * opens SystemNoticeActivity only when the id is "4", while an opened notification opens it for
 * any id. The remaining helpers point a caller's intent at PromotionsDetailActivity, send a
 * mark-as-read request for a message id, and format a Bundle for logging.
 */
package com.kl.klapp.mine.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kl.klapp.mine.ui.activity.PromotionsDetailActivity;
import com.kl.klapp.mine.ui.activity.SystemNoticeActivity;
import com.jalsalio.baselibrary.bean.BaseRsp;
import com.jalsalio.baselibrary.net.rx.RxRestClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JPushReceiver extends BroadcastReceiver {
    /**
     * Log tag shared by onReceive and printBundle.
     */
    static final String TAG = "JPush";

    @Override
    public void onReceive(Context context, Intent intent) {
        // The payload is a JSON string under the push SDK's extra key; when it is absent, Gson
        // returns a null map, map.get throws, and the catch below leaves businessid null.
        String jsonStr = intent.getExtras().getString("cn.jpush.android.EXTRA");
        String businessid = null;
        String account = null;
        HashMap map = null;
        try {
            // The anonymous TypeToken subclass keeps the generic HashMap<String, String> type so
            // Gson can build the map.
            Type type = new TypeToken<HashMap<String, String>>() {
            }.getType();
            map = new Gson().fromJson(jsonStr, type);
            // A value Gson cannot read as a string makes fromJson throw, which also leaves both
            // fields null.
            businessid = (String) map.get("businessId");
            account = (String) map.get("money");
        } catch (Exception e) {
            Log.d(TAG, "Unexpected: extras is not a valid json", e); //$NON-NLS-1$
        }
        // Returning here means no action at all when the payload has no businessId, even for an
        // opened notification.
        if (TextUtils.isEmpty(businessid)) {
            return;
        }
        if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())
                || "cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            // Only business id "4" triggers navigation on receipt; broadcasts with other ids end
            // here without action.
            if ("4".equals(businessid)) {
                goToGet(context, account);
            }
        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            Intent i = new Intent(context, SystemNoticeActivity.class);
            // The receiver's context is not an Activity, so starting an activity needs
            // FLAG_ACTIVITY_NEW_TASK or Android throws.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);
        }

    }

    /**
     * Only fills in the target class and the url extra on the given intent; the caller must start
     * it.
     */
    private void goToPromotions(Context context, Map<String, String> map, Intent intent) {
        intent.setClass(context, PromotionsDetailActivity.class);
        intent.putExtra("url", map.get("resourcelink"));
    }

    private void goToGet(Context context, String money) {
        Intent i = new Intent(context, SystemNoticeActivity.class);
        // Same new-task flag as in onReceive, for the same reason.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
    }


    /**
     * 将消息改为已读
     */
    private void modifyType(Context context, String messageid) {
        // The request runs on the IO scheduler, and both the success and error handlers are empty,
        // so the response is not used.
        RxRestClient.builder()
                .messageid(messageid)
                .build()
                .readAppMessage()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseRsp<Object>>() {
                    @Override
                    public void accept(BaseRsp<Object> rsp) throws Exception {
                    }
                }, throwable -> {
                });
    }


    /**
     * Builds one line per key, reading the notification id as an int, the connection flag as a
     * boolean and the extras as per-field JSON pairs; every other key is read as a string.
     */
    private static String printBundle(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // An empty extras string is logged and skipped instead of being parsed.
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    Log.i(TAG, "This msg has no Extra data"); //$NON-NLS-1$
                    continue;
                }
                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();
                    while (it.hasNext()) {
                        String myKey = it.next().toString();
                        // Each JSON field becomes a line like "key:cn.jpush.android.EXTRA, value:
                        // [businessId - 4]".
                        sb.append("\nkey:" + key + ", value: [" + myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    // Malformed JSON adds no lines for the extras key, and the loop carries on
                    // with the remaining keys.
                    Log.e(TAG, "Get msg extra JSON error!"); //$NON-NLS-1$
                }
            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }
}
