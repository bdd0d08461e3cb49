package com.jalsalio.pay.wxapi;

import android.content.Context;

import com.jalsalio.baselibrary.utils.toast.ToastUtils;

import com.jalsalio.baselibrary.common.AppConstants;
import com.jalsalio.pay.wxapi.callbacks.IWeChatSignInCallback;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信开放平台入口：登录、支付用的 IWXAPI 以及跳转小程序
 */
public class AppWeChat {
    /**
     * 小程序原始ID，与 AppConstants.Variable.WE_CHAT_APP_ID 一样在正式包里填写
     */
    private static final String MINI_PROGRAM_SHENG_HUO_JIAO_FEI = "SHENGHUOJIAOFEI_MINI_PROGRAM_PLACEHOLDER";//生活缴费
    private static final String MINI_PROGRAM_SHENG_QIAN = "SHENGQIAN_MINI_PROGRAM_PLACEHOLDER";//微信省钱

    private static AppWeChat sInstance;
    private final Context mContext;
    private final IWXAPI mWXAPI;
    private IWeChatSignInCallback mSignInCallback;

    private AppWeChat(Context context) {
        mContext = context.getApplicationContext();
        mWXAPI = WXAPIFactory.createWXAPI(context.getApplicationContext(), AppConstants.Variable.WE_CHAT_APP_ID, true);
        mWXAPI.registerApp(AppConstants.Variable.WE_CHAT_APP_ID);
    }

    public static synchronized AppWeChat getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new AppWeChat(context);
        }
        return sInstance;
    }

    public IWXAPI getWXAPI() {
        return mWXAPI;
    }

    public AppWeChat onSignSuccess(IWeChatSignInCallback callback) {
        this.mSignInCallback = callback;
        return this;
    }

    public IWeChatSignInCallback getSignInCallback() {
        return mSignInCallback;
    }

    /**
     * 拉起微信授权登录，结果由 WXEntryActivity 收到
     */
    public void signIn() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_login";
        mWXAPI.sendReq(req);
    }

    public void jumpToShengHuoJiaoFei() {
        launchMiniProgram(MINI_PROGRAM_SHENG_HUO_JIAO_FEI);
    }

    public void jumpToWXShengQian() {
        launchMiniProgram(MINI_PROGRAM_SHENG_QIAN);
    }

    private void launchMiniProgram(String userName) {
        if (!mWXAPI.isWXAppInstalled()) {
            ToastUtils.showShort(mContext, "请先安装微信客户端");
            return;
        }
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName;
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        mWXAPI.sendReq(req);
    }
}
