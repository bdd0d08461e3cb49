/*
 * Dialog button listener that repeats a permission request. On click it re-requests the stored
 * array with the same code, so the answer returns to BaseActivity.onRequestPermissionsResult and
 * reaches the same GrantedResult; below API 23 it does nothing.
 */
package com.jalsalio.baselibrary.ui.activity;

import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.os.Build;

class PermissionRetryListener implements DialogInterface.OnClickListener {

    final BaseActivity activity;
    final String[] permissionTemp;
    final int requestCode;

    PermissionRetryListener(BaseActivity activity, String[] permissionTemp, int requestCode){
        this.activity = activity;
        this.permissionTemp = permissionTemp;
        this.requestCode = requestCode;
    }

    @TargetApi(value = Build.VERSION_CODES.M)
    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (Build.VERSION.SDK_INT >= 23) {
            activity.requestPermissions(permissionTemp, requestCode);
        }
    }
}
