/*
 * Changes and verifies the payment password through UserServiceImpl and reports fixed success
 * messages to ResetPayPwdView. resetPayPwd needs the old payment password plus an SMS phone and
 * code. resetPayPwd_ drops the old password, and checkPayPwd only verifies one password. Responses
 * are typed Any and never read.
 */
package com.kl.klapp.mine.presenter

import com.kl.klapp.mine.presenter.view.ResetPayPwdView
import com.kl.klapp.mine.service.impl.UserServiceImpl
import com.jalsalio.base.presenter.BasePresenter
import com.jalsalio.net.ext.execute
import com.jalsalio.net.rx.BaseSubscriber

class ResetPayPwdPresenter : BasePresenter<ResetPayPwdView>() {

    /**
     * 重设支付密码
     */
    fun resetPayPwd(paypwd: String, oldPayPwd: String, smsphone: String, smscode: String, merCode: String) {
        mView.showLoading()
        val observable =
                UserServiceImpl().resetPayPwd(paypwd, oldPayPwd, smsphone, smscode, merCode)
        observable.execute(object : BaseSubscriber<Any>(mView) {
            override fun onNext(t: Any?) {
                // Any onNext, whatever its value, is treated as success.
                mView.onResetPayPwdResult("支付密码修改成功")
            }

        })

    }

    fun checkPayPwd(paypwd: String, merCode: String) {
        mView.showLoading()
        val observable =
                UserServiceImpl().checkPayPwd(paypwd, merCode)
        observable.execute(object : BaseSubscriber<Any>(mView) {
            override fun onNext(t: Any?) {
                // As with the reset, the value is not inspected, and reaching onNext means the
                // check passed.
                mView.onCheckPayPwdResult("支付密码验证成功")
            }
        })

    }

    /**
     * 更新支付密码（无需旧密码）
     */
    fun resetPayPwd_(paypwd: String, smsphone: String, smscode: String, merCode: String) {
        mView.showLoading()
        val observable =
                UserServiceImpl().resetPayPwd_(paypwd, smsphone, smscode, merCode)
        observable.execute(object : BaseSubscriber<Any>(mView) {
            override fun onNext(t: Any?) {
                // This shares the callback and message with resetPayPwd, so the view cannot tell
                // which path ran.
                mView.onResetPayPwdResult("支付密码修改成功")
            }

        })


    }
}
