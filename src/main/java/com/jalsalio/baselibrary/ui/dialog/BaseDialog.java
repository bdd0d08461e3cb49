package com.jalsalio.baselibrary.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.jalsalio.baselibrary.utils.toast.ToastUtils;

/**
 * Base of the app's dialogs. When first shown it sets getContentLayout(), binds the views and
 * calls initData().
 */
public abstract class BaseDialog extends Dialog {

    /**
     * The context the dialog was made with, when it is an Activity; otherwise null.
     */
    protected Activity mActivity;

    public BaseDialog(Context context) {
        super(context);
        mActivity = context instanceof Activity ? (Activity) context : null;
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        mActivity = context instanceof Activity ? (Activity) context : null;
    }

    protected abstract int getContentLayout();

    protected void toast(String msg) {
        ToastUtils.showShort(getContext(), msg);
    }

    protected abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentLayout());
        ButterKnife.bind(this);
        initData();
    }
}
