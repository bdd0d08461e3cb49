/*
 * View callbacks for the results of checking and requesting a verification code.
 */
package com.kl.klapp.mine.presenter.view

import com.jalsalio.base.presenter.view.BaseView

interface VerifyCodeView: BaseView {

    fun onCheckVerifyCodeResult(result: String);

    fun onGetVerifyCodeResult(result: String);
}
