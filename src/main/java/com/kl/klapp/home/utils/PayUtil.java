/*
 * Chooses how a payment is confirmed: by fingerprint when the device supports it and a stored
 * per-phone flag is on, otherwise by a password dialog chosen by type. setPayType is the entry
 * point and stores the money that every fallback path reuses. The FingerprintUtil callbacks
 * registered in the constructor and the cancel button of the fingerprint dialog all route back to
 * payType. payType shows the dialog passed in at construction or, when no payment password is set,
 * prompts the user to set one. isDisable, isCancel and payErrorCount carry state between these
 * callbacks.
 */
package com.kl.klapp.home.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.kl.klapp.home.R;
import com.kl.klapp.home.widgets.dialog.VerifyPwdDailog;
import com.jalsalio.baselibrary.common.AppConstants;
import com.jalsalio.baselibrary.utils.BaseUtil;
import com.jalsalio.baselibrary.utils.commondialog.DialogUtil;
import com.jalsalio.baselibrary.utils.fingerprint.FingerprintUtil;
import com.jalsalio.baselibrary.utils.toast.ToastUtils;
import com.jalsalio.baselibrary.widgets.dialog.FingerprintDialog;
import com.jalsalio.baselibrary.widgets.dialog.PwdInputDialog;
import com.jalsalio.tool.sp.AppPrefsUtils;

public class PayUtil {
    private Context mContext;

    /**
     * Counts fingerprint failures; once the count passes 5, the flow switches to the password
     * dialog.
     */
    public int payErrorCount = 0;
    /**
     * Set after a fingerprint error, so later attempts start recognition without showing the
     * fingerprint dialog; a failure clears it.
     */
    private boolean isDisable= false;
    /**
     * Set when the user cancels the fingerprint dialog, so a following onError does not open the
     * password dialog a second time.
     */
    private boolean isCancel= false;
    public PayResultListener mPayResultListener;
    private FingerprintUtil mFingerprintUtil;
    private String type;
    /**
     * Must be a VerifyPwdDailog for types "1" and "3" and a PwdInputDialog for type "2", or the
     * casts in payType throw ClassCastException.
     */
    private Dialog dialog;
    public PayUtil(Context mContext,String type, Dialog dialog) {
        this.mContext = mContext;
        this.type = type;
        this.dialog = dialog;
        mFingerprintUtil = new FingerprintUtil(this.mContext);

        mFingerprintUtil.setFingerResultListener(new FingerprintUtil.FingerResultListener() {
            @Override
            public void onSuccess() {
                verifyPwd();
            }

            @Override
            public void onFailed(int failedString) {
                isDisable = false;
                payErrorCount++;

                // The sixth failure (count 6 > 5) stops recognition, hides the shared fingerprint
                // dialog and falls back to the password dialog; earlier failures only show a toast
                // with the count.
                if (payErrorCount > 5) {
                    mFingerprintUtil.cancelFingerprintRecognition();
                    if (null != FingerprintDialog.mDialog) {
                        FingerprintDialog.mDialog.hideDialog();
                    }
                    payType(money);
                } else {
                    ToastUtils.showShort(mContext, "指纹支付错误" + payErrorCount + "次");
                }
            }

            @Override
            public void onError(int errorString) {
                if (isCancel) return;
                // Unless the user cancelled, an error marks fingerprint as disabled, stops
                // recognition, hides the dialog and falls back to password entry.
                isDisable = true;
                mFingerprintUtil.cancelFingerprintRecognition();
                if (null != FingerprintDialog.mDialog) {
                    FingerprintDialog.mDialog.hideDialog();
                }
                payType(money);
            }
        });
    }

    public void setPayResultListener(PayResultListener listener) {
        mPayResultListener = listener;
    }

    /**
     * Written by setPayType and read by the fingerprint callbacks, which run later and take no
     * amount of their own.
     */
    private String money;

