/*
 * Requests an image identify code and checks it for a merchant through UserServiceImpl, reporting
 * each step to IdentityCodeView. Each method shows loading and then subscribes. Only onNext is
 * overridden, so error handling is whatever BaseSubscriber inherits.
 */
package com.kl.klapp.mine.presenter

import com.kl.klapp.mine.presenter.view.IdentityCodeView
import com.kl.klapp.mine.service.impl.UserServiceImpl
import com.jalsalio.base.presenter.BasePresenter
import com.jalsalio.net.ext.execute
import com.jalsalio.net.rx.BaseSubscriber

class IdentifyCodePresenter : BasePresenter<IdentityCodeView>() {
    fun getIdentifyCode(mercode: String) {
        mView.showLoading()
        val observable = UserServiceImpl().getIdentifyCode(mercode)
        observable.execute(object : BaseSubscriber<String>(mView) {
            override fun onNext(t: String?) {
                // A null code produces no callback at all, so the view gets nothing from onNext in
                // that case.
                if (t != null) {
                    mView.onGetIdentityCodeResult(t)
                }


            }
        })
    }

    fun checkIdentifyCode(code: String, mercode: String) {
        mView.showLoading()
        val observable = UserServiceImpl().checkIdentifyCode(code, mercode)
        observable.execute(object : BaseSubscriber<String>(mView) {
            override fun onNext(t: String?) {
                // The response value is ignored, and any onNext counts as a successful check.
                mView.onCheckIdentityCodeResult("图形验证码校验成功")
            }
        })

    }
}
