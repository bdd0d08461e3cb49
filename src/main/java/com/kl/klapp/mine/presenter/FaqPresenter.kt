/*
 * Loads FAQ entries for a group and merchant through UserServiceImpl and hands them to FaqView. A
 * null response becomes an empty list, so the view always receives a list from onNext.
 */
package com.kl.klapp.mine.presenter

import com.kl.klapp.mine.presenter.view.FaqView
import com.kl.klapp.mine.service.impl.UserServiceImpl
import com.jalsalio.base.presenter.BasePresenter
import com.jalsalio.baselibrary.bean.PromptTextBean
import com.jalsalio.net.ext.execute
import com.jalsalio.net.rx.BaseSubscriber

class FaqPresenter: BasePresenter<FaqView>() {

    fun getFaq(groupId: String, merCode: String) {
        mView.showLoading()
        val observable = UserServiceImpl().getFaq(groupId, merCode)
        observable.execute(object : BaseSubscriber<List<PromptTextBean>>(mView) {
            override fun onNext(t: List<PromptTextBean>?) {
                // A null body maps to a new empty ArrayList rather than skipping the callback.
                if (t != null) {
                    mView.onFaqResult(t)
                } else {
                    mView.onFaqResult(arrayListOf())
                }
            }
        })
    }
}
