/*
 * Edits profile fields through UserServiceImpl and uploads a file through UploadServiceImpl,
 * reporting each through a separate UserInfoView callback. Both methods show loading first. The
 * logo passed to editUser is a plain parameter and is not tied here to the upload result.
 */
package com.kl.klapp.mine.presenter

import com.kl.klapp.mine.presenter.view.UserInfoView
import com.kl.klapp.mine.service.impl.UploadServiceImpl
import com.kl.klapp.mine.service.impl.UserServiceImpl
import com.jalsalio.base.presenter.BasePresenter
import com.jalsalio.net.ext.execute
import com.jalsalio.net.rx.BaseSubscriber
import java.io.File

class UserInfoPresenter : BasePresenter<UserInfoView>() {
    fun editUser(name: String, certId: String, sex: String, nickname: String, logo: String, merCode: String) {
        mView.showLoading()
        val observable = UserServiceImpl().editUser(name, certId, sex, nickname, logo, merCode)
        observable.execute(object : BaseSubscriber<String>(mView) {
            override fun onNext(t: String?) {
                // The response is ignored, and any onNext yields the fixed success message.
                mView.onEditUserResult("修改成功")
            }

        })
    }

    fun uploadFile(file: File, merCode: String) {
        mView.showLoading()
        val observable = UploadServiceImpl().uploadFile(file, merCode)
        observable.execute(object : BaseSubscriber<String>(mView) {
            override fun onNext(t: String?) {
                // A null upload result goes to onError with code 1003, the same code
                // LogInPresenter uses for an empty body.
                if (t != null) {
                    mView.onUploadFileResult(t)
                } else {
                    mView.onError(1003, "data empty!!")
                }
            }
        })
    }
}
