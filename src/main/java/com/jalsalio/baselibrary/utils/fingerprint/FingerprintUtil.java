/*
 * Wraps a FingerprintCore so callers can start and cancel fingerprint authentication and receive
 * the outcome through a FingerResultListener. The constructor registers an internal listener with
 * the core. That listener logs each outcome and forwards it to whichever FingerResultListener was
 * set last, using a flag to drop the error that follows a failure. The listener should be set
 * before authentication starts, or earlier outcomes are only logged.
 */
package com.jalsalio.baselibrary.utils.fingerprint;

import android.content.Context;
import android.content.Intent;

import com.jalsalio.baselibrary.utils.toast.ToastUtils;
import com.jalsalio.log.AppLogger;

public class FingerprintUtil {

    private FingerprintCore mFingerprintCore;

    private static final String ACTION_SETTING = "android.settings.SETTINGS";
    private Context mContext;
    private FingerResultListener mFingerResultListener;


    /**
     * mResultListener is a field initializer, so it is already assigned when this body runs even
     * though it is declared below. The context is kept for toasts and for launching the settings
     * page.
     */
    public FingerprintUtil(Context mContext) {
        this.mContext = mContext;
        mFingerprintCore = new FingerprintCore(mContext);
        mFingerprintCore.setFingerprintManager(mResultListener);

    }

    // 上一次是否为识别失败，用于屏蔽紧随其后的错误回调
    private boolean isFailed = false;
    private FingerprintCore.IFingerprintResultListener mResultListener = new FingerprintCore.IFingerprintResultListener() {
        @Override
        public void onAuthenticateSuccess() {
            AppLogger.e("指纹识别成功");
            if (mFingerResultListener!=null) {
                mFingerResultListener.onSuccess();
            }
        }

        @Override
        public void onAuthenticateFailed(int helpId) {
            AppLogger.e("指纹识别失败");
            // Marks that a failure was just reported, so the next onAuthenticateError is not
            // forwarded.
            isFailed = true;
            if (mFingerResultListener!=null) {
                mFingerResultListener.onFailed(helpId);
            }
        }

        @Override
        public void onAuthenticateError(int errMsgId) {
            AppLogger.e("指纹识别错误，等待几秒之后再重试");
            if (mFingerResultListener!=null) {
                // After a failure, the next error is swallowed once and the flag is reset. For
                // example, a failure followed by an error gives the caller only onFailed. The flag
                // is reset only while a listener is set.
                if (!isFailed)
                    mFingerResultListener.onError(errMsgId);

                isFailed = false;
            }
        }

        @Override
        public void onStartAuthenticateResult(boolean isSuccess) {


        }
    };

    /**
     * 回调结果的接口
     */
    public interface FingerResultListener {
        public void onSuccess();

        public void onFailed(int helpId);

        public void onError(int errMsgId);
    }

    /**
     * 设置监听回调
     */
    public void setFingerResultListener(FingerResultListener fingerResultListener) {
        this.mFingerResultListener = fingerResultListener;
    }

    //开始 指纹验证
    public void startFingerprintRecognition() {
        // Checks run in order: hardware support first, then enrolled fingerprints (if there are
        // none, the user is sent to system settings), then whether a session is already running,
        // so a second start does not restart authentication.
        if (mFingerprintCore.isSupport()) {
            if (!mFingerprintCore.isHasEnrolledFingerprints()) {
                ToastUtils.showShort(mContext, "您还没有录制指纹，请录入！");
                openFingerPrintSettingPage();
                return;
            }
            if (mFingerprintCore.isAuthenticating()) {
                ToastUtils.showShort(mContext, "指纹识别已经开启，长按指纹解锁键");
            } else {
                mFingerprintCore.startAuthenticate();
            }

        } else {
            ToastUtils.showShort(mContext, "此设备不支持指纹解锁");
        }
    }

    //点击取消  指纹验证
    public void cancelFingerprintRecognition() {

        if (mFingerprintCore.isAuthenticating()) {
            mFingerprintCore.cancelAuthenticate();
        }

    }

    /**
     * 判断是否支持指纹解锁功能
     */
    public boolean isFingerprint() {
        return mFingerprintCore.isSupport();
    }

    /**
     * 在支持指纹识别的前提下 是否开启指纹识别功能
     */
    public boolean isOpenFingerprint() {
        // Reports only whether fingerprints are enrolled and does not check hardware support, so
        // isFingerprint is meant to be checked first.
        return mFingerprintCore.isHasEnrolledFingerprints();
    }


    public void openFingerPrintSettingPage() {

        Intent intent = new Intent(ACTION_SETTING);
        // NEW_TASK lets the activity start from a context that is not an Activity. Any exception
        // from startActivity is caught and ignored.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            mContext.startActivity(intent);
        } catch (Exception e) {
        }

    }


}
