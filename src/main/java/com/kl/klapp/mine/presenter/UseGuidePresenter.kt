/*
 * Fetches a merchant's use-guide strings through UserServiceImpl and hands them to UseGuideView.
 */
package com.kl.klapp.mine.presenter

import com.kl.klapp.mine.presenter.view.UseGuideView
import com.kl.klapp.mine.service.impl.UserServiceImpl
import com.jalsalio.base.presenter.BasePresenter
import com.jalsalio.net.ext.execute
import com.jalsalio.net.rx.BaseSubscriber

class UseGuidePresenter: BasePresenter<UseGuideView>() {
    fun getUseGuide(merCode: String) {
        mView.showLoading()
        val observable = UserServiceImpl().getUseGuide(merCode)
        observable.execute(object : BaseSubscriber<List<String>>(mView) {
            override fun onNext(t: List<String>?) {
                // Null becomes an empty list, so onUseGuideResult always gets a non-null list,
                // matching the handling in FaqPresenter.
                if (t != null) {
                    mView.onUseGuideResult(t)
                } else {
                    mView.onUseGuideResult(arrayListOf())
                }
            }
        })
    }
}
