/*
 * Runs the login screen: it prefills the saved phone number and avatar, turns two ranges of the
 * tip text into links to agreement pages, and sends checked credentials through LogInPresenter.
 * The presenter reports back through onLogInResult, which records the session in
 * AppConstants.Variable and AppPrefsUtils, syncs the server time offset and opens the main screen
 * before finishing. A separate sign-in path goes through AppWeChat and stores only the returned
 * nickname and head image. mPhoneNum and mPwd carry the submitted values from verifyParams to
 * onLogInResult, so verifyParams must run before the result arrives.
 */
package com.kl.klapp.mine.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View

import com.bumptech.glide.Glide
import com.kl.klapp.mine.R
import com.kl.klapp.mine.presenter.LogInPresenter
import com.kl.klapp.mine.presenter.view.LogInView
import com.jalsalio.base.util.SystemUtil
import com.jalsalio.baselibrary.bean.LoginRspBean
import com.jalsalio.baselibrary.common.AppConstants
import com.jalsalio.baselibrary.ui.activity.BaseMvpActivity
import com.jalsalio.baselibrary.utils.EncryptionUtil
import com.jalsalio.baselibrary.utils.RegexUtils
import com.jalsalio.baselibrary.utils.qrcode.LocalQRCodeUtil
import com.jalsalio.log.AppLogger
import com.jalsalio.net.NetworkUtils
import com.jalsalio.pay.wxapi.AppWeChat
import com.jalsalio.pay.wxapi.callbacks.IWeChatSignInCallback
import com.jalsalio.tool.AppUtils
import com.jalsalio.tool.sp.AppPrefsUtils
import com.jalsalio.tool.statusbar.StatusBarUtils

import kotlinx.android.synthetic.main.activity_login.*

import org.json.JSONException
import org.json.JSONObject

import cn.jpush.android.api.JPushInterface

/**
 * Function: 登录
 */
class LoginActivity : BaseMvpActivity<LogInPresenter>(), LogInView, View.OnClickListener {

    /**
     * Filled from preferences in onCreate, then overwritten by verifyParams with the trimmed field
     * text before each attempt. onLogInResult saves whatever it holds, so it must be the number
     * that was sent.
     */
    private var mPhoneNum: String? = null
    /**
     * Holds the plain trimmed password after verifyParams. It is passed through
     * EncryptionUtil.finalEncrypt both when sent and when saved, so the stored "password"
     * preference is the encrypted form.
     */
    private var mPwd: String? = null

    override fun setLayout(): Any {
        return R.layout.activity_login
    }

    /**
     * Left empty because login() builds the presenter itself and attaches this activity as its
     * view.
     */
    override fun injectComponent() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        StatusBarUtils.setStatusBarColor(this, R.color.transparent)

        //设置密码输入框
        mPwdEt.setHint(R.string.input_pwd_tip)
        //显示手机号
        mPhoneNum = AppPrefsUtils.getString("phone")
        mPwd = AppPrefsUtils.getString("password")
        if (!TextUtils.isEmpty(mPhoneNum)) {
            mAccountEt.setText(mPhoneNum)
        }

        // Logged-out users always see the default head. Logged-in users get the saved logo, with
        // the same default used as placeholder and on load errors; an empty saved logo leaves the
        // layout's own image.
        if (!AppConstants.Variable.isLogin) {
            mAvatarCIV.setImageResource(R.drawable.icon_head)
        } else {
            var imgUrl = AppPrefsUtils.getString("userlogo")
            if (!TextUtils.isEmpty(imgUrl)){
                Glide.with(this)
                        .load(imgUrl)
                        .dontAnimate()
                        .placeholder(R.drawable.icon_head)
                        .error(R.drawable.icon_head)
                        .into(mAvatarCIV)
            }

        }

        mClearAccountTv.setOnClickListener(this)
        mClearPwdTv.setOnClickListener(this)
        mLoginTv.setOnClickListener(this)
        mRegisterTv.setOnClickListener(this)
        mForgetTv.setOnClickListener(this)
        mSignInWechat.setOnClickListener(this)

        // 用户协议、隐私协议的可点击文字
        val text = mLoginTips.text.toString()
        val ssb = SpannableString(text)

