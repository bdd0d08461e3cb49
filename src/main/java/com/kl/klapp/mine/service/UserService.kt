/*
 * Declares this module's account operations as RxJava Observables, and every one takes a merCode
 * alongside its own inputs. Registration emits a Boolean, login a LoginRspBean, and the FAQ and
 * usage-guide lookups emit lists. resetPwdByPwd and the three pay-password calls emit Any, and the
 * remaining calls emit strings.
 */
package com.kl.klapp.mine.service

import com.jalsalio.baselibrary.bean.LoginRspBean
import com.jalsalio.baselibrary.bean.PromptTextBean
import io.reactivex.Observable

interface UserService {

    /**
     * 注册
     */
    fun register(phone: String, pwd: String,
                 verifyCode: String, deviceName: String, merCode: String): Observable<Boolean>;

    /**
     * 获取随机数
     */
    fun getIdentifyCode(merCode: String): Observable<String>

    /**
     * Checks an identity code that was obtained earlier; getVerifyCode also takes an identifyCode
     * argument alongside the phone.
     */
    fun checkIdentifyCode(code: String, merCode: String): Observable<String>

    /**
     * 获取验证码
     */
    fun getVerifyCode(phone: String, merCode: String, identifyCode: String): Observable<String>

    /**
     * Checks a verification code for the given phone number.
     */
    fun checkVerifyCode(phone: String, verifyCode: String, merCode: String): Observable<String>

    /**
     * 登录
     */
    fun login(phone: String,
              pwd: String, deviceName: String,
              androidId: String, rid: String, merCode: String): Observable<LoginRspBean>

    /**
     * 登出
     */
    fun logOut(merCode: String): Observable<String>

    /**
     * 编辑用户信息
     */
    fun editUser(name: String, certId: String, sex: String, nickname: String,
                 logo: String, merCode: String): Observable<String>

    /**
     * 重置登录密码-通过登录密码
     */
    fun resetPwdByPwd(password: String, oldPassword: String, smsphone: String,
                   smscode: String, merCode: String): Observable<Any>

    /**
     * 重置登录密码-通过短信验证码
     */
    fun resetPwdByPin(phone: String, msgCode: String, pasword: String, merCode: String): Observable<String>

    /**
     * 用户使用说明
     */
    fun getUseGuide(merCode: String): Observable<List<String>>

    /**
     * 常见问题
     */
    fun getFaq(groupId: String, merCode: String): Observable<List<PromptTextBean>>

    /**
     * Resets the pay password using the old pay password plus an SMS phone and code.
     */
    fun resetPayPwd(paypwd: String, oldPayPwd: String, smsphone: String,
                    smscode: String, merCode: String): Observable<Any>

    /**
     * Checks a candidate pay password; it emits Any, so callers get no typed payload.
     */
    fun checkPayPwd(paypwd: String, merCode: String): Observable<Any>

    /**
     * Resets the pay password with only an SMS phone and code; unlike resetPayPwd, it takes no old
     * pay password.
     */
    fun resetPayPwd_(paypwd: String, smsphone: String,
                    smscode: String, merCode: String): Observable<Any>

}
