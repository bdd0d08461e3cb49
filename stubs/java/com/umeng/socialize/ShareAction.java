// Stand-in for Umeng share (com.umeng.socialize): hands the share to the platform's own app as a
// send Intent; the app's answer comes back through UMShareAPI.onActivityResult.
package com.umeng.socialize;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private final Activity mActivity;
    private UMWeb mWeb;
    private SHARE_MEDIA mPlatform;
    private UMShareListener mListener;

    public ShareAction(Activity activity) {
        mActivity = activity;
    }

    public ShareAction withMedia(UMWeb web) {
        mWeb = web;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        mPlatform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        mListener = listener;
        return this;
    }

    public void share() {
        if (mListener != null) {
            mListener.onStart(mPlatform);
        }
        Intent intent = mWeb.toSendIntent()
                .setPackage(mPlatform == SHARE_MEDIA.QQ || mPlatform == SHARE_MEDIA.QZONE ? "com.tencent.mobileqq" : "com.tencent.mm");
        UMShareAPI api = UMShareAPI.get(mActivity);
        api.waitFor(mPlatform, mListener);
        try {
            mActivity.startActivityForResult(intent, UMShareAPI.REQUEST_SHARE);
        } catch (ActivityNotFoundException e) {
            api.waitFor(null, null);
            if (mListener != null) {
                mListener.onError(mPlatform, e);
            }
        }
    }
}