        // Offsets 7 to 11 and 14 to 18 are character positions in the tip text from the layout.
        // SpannableString.setSpan throws IndexOutOfBoundsException if that text is shorter, and
        // the links land on other words if it is reworded.
        ssb.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val bundle = Bundle()
                bundle.putString("URL", "file:///android_asset/user_protocol.html")
                bundle.putString("TITLE", "用户协议")
                WebViewActivity.startActivity(mActivity, bundle)
            }
        }, 7, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ssb.setSpan(ForegroundColorSpan(mActivity.resources.getColor(R.color.common_blue_light)), 7, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        ssb.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val bundle = Bundle()
                bundle.putString("URL", "https://ccm.vendor.example:18909/agreement.html")
                bundle.putString("TITLE", "隐私协议")
                WebViewActivity.startActivity(mActivity, bundle)
            }
        }, 14, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ssb.setSpan(ForegroundColorSpan(mActivity.resources.getColor(R.color.common_blue_light)), 14, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        mLoginTips.text = ssb
        // Without LinkMovementMethod the ClickableSpans are drawn in colour but never receive
        // taps.
        mLoginTips.setMovementMethod(LinkMovementMethod.getInstance())
    }

    override fun onResume() {
        super.onResume()

        // The flag is cleared before starting RegisterActivity, so a later resume does not open it
        // again.
        if (AppPrefsUtils.getBoolean("isReg")) {
            AppPrefsUtils.put("isReg", false)
            startActivity(Intent(mActivity, RegisterActivity::class.java))
        }
    }

    override fun onClick(v: View) {
        when(v.id) {
            R.id.mClearAccountTv -> {
                mAccountEt.setText("")
            }
            R.id.mClearPwdTv -> {
                mPwdEt.setText("")
            }
            R.id.mLoginTv -> {
                if (!NetworkUtils.isNetWorkAvailable(mActivity)) {
                    toast("网络异常，请稍候重试")
                } else {
                    login()
                }
            }
            R.id.mRegisterTv -> {
                //填写页面
                startActivity(Intent(this, RegisterActivity::class.java))
            }
            R.id.mForgetTv -> {
                //到验证输入手机和验证码的页面, startFlag == 4
                val intent = Intent(this, PinVerifyActivity::class.java)
                val bundle = Bundle()
                bundle.putString("startFlag", "4")
                intent.putExtras(bundle)
                startActivity(intent)
            }

            R.id.mSignInWechat -> {
                toast("微信登录暂时还未开放（因需app内相应接口修改才可）")
                signInWeChat()
            }
        }
    }

    /**
     * Called by the presenter with the server reply. Both the in-memory AppConstants.Variable
     * values and the preferences are written, so the session is kept in memory and on disk.
     */
    override fun onLogInResult(loginRspBean: LoginRspBean) {
        //登录成功后, 保存信息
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

        // 计算当前时间与服务器时间的差值
        val s = AppConstants.Variable.loginRspBean.loginTime
        // loginTime is parsed with Long.valueOf, so a non-empty value that is not a whole number
        // throws NumberFormatException here. An empty value skips the time sync.
        if (!TextUtils.isEmpty(s)) {
            LocalQRCodeUtil.getInstance().calculTime(mActivity, java.lang.Long.valueOf(s))
        }
        // The main screen is reached through an action string built from the package name; for
        // example, package com.x.app gives com.x.app.intent.action.MainActivity. finish() then
        // removes the login screen from the back stack.
        val action = "${AppUtils.getPackageName(mActivity)!!}.intent.action.MainActivity"
        startActivity(Intent(action))
        finish()
    }

    private fun login() {
        if (verifyParams()) {
            val registrationID = JPushInterface.getRegistrationID(this)
            // A fresh presenter is created and given this view on every valid attempt. mView must
            // be set before login() so the result reaches onLogInResult.
            mPresenter = LogInPresenter()
            mPresenter.mView = this
            // The password goes out encrypted, together with the platform tag, the device id from
            // SystemUtil and the push registration id from JPushInterface.
            mPresenter.login(mPhoneNum!!, EncryptionUtil.finalEncrypt(mPwd), "android", SystemUtil.getUniqueID(), registrationID, "")
        }
    }

    /**
     * 验证用户输入的参数
     */
    private fun verifyParams(): Boolean {
        // Checks run in order and stop at the first failure, which sets an error on that field
        // only. The trimmed text is stored in the fields even when validation fails.
        mPhoneNum = mAccountEt.text.toString().trim()
        mPwd = mPwdEt.text.toString().trim()
        /* 检查手机号是否为空 */
        if (TextUtils.isEmpty(mPhoneNum)) {
            mAccountEt.error = getString(R.string.no_phone_num)
        } else if (!RegexUtils.isMobile(mPhoneNum)) {
            /* 检查输入手机号是否正确格式*/
            mAccountEt.error = getString(R.string.error_phone_num)
        } else if (TextUtils.isEmpty(mPwd)) {
            mPwdEt.error = getString(R.string.error_pwd)
        } else if (!RegexUtils.isPassword(mPwd)) {
            mPwdEt.error = getString(R.string.error_format_pwd)
        } else {
            return true
        }
        return false
    }

    private fun signInWeChat() {
        // The waiting view is hidden again on success, on a JSON failure and on a failed sign-in.
        mWaitingView.visibility = View.VISIBLE
        AppWeChat.getInstance(this)
                .onSignSuccess(object : IWeChatSignInCallback{
                    override fun onSignInSuccess(userInfo: String) {

                        mWaitingView.visibility = View.GONE
                        AppLogger.d("onSignInSuccess: userInfo is $userInfo")
                        try {
                            // A reply without "nickname" or "headimgurl" makes getString throw
                            // JSONException, which is handled by the catch below.
                            val obj = JSONObject(userInfo)
                            AppConstants.Variable.isLogin = true
                            var rspB = LoginRspBean()
                            val nickname = obj.getString("nickname")
                            val logo = obj.getString("headimgurl")
                            rspB.nickname = nickname
                            rspB.logo = logo
                            // Only the nickname and logo are persisted on this path; no user id or
                            // token is saved.
                            AppPrefsUtils.put("nickname", nickname)
                            AppPrefsUtils.put("userlogo", logo)
                            val action = "${AppUtils.getPackageName(mActivity)!!}.intent.action.MainActivity"
                            startActivity(Intent(action))
                            finish()
                        } catch (e: JSONException) {
                            mWaitingView.visibility = View.GONE
                            toast("登录失败")
                            AppLogger.d("onSignInSuccess: ${e.message}")
                        }
                    }

                    override fun onSignInFailure() {
                        mWaitingView.visibility = View.GONE
                        toast("登录失败")
                    }
                })
                .signIn()
    }
}
