/*
 * Dialog button listener for giving up on a permission. On click it dismisses the dialog, finds
 * the GrantedResult stored under requestCode and runs it on the UI thread with false; unknown
 * codes are ignored.
 */
package com.jalsalio.baselibrary.ui.activity;

import android.content.DialogInterface;

class RequestDeniedListener implements DialogInterface.OnClickListener {

    final BaseActivity activity;
    final int requestCode;

    RequestDeniedListener(BaseActivity activity, int requestCode){
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        BaseActivity.GrantedResult result = activity.mPermissions.get(requestCode);
        if (result == null) {
            return;
        }
        result.mGranted = false;
        activity.runOnUiThread(result);
    }
}
