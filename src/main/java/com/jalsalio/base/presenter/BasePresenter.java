package com.jalsalio.base.presenter;

import android.content.Context;

import com.jalsalio.base.presenter.view.BaseView;
import com.jalsalio.net.NetworkUtils;
import com.jalsalio.net.common.ResultCode;

/**
 * Base of the MVP presenters: holds the view that results and errors are reported to.
 */
public class BasePresenter<V extends BaseView> {

    public V mView;

    public void setMView(V view) {
        mView = view;
    }

    /**
     * True when a network is available; otherwise reports NO_NETWORK to the view.
     */
    public boolean checkNetWork(Context context) {
        if (NetworkUtils.isNetWorkAvailable(context)) {
            return true;
        }
        mView.onError(ResultCode.NO_NETWORK, "网络不可用，请检查网络设置");
        return false;
    }
}
