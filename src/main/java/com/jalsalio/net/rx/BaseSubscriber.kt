/*
 * Observer that hides the view's loading indicator on completion or error and reports errors to
 * the BaseView; subclasses override onNext.
 */
package com.jalsalio.net.rx

import android.util.Log

import com.jalsalio.base.presenter.view.BaseView
import com.jalsalio.net.common.ResultCode

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

open class BaseSubscriber<T>(val baseView: BaseView) : Observer<T> {
    override fun onSubscribe(d: Disposable) {
        Log.d("bunny", "onSubscribe: ")
    }

    override fun onNext(data: T?) {
        Log.d("bunny", "onNext: ")
    }

    /**
     * A BaseException keeps its server status. Other errors map to DATA_OTHER, DATA_ERROR or
     * UNKNOW_ERROR, except one whose message is "The item is null", which is passed to onNext as
     * null.
     */
    override fun onError(e: Throwable?) {
        baseView.hideLoading()
        if (e is BaseException) {
            baseView.onError(e.status, e.msg)
        } else if (e != null) {
            if (e.message.isNullOrEmpty()) {
                baseView.onError(ResultCode.DATA_OTHER, "data other error！！")
            } else if (e.message == "The item is null") {
                onNext(null as T)
            } else {
                baseView.onError(ResultCode.DATA_ERROR, e.message.toString())
            }
        } else {
            baseView.onError(ResultCode.UNKNOW_ERROR, "unknown error！！")
        }
    }

    override fun onComplete() {
        baseView.hideLoading()
    }
}
