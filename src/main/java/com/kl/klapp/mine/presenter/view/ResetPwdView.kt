/*
 * View callback that delivers the string result of a password reset.
 */
package com.kl.klapp.mine.presenter.view

import com.jalsalio.base.presenter.view.BaseView

interface ResetPwdView : BaseView {
    /**
     * 重置密码
     */
    fun onResetPwdResult(result: String);
}
