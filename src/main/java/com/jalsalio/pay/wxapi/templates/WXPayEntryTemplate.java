package com.jalsalio.pay.wxapi.templates;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.jalsalio.baselibrary.utils.toast.ToastUtils;
import com.jalsalio.pay.wxapi.AppWeChat;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * 微信支付回调类：提示支付结果后关闭
 */
public class WXPayEntryTemplate extends Activity implements IWXAPIEventHandler {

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
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            switch (baseResp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    ToastUtils.showShort(this, "支付成功");
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    ToastUtils.showShort(this, "支付取消");
                    break;
                default:
                    ToastUtils.showShort(this, "支付失败");
                    break;
            }
        }
        finish();
    }
}
