package com.kl.klapp.mine.presenter.view

import com.jalsalio.base.presenter.view.BaseView

/**
 * 用户编辑信息视图层接口
 */
interface UserInfoView : BaseView {
    /**
     * 编辑用户信息
     */
    fun onEditUserResult(result: String);

    /**
     * 上传文件结果
     */
    fun onUploadFileResult(result: String);
}
