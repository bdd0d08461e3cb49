/*
 * Resets the login password through UserServiceImpl and notifies ResetPwdView. The reset uses
 * either the old password plus an SMS phone and code, or a phone and SMS code alone.
 */
package com.kl.klapp.mine.presenter

import com.kl.klapp.mine.presenter.view.ResetPwdView
import com.kl.klapp.mine.service.impl.UserServiceImpl
import com.jalsalio.base.presenter.BasePresenter
import com.jalsalio.net.ext.execute
import com.jalsalio.net.rx.BaseSubscriber

/**
 *Description: 重设登录密码Presenter
 */
class ResetPwdPresenter : BasePresenter<ResetPwdView>() {
    //旧密码修改
    fun resetPwdByPwd(password: String, oldPassword: String, smsphone: String, smscode: String, merCode: String) {
        mView.showLoading()
        val observable =
                UserServiceImpl().resetPwdByPwd(password, oldPassword, smsphone, smscode, merCode)
        observable.execute(object : BaseSubscriber<Any>(mView) {
            override fun onNext(t: Any?) {
                // An empty string is passed as the message, and the response body is ignored.
                mView.onResetPwdResult("")
            }

        })
    }

    //手机验证码修改
    fun resetPwdByPin(phone: String, msgCode: String, pasword: String, merCode: String) {
        mView.showLoading()
        val observable =
                UserServiceImpl().resetPwdByPin(phone, msgCode, pasword, merCode)
        observable.execute(object : BaseSubscriber<String>(mView) {
            override fun onNext(t: String?) {
                // This path subscribes for String rather than Any, but it likewise ignores the
                // value and sends the same empty message.
                mView.onResetPwdResult("")
            }
        })

    }
}
