/*
 * Kotlin extensions for the network layer. execute and execute_ subscribe an Observable on the io
 * scheduler and deliver results on the main thread. convert and convertBoolean unwrap a BaseRsp so
 * that a status other than 200 becomes a BaseException error, and onClick wraps
 * setOnClickListener.
 */
package com.jalsalio.net.ext

import android.view.View

import com.jalsalio.net.protocol.BaseRsp
import com.jalsalio.net.rx.BaseFunc
import com.jalsalio.net.rx.BaseFuncBoolean
import com.jalsalio.net.rx.BaseSubscriber
import com.jalsalio.net.rx.BaseSubscriber_

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 一些公用的扩展方法
 */

fun <T> Observable<T>.execute(subscriber: BaseSubscriber<T>) {
    // The order of these two operators doesn't matter: subscribeOn picks the thread that does the
    // work, and observeOn picks the thread that receives results.
    observeOn(AndroidSchedulers.mainThread())//发射时回到主线程更新UI
            .subscribeOn(Schedulers.io())//io线程中执行
            .subscribe(subscriber)
}

/**
 * 不需要loading加载框
 */
fun <T> Observable<T>.execute_(subscriber: BaseSubscriber_<T>) {
    observeOn(AndroidSchedulers.mainThread())//发射时回到主线程更新UI
            .subscribeOn(Schedulers.io())//io线程中执行
            .subscribe(subscriber)
}

fun <T> Observable<BaseRsp<T>>.convert(): Observable<T> {
    return this.flatMap(BaseFunc())
}

fun <T> Observable<BaseRsp<T>>.convertBoolean(): Observable<Boolean> {
    return this.flatMap(BaseFuncBoolean())
}

/**
 * View extension
 */
fun View.onClick(listener: View.OnClickListener) {
    this.setOnClickListener(listener)
}

fun View.onClick(method: () -> Unit) {
    this.setOnClickListener { method() }
}
