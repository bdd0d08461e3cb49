/*
 * Wraps each UserApi call in a method that creates a Retrofit proxy from RetrofitFactory.instance
 * and returns the call's Observable unchanged, so callers pass plain strings and subscribe
 * themselves. Only login does more: it packs its six values into a LoginReqEntity, turns that into
 * JSON with Gson and sends the text as the single "param" multipart part. The class holds no
 * state, so its methods do not depend on one another or on the order they are called in.
 */
package com.kl.klapp.mine.data.respoitory

import com.google.gson.Gson
import com.kl.klapp.mine.data.api.UserApi
import com.kl.klapp.mine.data.protocol.IdentifyCodeReq
import com.jalsalio.baselibrary.bean.LoginReqEntity
import com.jalsalio.baselibrary.bean.LoginRspBean
import com.jalsalio.baselibrary.bean.PromptTextBean
import com.jalsalio.baselibrary.net.RetrofitFactory
import com.jalsalio.net.protocol.BaseRsp
import io.reactivex.Observable
import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * Has no fields; each method reaches the network only through the UserApi proxy it builds, so
 * nothing is cached between calls.
 */
class UserRepository {

    fun register(phone: String,
                 pwd: String,
                 verifyCode: String,
                 deviceName:String,
                 merCode: String):Observable<BaseRsp<String>>{
        // A proxy is created per call and not kept, so RetrofitFactory.instance is read afresh
        // each time a request is built.
        val apiWrapper=RetrofitFactory.instance.create(UserApi::class.java)
        return apiWrapper.register(phone,pwd,verifyCode,deviceName,merCode)
    }

    /**
     * 获取图形验证码
     */
    fun getIdentifyCode(merCode:String):Observable<BaseRsp<String>>{
        val api=RetrofitFactory.instance.create(UserApi::class.java)

        // merCode is wrapped in the request object here, not passed as a query or form value as in
        // the other methods.
        return api.getIdentifyCode(IdentifyCodeReq(merCode))
    }

    /**
     * 校验图形验证码
     */
    fun checkIdentifyCode(code:String,merCode: String):Observable<BaseRsp<String>>{
        val api=RetrofitFactory.instance.create(UserApi::class.java)

        return api.checkIdentifyCode(code,merCode)
    }

    /**
     * 发送验证码
     */
    fun getVerifyCode(phone:String,
                      merCode:String,
                      verifyCode:String):Observable<BaseRsp<String>>{
        val apiWrapper=RetrofitFactory.instance.create(UserApi::class.java)
        // Arguments are forwarded in UserApi's order phone, merCode, code; since all are Strings,
        // a swapped pair still compiles and would send each value under the other's name.
        return apiWrapper.getVerifyCode(phone,merCode,verifyCode)
    }

    /**
     * 判断验证码是否正确
     */
    fun checkVerifyCode(phone:String,
                        verifyCode:String,
                        merCode: String):Observable<BaseRsp<String>>{
        val apiWrapper=RetrofitFactory.instance.create(UserApi::class.java)
        // The order here is phone, code, merCode, unlike getVerifyCode; the code goes out as the
        // "paycode" query value of isPwdPay.
        return apiWrapper.checkVerifyCode(phone,verifyCode,merCode)
    }

    fun login(phone: String,
              password: String,
              devicename: String,
              androidId: String,
              registrationidandroid: String,
              merCode: String):Observable<BaseRsp<LoginRspBean>>{

        // The six arguments are copied one by one into the entity, so the JSON carries whatever
        // names LoginReqEntity's properties serialize to.
        val loginReqBean= LoginReqEntity()
        loginReqBean.phone=phone
        loginReqBean.password=password
        loginReqBean.devicename=devicename
        loginReqBean.androidId=androidId
        loginReqBean.registrationidandroid=registrationidandroid
        loginReqBean.merCode=merCode

        val param=Gson().toJson(loginReqBean)
        // This media type labels only the "param" part; its charset=utf-8 makes OkHttp encode the
        // JSON string as UTF-8 when creating the body.
        val mediaType = MediaType.parse("multipart/form-data; charset=utf-8")
        val requestBody = RequestBody.create(mediaType, param)
        val apiWrapper=RetrofitFactory.instance.create(UserApi::class.java)

        return apiWrapper.login(requestBody)
    }

    /**
     * Only merCode is passed; nothing identifying the user is added by this method.
     */
    fun logOut(merCode: String):Observable<BaseRsp<String>>{

        val api=RetrofitFactory.instance.create(UserApi::class.java)

        return api.logOut(merCode)
    }

    /**
     * 编辑用户信息
     */
    fun editUser(name: String,
                 certId: String,
                 sex: String,
                 nickname: String,
                 logo: String,
                 merCode: String):Observable<BaseRsp<String>>{
        val api=RetrofitFactory.instance.create(UserApi::class.java)

        return api.editUser(name,certId,sex,nickname,logo,merCode)
    }

    /**
     * 通过修改密码来重置密码
     */
    fun resetPwdByPwd(password: String,
                      oldPassword: String,
                      smsphone: String,
                      smscode: String,
                      merCode: String):Observable<BaseRsp<Any>>{
        val api = RetrofitFactory.instance.create(UserApi::class.java)

        return api.resetPwdByPwd(password,oldPassword,smsphone,smscode,merCode)
    }

    /**
     * 通过动态码来重置密码
     */
    fun resetPwdByPin(phone: String,
                      msgCode: String,
                      pasword: String,
                      merCode: String):Observable<BaseRsp<String>>{
        val api = RetrofitFactory.instance.create(UserApi::class.java)

        // pasword is forwarded to the form field spelled the same way, as UserApi declares it.
        return api.resetPwdByPin(phone,msgCode,pasword,merCode)
    }

    fun getUseGuide(merCode: String):Observable<BaseRsp<List<String>>>{
        val api = RetrofitFactory.instance.create(UserApi::class.java)

        return api.getUseGuide(merCode)
    }

    fun getFaq(groupId: String,merCode: String):Observable<BaseRsp<List<PromptTextBean>>>{
        val api = RetrofitFactory.instance.create(UserApi::class.java)

        return api.getFaq(groupId,merCode)
    }

    /**
     * 重置支付密码
     */
    fun resetPayPwd(paypwd: String,
                    oldPayPwd: String,
                    smsphone: String,
                    smscode: String,
                    merCode: String):Observable<BaseRsp<Any>>{
        val api = RetrofitFactory.instance.create(UserApi::class.java)

        // Sends the new and current payment passwords together with the SMS phone and code in one
        // url-encoded form.
        return api.resetPayPwd(paypwd,oldPayPwd,smsphone,smscode,merCode)
    }

    /**
     * 核对密码
     */
    fun checkPayPwd(paypwd: String,merCode: String):Observable<BaseRsp<Any>>{
        val api = RetrofitFactory.instance.create(UserApi::class.java)

        return api.checkPayPwd(paypwd,merCode)
    }

    /**
     * 忘记密码重置支付密码
     */
    fun resetPayPwd_(paypwd: String,
                     smsphone: String,
                     smscode: String,
                     merCode: String):Observable<BaseRsp<Any>>{
        val api = RetrofitFactory.instance.create(UserApi::class.java)

        // Unlike resetPayPwd, no current payment password is sent; only the SMS phone and code go
        // with the new one.
        return api.resetPayPwd_(paypwd,smsphone,smscode,merCode)
    }


}
