/*
 * Drives a sign-up screen that talks to the server through four presenters. On open it loads a
 * Base64 image code. Sending the SMS code first checks the phone and image code, then starts a
 * 60-second countdown. Submitting checks every field, encrypts the password and calls the register
 * presenter. On success it logs in with the same phone and password, saves the login result in a
 * global variable and in preferences, opens the main screen and closes itself. The input fields
 * are copied into member fields only by the two check methods, and the later network callbacks
 * read those copies.
 */
package com.kl.klapp.mine.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import android.view.View

import cn.jpush.android.api.JPushInterface

import com.bumptech.glide.Glide
import com.kl.klapp.mine.R
import com.kl.klapp.mine.presenter.IdentifyCodePresenter
import com.kl.klapp.mine.presenter.LogInPresenter
import com.kl.klapp.mine.presenter.RegisterPresenter
import com.kl.klapp.mine.presenter.VerifyCodePresenter
import com.kl.klapp.mine.presenter.view.IdentityCodeView
import com.kl.klapp.mine.presenter.view.LogInView
import com.kl.klapp.mine.presenter.view.RegisterView
import com.kl.klapp.mine.presenter.view.VerifyCodeView
import com.jalsalio.base.util.SystemUtil
import com.jalsalio.baselibrary.bean.LoginRspBean
import com.jalsalio.baselibrary.common.AppConstants
import com.jalsalio.baselibrary.ui.activity.BaseMvpActivity
import com.jalsalio.baselibrary.utils.EncryptionUtil
import com.jalsalio.baselibrary.utils.RegexUtils
import com.jalsalio.baselibrary.utils.qrcode.LocalQRCodeUtil
import com.jalsalio.log.AppLogger
import com.jalsalio.tool.AppUtils
import com.jalsalio.tool.sp.AppPrefsUtils
import com.jalsalio.tool.timer.CountDownUtil

import kotlinx.android.synthetic.main.fragment_register.*

/**
 * 注册页
 */
class RegisterActivity : BaseMvpActivity<RegisterPresenter>(), IdentityCodeView, VerifyCodeView, RegisterView, LogInView, View.OnClickListener {

    // These four fields hold what the inputs contained at the last check, not their live text. The
    // success callbacks send the copied values to the server.
    private var mIdentifyCode: String? = null//图形验证码
    private var mPhoneNum: String? = null//手机号
    private var mVerifyCode: String? = null//验证码
    private var mPwd: String? = null//密码

    // Created on the first successful send and reused afterwards. It is cancelled and dropped in
    // onDestroy.
    private var countDownUtil: CountDownUtil? = null//60秒倒计时

    override fun setLayout(): Any {
        return R.layout.fragment_register
    }

    override fun injectComponent() {
        // Only registration goes through mPresenter. The image-code, SMS-code and login presenters
        // are created fresh for each call.
        mPresenter = RegisterPresenter()
        mPresenter.setMView(this)
    }

    override fun showLoading() {
        super.showLoading()
        AppLogger.d("showLoading: ")
    }
    override fun hideLoading() {
        super.hideLoading()
        AppLogger.d("hideLoading: ")
    }

    override fun onError(status: Int, msg: String) {
        super.onError(status, msg)
        AppLogger.d("onError: text is $msg")
    }

    /**
     * 《获取图形验证码》结果回调
     */
    override fun onGetIdentityCodeResult(result: String) {
        // The server result is decoded from Base64 into image bytes, and Glide loads that byte
        // array into the code image view.
        val decode: ByteArray = Base64.decode(result,Base64.DEFAULT)
        Glide.with(mActivity).load(decode).into(mIdentifyCodeIv)
    }

    /**
     * 《检验图形验证码》结果回调
     */
    override fun onCheckIdentityCodeResult(result: String) {
    }

    /**
     * 《发送验证码》结果回调
     */
    override fun onGetVerifyCodeResult(result: String) {
        toast("验证码发送成功")
        // Keeping one instance means a repeated send restarts the same timer. It runs for 60 *
        // 1000 = 60000 ms in 1000 ms steps, which is 60 ticks, and it drives mSendVerifyCodeTv.
        if (countDownUtil == null)
            countDownUtil = CountDownUtil(60 * 1000, 1000, mSendVerifyCodeTv)
        countDownUtil!!.start()
    }

