package com.kl.klapp.mine.presenter.view

import com.jalsalio.base.presenter.view.BaseView

/**
 * 登出视图层接口
 */
interface LogOutView : BaseView {
    /**
     * 登出结果
     */
    fun onLogOutResult()
}
