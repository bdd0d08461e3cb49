/*
 * Fragment counterpart of the MVP activity base that implements BaseView on top of BaseFragment.
 * Loading requests show or dismiss the shared WaitingDialogUtil dialog on _mActivity. Errors pass
 * only the message text to toast.
 */
package com.jalsalio.baselibrary.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jalsalio.base.presenter.BasePresenter
import com.jalsalio.base.presenter.view.BaseView
import com.jalsalio.baselibrary.utils.waitingdialog.WaitingDialogUtil

abstract class BaseMvpFragment<T : BasePresenter<*>> : BaseFragment(), BaseView {

    /**
     * lateinit, so reading it before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var mPresenter: T

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Only delegates, so BaseFragment decides which view is returned.
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    abstract fun injectComponent()

    override fun showLoading() {
        WaitingDialogUtil.getInstance().showWaiting(this._mActivity)
    }

    override fun hideLoading() {
        WaitingDialogUtil.getInstance().dismissWaiting(this._mActivity)
    }

    /**
     * status is ignored, so callers cannot tell error kinds apart from what is shown.
     */
    override fun onError(status: Int, msg: String) {
        toast(msg)
    }
}
