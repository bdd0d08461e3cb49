/*
 * Implements UserService by building a new UserRepository on every call and passing the arguments
 * straight through in the same order. Each result is adapted by convert(), or by convertBoolean()
 * for registration, to the Observable type the interface declares. The class holds no fields, so
 * calls share no state, and this layer itself imposes no call order.
 */
package com.kl.klapp.mine.service.impl

import com.kl.klapp.mine.data.respoitory.UserRepository
import com.kl.klapp.mine.service.UserService
import com.jalsalio.baselibrary.bean.LoginRspBean
import com.jalsalio.baselibrary.bean.PromptTextBean
import com.jalsalio.net.ext.convert
import com.jalsalio.net.ext.convertBoolean
import io.reactivex.Observable

class UserServiceImpl : UserService {

    override fun register(phone: String, pwd: String,
                          verifyCode: String, deviceName: String, merCode: String): Observable<Boolean> {

        // Registration alone uses convertBoolean, which matches the Observable<Boolean> that
        // UserService declares.
        return UserRepository().register(phone, pwd, verifyCode, deviceName, merCode).convertBoolean();
    }

    override fun getIdentifyCode(merCode: String): Observable<String> {

        return UserRepository().getIdentifyCode(merCode).convert();
    }

    override fun checkIdentifyCode(code: String, merCode: String): Observable<String> {

        // Mirrors getIdentifyCode: the code to check goes first, then merCode.
        return UserRepository().checkIdentifyCode(code, merCode).convert();
    }

    override fun getVerifyCode(phone: String, merCode: String, identifyCode: String): Observable<String> {

        // The arguments keep the interface order of phone, merCode, then identifyCode, and the
        // repository receives them unchanged.
        return UserRepository().getVerifyCode(phone, merCode, identifyCode).convert();
    }

    override fun checkVerifyCode(phone: String, verifyCode: String, merCode: String): Observable<String> {

        return UserRepository().checkVerifyCode(phone, verifyCode, merCode).convert();
    }

    override fun login(phone: String, pwd: String, deviceName: String,
                       androidId: String, rid: String, merCode: String): Observable<LoginRspBean> {

        // androidId and rid are passed on as given; this layer does no validation or defaulting of
        // any argument.
        return UserRepository().login(phone, pwd, deviceName, androidId, rid, merCode).convert();
    }

    override fun logOut(merCode: String): Observable<String> {

        return UserRepository().logOut(merCode).convert();
    }

    override fun editUser(name: String, certId: String, sex: String, nickname: String, logo: String, merCode: String): Observable<String> {

        return UserRepository().editUser(name, certId, sex, nickname, logo, merCode).convert();
    }

    override fun resetPwdByPwd(password: String, oldPassword: String, smsphone: String,  smscode: String, merCode: String): Observable<Any> {

        // The Any result type gives subscribers no typed payload to read.
        return UserRepository().resetPwdByPwd(password, oldPassword, smsphone,  smscode, merCode).convert();
    }

    override fun resetPwdByPin(phone: String, msgCode: String, pasword: String, merCode: String): Observable<String> {

        return UserRepository().resetPwdByPin(phone, msgCode, pasword, merCode).convert();
    }

    override fun getFaq(groupId: String, merCode: String): Observable<List<PromptTextBean>> {

        // Here convert() yields a list of PromptTextBean, which is the type FaqView.onFaqResult
        // expects.
        return UserRepository().getFaq(groupId, merCode).convert();
    }

    override fun getUseGuide(merCode: String): Observable<List<String>> {

        // The list of strings matches what UseGuideView.onUseGuideResult takes.
        return UserRepository().getUseGuide(merCode).convert();
    }

    override fun resetPayPwd(paypwd: String, oldPayPwd: String, smsphone: String, smscode: String, merCode: String): Observable<Any> {

        return UserRepository().resetPayPwd(paypwd, oldPayPwd, smsphone, smscode, merCode).convert();
    }

    override fun checkPayPwd(paypwd: String, merCode: String): Observable<Any> {

        return UserRepository().checkPayPwd(paypwd, merCode).convert();
    }

    override fun resetPayPwd_(paypwd: String, smsphone: String, smscode: String, merCode: String): Observable<Any> {

        // Same as resetPayPwd but without oldPayPwd; the four arguments reach the repository
        // unchanged.
        return UserRepository().resetPayPwd_(paypwd, smsphone, smscode, merCode).convert();
    }
}
