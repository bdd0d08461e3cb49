/*
 * Weex module whose JS-callable methods open native screens with startActivityForResult using
 * REQUEST_CODE. Each method stores the caller's JS callback in one shared field. onActivityResult
 * fires that callback once with a fixed JSON payload and then clears it. Because the field is
 * shared, a later call replaces any callback still waiting.
 */
package kl.enjoy.com.klapp.uni;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.kl.klapp.home.ui.activity.ReadNfcActivity;
import com.kl.klapp.home.ui.activity.SweepCarActivity;
import com.kl.klapp.mine.ui.activity.LoginActivity;
import com.kl.klapp.trip.ui.activity.TripActivity;
import com.jalsalio.log.AppLogger;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

public class CardlanAppModule extends WXModule {

    /**
     * Public, static and not final, so launching and matching both read whatever value it holds at
     * call time.
     */
    public static int REQUEST_CODE = 1000;

    /**
     * Holds at most one pending callback: the goto methods set it and onActivityResult consumes
     * it.
     */
    JSCallback callback;

    @Override
    public void onActivityResult(int demo, int resultCode, Intent infoList) {

        // The payload is always {"code": fixed text}, whatever resultCode or the returned intent
        // holds. The field is cleared before invoke so each callback fires at most once.
        if (callback != null && demo == REQUEST_CODE) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("code", "原生页面返回1");
            JSCallback pending = callback;
            callback = null;
            pending.invoke(jsonObject);
        }
        // For this request code with a "respond" extra, the value is only logged and super is
        // skipped. Every other case, including REQUEST_CODE without that extra, goes to super.
        if (demo == REQUEST_CODE && infoList != null && infoList.hasExtra("respond")) {
            AppLogger.e("原生页面返回----" + infoList.getStringExtra("respond"));
        } else {
            super.onActivityResult(demo, resultCode, infoList);
        }
    }

    @JSMethod(uiThread = true)
    public void gotoSweepCartNaivePage(JSCallback callback) {
        AppLogger.d("gotoSweepCartNaivePage: callback is " + callback);
        // A null argument keeps the previous callback, so a later result may answer an earlier
        // call.
        if (callback != null) {
            this.callback = callback;
        }
        // Only an Activity context can start for a result; otherwise nothing launches and any
        // stored callback stays pending.
        if (mWXSDKInstance != null && mWXSDKInstance.getContext() instanceof Activity) {
            Intent intent = new Intent(mWXSDKInstance.getContext(), SweepCarActivity.class);
            ((Activity) mWXSDKInstance.getContext()).startActivityForResult(intent, REQUEST_CODE);
        }
    }

    @JSMethod(uiThread = true)
    public void gotoLoginNaivePage(JSCallback callback) {
        AppLogger.d("gotoSweepCartNaivePage: callback is " + callback);
        if (callback != null) {
            this.callback = callback;
        }
        if (mWXSDKInstance != null && mWXSDKInstance.getContext() instanceof Activity) {
            Intent intent = new Intent(mWXSDKInstance.getContext(), LoginActivity.class);
            ((Activity) mWXSDKInstance.getContext()).startActivityForResult(intent, REQUEST_CODE);
        }
    }

    @JSMethod(uiThread = true)
    public void gotoTripNaivePage(JSCallback callback) {
        AppLogger.d("gotoSweepCartNaivePage: callback is " + callback);
        if (callback != null) {
            this.callback = callback;
        }
        if (mWXSDKInstance != null && mWXSDKInstance.getContext() instanceof Activity) {
            Intent intent = new Intent(mWXSDKInstance.getContext(), TripActivity.class);
            ((Activity) mWXSDKInstance.getContext()).startActivityForResult(intent, REQUEST_CODE);
        }
    }

    @JSMethod(uiThread = true)
    public void gotoCardNaivePage(JSCallback callback) {
        AppLogger.d("gotoSweepCartNaivePage: callback is " + callback);
        if (callback != null) {
            this.callback = callback;
        }
        if (mWXSDKInstance != null && mWXSDKInstance.getContext() instanceof Activity) {
            Intent intent = new Intent(mWXSDKInstance.getContext(), ReadNfcActivity.class);
            // Passes extra NFC_READ with value "2" to the card-reading screen; the other methods
            // send no extras.
            intent.putExtra("NFC_READ", "2");
            ((Activity) mWXSDKInstance.getContext()).startActivityForResult(intent, REQUEST_CODE);
        }
    }

}