    /**
     * 《检验验证码》结果回调
     */
    override fun onCheckVerifyCodeResult(result: String) {
    }

    override fun onRegisterResult(result: String) {
        toast(result)
        // Automatic login needs mPhoneNum and mPwd from the verifyParams run that came before
        // register(). If either is empty, no login happens and the user stays on this screen.
        if (!TextUtils.isEmpty(mPhoneNum) && !TextUtils.isEmpty(mPwd)) {
            val registrationID = JPushInterface.getRegistrationID(this)
            val mLogInPresenter = LogInPresenter()
            mLogInPresenter.setMView(this)
            // The password goes through the same EncryptionUtil.finalEncrypt as in register(). The
            // JPush registration ID is sent so the account is tied to this device's push channel.
            mLogInPresenter.login(
                mPhoneNum!!,
                EncryptionUtil.finalEncrypt(mPwd)!!,
                "android",
                SystemUtil.getUniqueID(),
                registrationID,
                ""
            )
        }
    }

    override fun onLogInResult(loginRspBean: LoginRspBean) {
        // The global variable is written before the preferences because the read below uses
        // AppConstants.Variable.loginRspBean with !!. It was set just above, so it is not null
        // there.
        AppConstants.Variable.isLogin = true
        AppConstants.Variable.loginRspBean = loginRspBean
        AppPrefsUtils.put("is_login", true)
        AppPrefsUtils.put("isOpen", loginRspBean.isopen)
        AppPrefsUtils.put("userId", loginRspBean.userid)
        AppPrefsUtils.put("authorization", loginRspBean.token)
        AppPrefsUtils.put("password", EncryptionUtil.finalEncrypt(mPwd))
        AppPrefsUtils.put("phone", mPhoneNum)
        AppPrefsUtils.put("nickname", loginRspBean.nickname)
        AppPrefsUtils.put("small_pwd_pay_onoff", loginRspBean.small_pwd_pay_onoff)
        AppPrefsUtils.put("userlogo", loginRspBean.logo)
        AppPrefsUtils.put("id", loginRspBean.id)
        AppPrefsUtils.put("android", loginRspBean.android_id)
        val loginTime = AppConstants.Variable.loginRspBean!!.loginTime
        // Only a non-empty login time is turned into a Long and handed to LocalQRCodeUtil.
        if (!TextUtils.isEmpty(loginTime)) {
            LocalQRCodeUtil.getInstance().calculTime(mActivity, loginTime!!.toLong())
        }
        val mainIntent =
            Intent(AppUtils.getPackageName(mActivity)!! + ".intent.action.MainActivity")
        startActivity(mainIntent)
        // Finishing removes the sign-up screen, so Back does not return to it after login.
        finish()
    }

