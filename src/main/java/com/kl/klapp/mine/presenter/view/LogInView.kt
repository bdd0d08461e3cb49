/*
 * View callback that receives the parsed login response bean after logging in.
 */
package com.kl.klapp.mine.presenter.view

import com.jalsalio.base.presenter.view.BaseView
import com.jalsalio.baselibrary.bean.LoginRspBean

interface  LogInView:BaseView {
    /**
     * 登录结果
     */
    open fun onLogInResult(result: LoginRspBean)

}
