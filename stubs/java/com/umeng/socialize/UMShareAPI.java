// Stand-in for Umeng share (com.umeng.socialize): turns the platform app's answer to a share into
// the listener's result (done) or cancel.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
    static final int REQUEST_SHARE = 0x5EA;
    private static final UMShareAPI INSTANCE = new UMShareAPI();
    private SHARE_MEDIA mPlatform;
    private UMShareListener mListener;

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    void waitFor(SHARE_MEDIA platform, UMShareListener listener) {
        mPlatform = platform;
        mListener = listener;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_SHARE || mListener == null) {
            return;
        }
        UMShareListener listener = mListener;
        SHARE_MEDIA platform = mPlatform;
        waitFor(null, null);
        if (resultCode == Activity.RESULT_OK) {
            listener.onResult(platform);
        } else {
            listener.onCancel(platform);
        }
    }
}
