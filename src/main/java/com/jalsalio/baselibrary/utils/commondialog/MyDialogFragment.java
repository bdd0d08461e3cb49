package com.jalsalio.baselibrary.utils.commondialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

/**
 * A confirm dialog: the left button ("确定") and the right one ("取消") go to one shared listener.
 */
public class MyDialogFragment extends DialogFragment {

    private static final String TITLE = "title";
    private static final String MSG = "msg";

    private static OnClickListener sListener;

    public interface OnClickListener {
        void onClick(DialogInterface dialog, boolean isLeftClick);
    }

    public static MyDialogFragment create(Activity activity, String title, String msg) {
        MyDialogFragment fragment = new MyDialogFragment();
        Bundle args = new Bundle();
        args.putString(TITLE, title);
        args.putString(MSG, msg);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The listener of every MyDialogFragment; a later call replaces it.
     */
    public static void setOnClickListener(OnClickListener listener) {
        sListener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle(getArguments().getString(TITLE))
                .setMessage(getArguments().getString(MSG))
                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (sListener != null) {
                            sListener.onClick(dialog, true);
                        }
                    }
                })
                .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (sListener != null) {
                            sListener.onClick(dialog, false);
                        }
                    }
                })
                .create();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Activity activity = getActivity();
        if (activity == null || !activity.isChangingConfigurations()) {
            sListener = null;
        }
    }
}
