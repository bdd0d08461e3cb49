package com.jalsalio.pay.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.jalsalio.baselibrary.common.AppConstants;
import com.jalsalio.log.AppLogger;
import com.jalsalio.pay.wxapi.respoitory.WeChatADRepository;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.json.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 微信登录回调：用授权 code 换取 access_token，再取用户信息交给子类
 */
public abstract class BaseWXEntryActivity extends Activity implements IWXAPIEventHandler {
    private static final String WE_CHAT_API = "https://api.weixin.qq.com/sns/";

    /**
     * userInfo 为微信返回的用户信息 JSON（nickname、headimgurl 等）
     */
    protected abstract void onSignInSuccess(String userInfo);

    protected abstract void onSignInFailure();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppWeChat.getInstance(this).getWXAPI().handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        AppWeChat.getInstance(this).getWXAPI().handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp.getType() != ConstantsAPI.COMMAND_SENDAUTH) {
            return;
        }
        if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
            getAuth(((SendAuth.Resp) baseResp).code);
        } else {
            onSignInFailure();
        }
    }

    private void getAuth(String code) {
        if (WeChatADRepository.getServiceApi() == null) {
            WeChatADRepository.init(WE_CHAT_API);
        }
        String tokenUrl = "oauth2/access_token?appid=" + AppConstants.Variable.WE_CHAT_APP_ID
                + "&secret=" + AppConstants.Variable.WE_CHAT_APP_SECRET
                + "&code=" + code + "&grant_type=authorization_code";
        WeChatADRepository.getServiceApi().get_Wechat(tokenUrl)
                .flatMap(body -> {
                    JSONObject token = new JSONObject(body.string());
                    String userInfoUrl = "userinfo?access_token=" + token.getString("access_token")
                            + "&openid=" + token.getString("openid");
                    return WeChatADRepository.getServiceApi().get_Wechat(userInfoUrl);
                })
                .map(body -> body.string())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSignInSuccess, throwable -> {
                    AppLogger.e("getAuth: ", throwable);
                    onSignInFailure();
                });
    }
}
