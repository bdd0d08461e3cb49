package kl.enjoy.com.klapp.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.jalsalio.base.util.SystemUtil;
import com.jalsalio.baselibrary.bean.BaseRsp;
import com.jalsalio.baselibrary.bean.LoginRspBean;
import com.jalsalio.baselibrary.common.AppConstants;
import com.jalsalio.baselibrary.net.rx.RxRestClient;
import com.jalsalio.baselibrary.utils.qrcode.LocalQRCodeUtil;
import com.jalsalio.log.AppLogger;
import com.jalsalio.tool.sp.AppPrefsUtils;

import cn.jpush.android.api.JPushInterface;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * <pre>
 *     @desc   : 后台登录: 启动时用上次登录保存的手机号和密码重新登录, 恢复登录状态
 * </pre>
 */
public class BackendLoginService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        String phone = AppPrefsUtils.getString(AppConstants.PHONE);
        String password = AppPrefsUtils.getString(AppConstants.PASSWORD);
        if (!AppPrefsUtils.getBoolean(AppConstants.IS_LOGIN, false) || TextUtils.isEmpty(phone) || TextUtils.isEmpty(password)) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        RxRestClient.builder()
                .phone(phone)
                .password(password)
                .devicename(AppConstants.ANDROID)
                .androidId(SystemUtil.getUniqueID())
                .registrationidandroid(JPushInterface.getRegistrationID(this))
                .build()
                .login()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseRsp<LoginRspBean>>() {
                    @Override
                    public void accept(BaseRsp<LoginRspBean> rsp) {
                        AppLogger.d("BackendLoginService: status=" + rsp.status);
                        if (rsp.isSuccess() && rsp.data != null) {
                            LoginRspBean bean = rsp.data;
                            AppConstants.Variable.isLogin = true;
                            AppConstants.Variable.loginRspBean = bean;
                            AppPrefsUtils.put(AppConstants.ISOPEN, bean.getIsopen());
                            AppPrefsUtils.put(AppConstants.AUTHTOKEN, bean.getToken());
                            AppPrefsUtils.put(AppConstants.NICK_NAME, bean.getNickname());
                            AppPrefsUtils.put(AppConstants.SMALL_PAY_STATUS, bean.getSmall_pwd_pay_onoff());
                            AppPrefsUtils.put(AppConstants.USERLOGO, bean.getLogo());
                            if (!TextUtils.isEmpty(bean.getLoginTime())) {
                                LocalQRCodeUtil.getInstance().calculTime(BackendLoginService.this, Long.valueOf(bean.getLoginTime()));
                            }
                        }
                        stopSelf(startId);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        AppLogger.e("BackendLoginService: " + throwable.getMessage());
                        stopSelf(startId);
                    }
                });
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
