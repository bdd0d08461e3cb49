/*
 * Logs out for a merchant code through UserServiceImpl and tells LogOutView once a value arrives.
 */
package com.kl.klapp.mine.presenter

import com.kl.klapp.mine.presenter.view.LogOutView
import com.kl.klapp.mine.service.impl.UserServiceImpl
import com.jalsalio.base.presenter.BasePresenter
import com.jalsalio.net.ext.execute
import com.jalsalio.net.rx.BaseSubscriber

class LogOutPresenter: BasePresenter<LogOutView>() {
    fun logOut( merCode: String) {
        mView.showLoading()
        val observable = UserServiceImpl().logOut( merCode)

        observable.execute(object : BaseSubscriber<String>(mView) {
            override fun onNext(t: String?) {
                // The returned string is ignored, and reaching onNext alone signals a completed
                // logout.
                mView.onLogOutResult()
            }
        })
    }
}
