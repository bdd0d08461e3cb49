package com.kl.klapp.mine.permission;

import android.app.Activity;

import com.jalsalio.baselibrary.ui.activity.BaseActivity;

/**
 * Runtime permission request in one chain:
 * {@code PermissionReq.with(activity).permissions(...).result(callback).request()}. The activity
 * must be a BaseActivity, whose requestPermission asks the system and whose
 * onRequestPermissionsResult brings the answer back to the callback.
 */
public class PermissionReq {

    private final Activity mActivity;
    private String[] mPermissions;
    private IPermissionResult mResult;

    private PermissionReq(Activity activity) {
        mActivity = activity;
    }

    public static PermissionReq with(Activity activity) {
        return new PermissionReq(activity);
    }

    public PermissionReq permissions(String... permissions) {
        mPermissions = permissions;
        return this;
    }

    public PermissionReq result(IPermissionResult result) {
        mResult = result;
        return this;
    }

    /**
     * Already granted permissions answer at once (posted to the UI thread); otherwise the system
     * dialog decides.
     */
    public void request() {
        ((BaseActivity) mActivity).requestPermission(mPermissions, "", new BaseActivity.GrantedResult() {
            @Override
            public void onResult(boolean granted) {
                if (mResult == null) {
                    return;
                }
                if (granted) {
                    mResult.onGranted();
                } else {
                    mResult.onDenied();
                }
            }
        });
    }
}
