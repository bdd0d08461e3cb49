/*
 * Abstract base for MVP activities that connects BaseView callbacks to shared UI helpers. onCreate
 * calls injectComponent before super.onCreate, so anything the subclass sets up there exists
 * before BaseActivity's own onCreate runs. Loading requests show or dismiss the WaitingDialogUtil
 * dialog on mActivity, and errors pass only the message to toast.
 */
package com.jalsalio.baselibrary.ui.activity

import android.os.Bundle
import com.jalsalio.base.presenter.BasePresenter
import com.jalsalio.base.presenter.view.BaseView
import com.jalsalio.base.widget.progress.ProgressLoadingK
import com.jalsalio.baselibrary.utils.waitingdialog.WaitingDialogUtil

abstract class BaseMvpActivity<T : BasePresenter<*>> : BaseActivity(), BaseView {

    /**
     * lateinit, so reading it before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var mPresenter: T

    private var mLoadingDialog: ProgressLoadingK? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so injected objects exist during the base class setup.
        injectComponent()
        super.onCreate(savedInstanceState)
        mLoadingDialog = ProgressLoadingK.create(this)
    }


    override fun showLoading() {
        WaitingDialogUtil.getInstance().showWaiting(this.mActivity)
    }

    override fun hideLoading() {
        WaitingDialogUtil.getInstance().dismissWaiting(this.mActivity)

    }

    /**
     * The status code is ignored, and only msg is passed to toast.
     */
    override fun onError(status: Int, msg: String) {
        toast(msg)
    }

    abstract fun injectComponent()


}