    override fun onClick(v: View) {
        if (v.id == R.id.mClearAccountTv) {
            mAccountEt.setText("")
        } else if (v.id == R.id.mIdentifyCodeIv) {
            getIdentifyCode()
        } else if (v.id == R.id.mSendVerifyCodeTv) {
            getVerifyCode()
        } else if (v.id == R.id.mLoginTv) {
            // A tap on mLoginTv submits the registration.
            register()
        } else if (v.id == R.id.mRegisterProtocolTv) {
            val bundle = Bundle()
            bundle.putString("URL", "http://cms.example:18909/bankehui.html")
            bundle.putString("TITLE", "服务条款")
            WebViewActivity.startActivity(mActivity, bundle)
        } else if (v.id == R.id.mRegisterPrivacyTv) {
            val bundle = Bundle()
            bundle.putString("URL", "https://ccm.example:18909/agreement.html")
            bundle.putString("TITLE", "隐私协议")
            WebViewActivity.startActivity(mActivity, bundle)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The image code is requested before the listeners are set, so it can appear before the
        // user types.
        getIdentifyCode()//获取图形验证码
        mClearAccountTv.setOnClickListener(this)
        mIdentifyCodeIv.setOnClickListener(this)
        mSendVerifyCodeTv.setOnClickListener(this)
        mLoginTv.setOnClickListener(this)
        mRegisterProtocolTv.setOnClickListener(this)
        mRegisterPrivacyTv.setOnClickListener(this)
    }

    override fun onDestroy() {
        // The timer is cancelled before super.onDestroy so it no longer updates mSendVerifyCodeTv
        // once the screen is gone.
        countDownUtil?.cancel()
        countDownUtil = null
        super.onDestroy()
    }

    /**
     * 获取图形验证码
     */
    fun getIdentifyCode() {
        val mPresenterIdentify = IdentifyCodePresenter()
        // With the view set to this, the result comes back in onGetIdentityCodeResult. A tap on
        // the image repeats this call for a new code.
        mPresenterIdentify.setMView(this)
        mPresenterIdentify.getIdentifyCode("")
    }

    /**
     * 获取验证码
     */
    fun getVerifyCode() {
        // The check also copies the phone and image code into the fields. The !! that follows
        // relies on it having rejected empty values.
        if (verifyVerifyCodeParams()) {
            val mPresenterVerifyCode = VerifyCodePresenter()
            mPresenterVerifyCode.setMView(this)
            mPresenterVerifyCode.getVerifyCode(mPhoneNum!!, mIdentifyCode!!, "")
        }
    }

    /**
     * 注册
     */
    fun register() {
        hideKeyboard()
        // verifyParams repeats the phone and image-code checks first, so a changed phone number is
        // checked again before submitting.
        if (verifyParams()) {
            mPresenter.register(
                mPhoneNum!!,
                EncryptionUtil.finalEncrypt(mPwd)!!,
                mVerifyCode!!,
                "android",
                "",
                this
            )
        }
    }

    /**
     * 参数校验
     */
    private fun verifyParams(): Boolean {

        // The checks run in order and stop at the first failure. Only one field shows an error at
        // a time.
        if (!verifyVerifyCodeParams()) {
            return false
        }
        // Unlike the phone and image code, the SMS code and password are not trimmed.
        mVerifyCode = mVerifyCodeEdt.text.toString()
        mPwd = mInputBoxView.getETText()
        AppLogger.d("mVerifyCode is $mVerifyCode")
        if (mVerifyCode.isNullOrEmpty()) {
            mVerifyCodeEdt.error = getString(R.string.no_verification_code)
            return false
        }
        if (mPwd.isNullOrEmpty()) {
            mInputBoxView.et.error = getString(R.string.no_pwd)
            return false
        }
        // A password must be present and must also pass RegexUtils.isPassword. A non-empty value
        // that fails the pattern gets a separate format error.
        if (!RegexUtils.isPassword(mPwd)) {
            mInputBoxView.et.error = getString(R.string.error_format_pwd)
            return false
        }
        return true
    }

    /**
     * 获取验证码前参数校验
     */
    private fun verifyVerifyCodeParams(): Boolean {
        // Trimming removes leading and trailing spaces, so a phone field of only spaces counts as
        // empty and shows the no-phone error.
        mPhoneNum = mAccountEt.text.toString().trim()
        mIdentifyCode = mIdentifyCodeEt.text.toString().trim()
        if (mPhoneNum.isNullOrEmpty()) {
            mAccountEt.error = getString(R.string.no_phone_num)
            return false
        }
        if (!RegexUtils.isMobile(mPhoneNum)) {
            mAccountEt.error = getString(R.string.error_phone_num)
            return false
        }
        if (mIdentifyCode.isNullOrEmpty()) {
            mIdentifyCodeEt.error = getString(R.string.input_identify_code_error)
            return false
        }
        return true
    }

    /**
     * 所有输入项是否均已填写
     */
    private fun isBtnEnable(): Boolean {
        // Returns true only when all four inputs are non-empty. Nothing is trimmed here, so spaces
        // count as filled.
        return !mAccountEt.text.isNullOrEmpty() && !mIdentifyCodeEt.text.isNullOrEmpty() && !mVerifyCodeEdt.text.isNullOrEmpty() && !mInputBoxView.getETText().isNullOrEmpty()
    }
}
