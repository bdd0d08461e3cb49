/*
 * Sends an SMS verify code and checks it through UserServiceImpl, reporting fixed success messages
 * to VerifyCodeView. The response values are never read.
 */
package com.kl.klapp.mine.presenter

import com.kl.klapp.mine.presenter.view.VerifyCodeView
import com.kl.klapp.mine.service.impl.UserServiceImpl
import com.jalsalio.base.presenter.BasePresenter
import com.jalsalio.net.ext.execute
import com.jalsalio.net.rx.BaseSubscriber

class VerifyCodePresenter : BasePresenter<VerifyCodeView>() {
    fun getVerifyCode(phone: String, identifyCode: String, mercode: String) {
        mView.showLoading()
        // Arguments reach the service in the order phone, mercode, identifyCode, which differs
        // from this method's own parameter order.
        val observable =
                UserServiceImpl().getVerifyCode(phone, mercode, identifyCode)
        observable.execute(object : BaseSubscriber<String>(mView) {
            override fun onNext(t: String?) {
                mView.onGetVerifyCodeResult("验证码发送成功")
            }
        })


    }

    fun checkVerifyCode(phone: String, verifyCode: String, merCode: String) {
        mView.showLoading()
        val observable = UserServiceImpl().checkVerifyCode(phone, verifyCode, merCode)
        observable.execute(object : BaseSubscriber<String>(mView) {
            override fun onNext(t: String?) {
                // Reaching onNext is taken as a passed check, regardless of the returned string.
                mView.onCheckVerifyCodeResult("验证码校验成功")
            }
        })

    }

}