    public void setPayType(String money) {
        this.money = money;
        // Fingerprint is tried only when the device supports it and the preference keyed by the
        // logged-in phone plus "_state" is true.
        if (mFingerprintUtil.isFingerprint() && AppPrefsUtils.getBoolean(AppConstants.Variable.loginRspBean.getPhone() + "_state")) {
            // If fingerprint is supported but none is enrolled, only a toast is shown and no
            // password dialog opens.
            if (mFingerprintUtil.isOpenFingerprint()) {
                //延迟0.3s后开始指纹识别
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Runs 300 ms later on the Handler created on the calling thread;
                        // recognition starts even when isDisable keeps the dialog hidden.
                        mFingerprintUtil.startFingerprintRecognition();
                        // Cleared for each new attempt so that onError takes effect again.
                        isCancel = false;
                        if (isDisable == false) {
                            FingerprintDialog.create(mContext, "指纹支付").showDialog();
                            FingerprintDialog.OnClickListener(new FingerprintDialog.OnClickListener() {
                                @Override
                                public void onSuccess() {

                                }

                                @Override
                                public void onFailed(int error) {

                                }

                                @Override
                                public void onError(int error) {

                                }

                                @Override
                                public void onCancel(View mView) {
                                    // isCancel is set before recognition is cancelled, so any
                                    // onError arriving afterwards returns early and payType runs
                                    // only here.
                                    isCancel = true;
                                    mFingerprintUtil.cancelFingerprintRecognition();
                                    payType(money);
                                }
                            });
                        }
                    }
                }, 300);
            } else {
                ToastUtils.showShort(mContext,mContext.getResources().getString(R.string.fingerprint_recognition_not_enrolled));
            }
        } else {
            payType(money);
        }
    }

    public void payType(String money) {
        // Without a dialog nothing is shown; type values other than "1", "2" and "3" also show
        // nothing.
        if (dialog == null) {
            return;
        }
        //当type=1 显示支付密码框
        if ("1".equals(type)){
            // Types "1" and "3" need a payment password. When getIsopen() is 0, the user is
            // offered a route to the pin screen, with endFlag "2" here and "3" for type "3"; the
            // left button's handler does nothing.
            if(AppConstants.Variable.loginRspBean != null && AppConstants.Variable.loginRspBean.getIsopen() == 0){
                DialogUtil.showDialog(mContext, "提示", "你还没设置支付密码，请前往设置", "取消", "设置", false, new DialogUtil.OnClickLeftListener() {
                    @Override
                    public void onClickLeft() {

                    }
                }, new DialogUtil.OnClickRightListener() {
                    @Override
                    public void onClickRight() {
                        Bundle bundle = new Bundle();
                        bundle.putString("startFlag", "1");
                        bundle.putString("endFlag", "2");
                        ARouter.getInstance()
                                .build("/mineModule/pinVerify")
                                .with(bundle)
                                .navigation();
                    }
                });
            }else{
                // The same dialog instance is reused, and its title is set again on every call
                // before show.
                VerifyPwdDailog dialog1 = (VerifyPwdDailog) dialog;
                dialog1.setTitle("代支付二维码分享");
                dialog1.show();
            }
        }else if ("2".equals(type)){
            //当type=2 显示密码框
            PwdInputDialog dialog2 = (PwdInputDialog) dialog;
            // Type "2" shows the password dialog without checking whether a payment password
            // exists.
            dialog2.show();
        }else if ("3".equals(type)){
            if(AppConstants.Variable.loginRspBean != null && AppConstants.Variable.loginRspBean.getIsopen() == 0){
                DialogUtil.showDialog(mContext, "提示", "你还没设置支付密码，请前往设置", "取消", "设置", false, new DialogUtil.OnClickLeftListener() {
                    @Override
                    public void onClickLeft() {

                    }
                }, new DialogUtil.OnClickRightListener() {
                    @Override
                    public void onClickRight() {
                        Bundle bundle = new Bundle();
                        bundle.putString("startFlag", "1");
                        bundle.putString("endFlag", "3");
                        ARouter.getInstance()
                                .build("/mineModule/pinVerify")
                                .with(bundle)
                                .navigation();
                    }
                });
            }else{
                VerifyPwdDailog dialog1 = (VerifyPwdDailog) dialog;
                dialog1.setTitle("一卡通充值");
                // Only type "3" shows the amount, converted from money by BaseUtil.getPointToYuan.
                dialog1.setMoney(BaseUtil.getPointToYuan(money));
                dialog1.show();
            }
        }
    }

    //校验支付密码
    private void verifyPwd() {

    }

    public interface PayResultListener {
        void success();
    }
}
