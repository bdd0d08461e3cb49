/*
 * Sends login credentials, device details and a merchant code to UserServiceImpl and passes the
 * resulting LoginRspBean to LogInView.
 */
package com.kl.klapp.mine.presenter

import com.kl.klapp.mine.presenter.view.LogInView
import com.kl.klapp.mine.service.impl.UserServiceImpl
import com.jalsalio.base.presenter.BasePresenter
import com.jalsalio.baselibrary.bean.LoginRspBean
import com.jalsalio.net.ext.execute
import com.jalsalio.net.rx.BaseSubscriber

class LogInPresenter : BasePresenter<LogInView>() {

    fun login(phone: String, pwd: String, deviceName: String, androidId: String, rid: String, merCode: String) {
        mView.showLoading()
        val observable =
                UserServiceImpl().login(phone, pwd, deviceName, androidId, rid, merCode)
        observable.execute(object : BaseSubscriber<LoginRspBean>(mView) {
            override fun onNext(t: LoginRspBean?) {
                // A null body is reported through onError with code 1003 instead of onLogInResult,
                // so the view never receives a null bean.
                if (t != null) {
                    mView.onLogInResult(t)
                } else {
                    mView.onError(1003, "data empty!!")
                }
            }
        })
    }

}
