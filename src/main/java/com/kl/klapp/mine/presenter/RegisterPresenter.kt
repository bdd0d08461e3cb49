/*
 * Registers a user through UserServiceImpl and reports success to RegisterView. Both overloads
 * share the same request and callback. The overload taking a BaseActivity first runs checkNetWork
 * and stops early when that returns false.
 */
package com.kl.klapp.mine.presenter

import android.content.Context
import com.kl.klapp.mine.presenter.view.RegisterView
import com.kl.klapp.mine.service.impl.UserServiceImpl
import com.jalsalio.base.presenter.BasePresenter
import com.jalsalio.baselibrary.ui.activity.BaseActivity
import com.jalsalio.net.ext.execute
import com.jalsalio.net.rx.BaseSubscriber

class RegisterPresenter : BasePresenter<RegisterView>() {

    fun register(phone: String, pwd: String, verifyCode: String, deviceName: String, mercode: String) {
        mView.showLoading()
        val observable =
                UserServiceImpl().register(phone, pwd, verifyCode, deviceName, mercode)
        observable.execute(object : BaseSubscriber<Boolean>(mView) {
            override fun onNext(t: Boolean?) {
                // Only an explicit true reaches the view, and false or null leaves onNext silent.
                if (t == true) {
                    mView.onRegisterResult("注册成功")
                }
            }
        })
    }

    fun register(phone: String, pwd: String, verifyCode: String, deviceName: String, mercode: String, activity: BaseActivity) {
        // This return happens before showLoading, so a failed check shows no loading indicator and
        // sends no request.
        if (!checkNetWork(activity as Context)) return
        mView.showLoading()
        val observable =
                UserServiceImpl().register(phone, pwd, verifyCode, deviceName, mercode)
        observable.execute(object : BaseSubscriber<Boolean>(mView) {
            override fun onNext(t: Boolean?) {
                if (t == true) {
                    mView.onRegisterResult("注册成功")
                }
            }
        })
    }


}
