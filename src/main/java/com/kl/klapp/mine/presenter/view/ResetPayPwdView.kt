/*
 * View callbacks for the pay-password check and pay-password reset results, both delivered as
 * strings.
 */
package com.kl.klapp.mine.presenter.view

import com.jalsalio.base.presenter.view.BaseView

interface ResetPayPwdView : BaseView {

    fun onCheckPayPwdResult(result: String);

    /**
     * 重置密码
     */
    fun onResetPayPwdResult(result: String);
}
