/*
 * View callback that delivers the string result of a registration request.
 */
package com.kl.klapp.mine.presenter.view

import com.jalsalio.base.presenter.view.BaseView

interface RegisterView : BaseView {
    /**
     * 注册
     */
    fun onRegisterResult(result: String);

}
