/*
 * Declares the Retrofit calls for captcha, login, registration, SMS codes, password and payment
 * password changes, profile edits, logout, the usage guide and FAQ. Each method returns an
 * Observable of BaseRsp, typed String for most, Any for resetPwdByPwd and the three payment
 * password calls, and a List for the guide and FAQ. Four request shapes are used: @Query values on
 * GET, @Field values in url-encoded POST forms, a single "param" multipart part for login, and an
 * object body for getIdentifyCode.
 */
package com.kl.klapp.mine.data.api

import com.kl.klapp.mine.data.protocol.IdentifyCodeReq
import com.jalsalio.baselibrary.bean.LoginRspBean
import com.jalsalio.baselibrary.bean.PromptTextBean
import com.jalsalio.net.protocol.BaseRsp
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * Every path begins with a slash, so Retrofit resolves it against the host of the base URL and
 * drops any path the base URL has. All parameters are Strings, so argument order is the only
 * guard: getVerifyCode takes phone, merCode, code, while checkVerifyCode takes phone, code,
 * merCode.
 */
interface UserApi {

    @POST("/bang/ali/common/genrageImage")
    fun getIdentifyCode(@Body req: IdentifyCodeReq):Observable<BaseRsp<String>>

    /**
     * 登录接口
     */
    @Multipart
    @POST("/bang/common/appLogin")
    fun login(@Part("param") param: RequestBody): Observable<BaseRsp<LoginRspBean>>
    /**
     * 注册接口
     */
    @FormUrlEncoded
    @POST("/bang/common/registerAppUserInfo")
    fun register(@Field("phone") phone: String,
                 @Field("password") pwd: String,
                 @Field("verifCode") verifyCode: String,
                @Field("devicename") devicename: String,
                 @Field("merCode") merCode: String):Observable<BaseRsp<String>>


    /**
     * 获取验证码
     */
    @GET("/bang/common/sendSmsCode")
    fun getVerifyCode(@Query("phone")phone:String,
                      @Query("merCode")merCode: String,
                      @Query("code")code:String):Observable<BaseRsp<String>>

    @GET("/bang/common/isPwdPay")
    fun checkVerifyCode(@Query("phone")phone:String,
                        @Query("paycode")verifCode:String,
                        @Query("merCode")merCode: String):Observable<BaseRsp<String>>


    /**
     * Sends the code the user typed, together with merCode, as GET query values; the result
     * arrives as a BaseRsp holding a String.
     */
    @GET("/bang/ali/common/checkVerCode")
    fun checkIdentifyCode(@Query("code")code:String,
                        @Query("merCode")merCode: String):Observable<BaseRsp<String>>

    /**
     * Carries only merCode; the method itself adds nothing that names the user being logged out.
     */
    @GET("/bang/sysAppExit")
    fun logOut(@Query("merCode") merCode: String):Observable<BaseRsp<String>>


    /**
     * 编辑用户信息+/bang/user/modifyAppUserInfo
     */
    @FormUrlEncoded
    @POST("/bang/user/modifyAppUserInfo")
    fun editUser(@Field("name") name: String,
                 @Field("certId") certId: String,
                 @Field("sex") sex: String,
                 @Field("nickname") nickname: String,
                 @Field("logo") logo: String,
                 @Field("merCode") merCode: String):Observable<BaseRsp<String>>

    /**
     * 通过修改密码来重置密码
     */
    @FormUrlEncoded
    @POST("/bang/user/setupPwd")
    fun resetPwdByPwd(@Field("password") password: String,
                      @Field("oldPassword") oldPassword: String,
                      @Field("smsphone") smsphone: String,
                      @Field("smscode") smscode: String,
                      @Field("merCode") merCode: String):Observable<BaseRsp<Any>>

    /**
     * 通过动态码来重置密码
     */
    @FormUrlEncoded
    @POST("/bang/common/resetPwd")
    fun resetPwdByPin(@Field("phone") phone: String,
                      @Field("msgCode") msgCode: String,
                      @Field("pasword") pasword: String,
                      @Field("merCode") merCode: String):Observable<BaseRsp<String>>

    /**
     * 获取使用说明
     */
    @GET("/bang/common/findHelpUrl")
    fun getUseGuide(@Query("merCode") merCode: String):Observable<BaseRsp<List<String>>>

    /**
     * 获取FAQ
     */
    @FormUrlEncoded
    @POST("/bang/user/commonProblems")
    fun getFaq(@Field("groupId") groupId: String,
               @Field("merCode") merCode: String):Observable<BaseRsp<List<PromptTextBean>>>

    /**
     * 重置支付密码
     * paypwd	String	修改后的密码
     * oldPayPwd	String	当前支付密码
     * smsphone	String	手机号码
     * smscode	String	验证码
     */
    @FormUrlEncoded
    @POST("/bang/user/setupPayPwd")
    fun resetPayPwd(@Field("paypwd") paypwd: String,
                    @Field("oldPayPwd") oldPwd: String,
                    @Field("smsphone") smsphone: String,
                    @Field("smscode") smscode: String,
                    @Field("merCode") merCode: String):Observable<BaseRsp<Any>>

    /**
     * 核对密码
     */
    @FormUrlEncoded
    @POST("/bang/user/verifyPayPwd")
    fun checkPayPwd(@Field("paypwd") paypwd: String,
                    @Field("merCode") merCode: String):Observable<BaseRsp<Any>>

    /**
     * 忘记密码重置支付密码
     *  /bang/common/forgetPayPwd
     */
    @FormUrlEncoded
    @POST("/bang/common/forgetPayPwd")
    fun resetPayPwd_(@Field("paypwd") paypwd: String,
                     @Field("smsphone") smsphone: String,
                     @Field("smscode") smscode: String,
                     @Field("merCode") merCode: String):Observable<BaseRsp<Any>>

}
