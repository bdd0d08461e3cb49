/*
 * View callbacks for the results of checking and fetching an identity code.
 */
package com.kl.klapp.mine.presenter.view

import com.jalsalio.base.presenter.view.BaseView

interface IdentityCodeView: BaseView {

    fun onCheckIdentityCodeResult(result: String);

    fun onGetIdentityCodeResult(result: String);
}
