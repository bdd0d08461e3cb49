/*
 * Shows the about screen: a version label plus rows that open a web page, the dialer or in-app web
 * views, through implicit intents or WebViewActivity. onCreate sends every row's clicks to
 * onClick, and initData writes the version label from the "is_test" preference. A hidden gesture
 * on the version row flips that preference after a burst of quick taps, then calls initData again
 * so the label updates at once.
 */
package com.kl.klapp.mine.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import com.kl.klapp.mine.R
import com.jalsalio.baselibrary.common.AppConstants
import com.jalsalio.baselibrary.ui.activity.BaseActivity
import com.jalsalio.tool.AppUtils
import com.jalsalio.tool.sp.AppPrefsUtils

import kotlinx.android.synthetic.main.fragment_about.*

/**
 * Function: 设置-关于
 */
class AboutActivity : BaseActivity(), View.OnClickListener {

    // Start of the current tap window in epoch milliseconds. Only the first tap of a burst sets
    // it, so the window is measured from that tap and not from the latest one.
    private var TOUCH_TIME: Long = 0
    // Counts the taps after the first one inside the current window. It is reset to 0 whenever a
    // tap lands more than WAIT_TIME after TOUCH_TIME.
    private var count = 0
    private val WAIT_TIME: Long = 3000

    override fun setLayout(): Any {
        return R.layout.fragment_about
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //官方网站
        mOfficialWebsiteLl.setOnClickListener(this)
        //客服电话
        mServiceTelLl.setOnClickListener(this)
        //最新版本
        mLatestVersionLl.setOnClickListener(this)
        //客服QQ
        mCustomerServiceQQ.setOnClickListener(this)
        //微信服务号
        mWeChatServiceNoLl.setOnClickListener(this)
        //新浪微博
        mSinaWeiboLl.setOnClickListener(this)

        tvProtocol.setOnClickListener(this)
        mRegisterPrivacyTv.setOnClickListener(this)

    }

    // Re-run from onClick after the environment flag flips, so the test suffix is added or removed
    // without reopening the screen.
    override fun initData() {
        if (AppPrefsUtils.getBoolean("is_test", false)) {
            mVersionNameTv.text = "V${AppUtils.getAppVersionName(this)}" + "(测试)"
        } else {
            mVersionNameTv.text = "V${AppUtils.getAppVersionName(this)!!}"
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.mOfficialWebsiteLl -> {
                val uri = Uri.parse("http://www.vendor.example")
                val intent = Intent(Intent.ACTION_VIEW, uri)
                startActivity(intent)
            }
            R.id.mServiceTelLl -> {
                val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:0000-00000000"))
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
            }
            R.id.mLatestVersionLl -> {
                // The tap gesture is ignored entirely unless AppConstants.Variable.isTest is set.
                if (!AppConstants.Variable.isTest) {
                    return
                }
                // 连续快速点击切换正式/测试环境
                val currentTime = System.currentTimeMillis()
                if (currentTime - TOUCH_TIME > WAIT_TIME) {
                    TOUCH_TIME = currentTime
                    count = 0
                } else {
                    // Example: taps at 0, 0.4, 0.8 … 2.4 s give count 1 to 6, so the flag toggles
                    // on the seventh tap. Further taps in the same window push count past 6, so
                    // the flag flips only once per window.
                    count++
                    if (count == 6) {
                        if (AppPrefsUtils.getBoolean("is_test", false)) {
                            toast("已切换成正式环境")
                            AppPrefsUtils.put("is_test", false)
                        } else {
                            toast("已切换成测试环境")
                            AppPrefsUtils.put("is_test", true)
                        }

                        initData()
                    }
                }
            }
            R.id.mCustomerServiceQQ, R.id.mWeChatServiceNoLl -> {
                // QQ客服/微信客服
            }
            R.id.mSinaWeiboLl -> {
                val uri = Uri.parse("http://icon_weibo.example/vendor")
                val intent = Intent(Intent.ACTION_VIEW, uri)
                startActivity(intent)
            }
            R.id.tvProtocol -> {
                val bundle = Bundle()
                bundle.putString("URL", "http://cms.vendor.example:18909/bankehui.html")
                bundle.putString("TITLE", "服务条款")
                WebViewActivity.startActivity(this, bundle)
            }
            R.id.mRegisterPrivacyTv -> {
                val bundle2 = Bundle()
                bundle2.putString("URL", "https://ccm.vendor.example:18909/agreement.html")
                bundle2.putString("TITLE", "隐私协议")
                WebViewActivity.startActivity(this.mActivity, bundle2)
            }
        }
    }

}
