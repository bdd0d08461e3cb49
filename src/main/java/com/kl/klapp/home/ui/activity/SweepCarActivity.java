/*
 * Shows the signed-in user's payment QR code, keeps it fresh and watches whether it has been used.
 * Opening the screen and each refresh first fetch the balance through post(). A successful reply
 * stores the server's pay count and password threshold and hands off to getData(), which either
 * asks for the payment password or draws a new code into mQrCodeIv. While the screen is visible,
 * timer slot 2 calls post() to renew the code and slot 3 polls queryQrCodeStatus(), which shows a
 * charge or refund dialog once the code is used. mQrCode, mBitmap, autoCount and pay_count are
 * shared by these callbacks, and every network reply is handled on the main thread.
 */
package com.kl.klapp.home.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.kl.klapp.home.R;
import com.kl.klapp.home.R2;
import com.kl.klapp.home.widgets.dialog.GoSweepSuccessDialog;
import com.kl.klapp.home.widgets.dialog.OutSweepSuccessDialog;
import com.jalsalio.baselibrary.bean.BalanceBean;
import com.jalsalio.baselibrary.bean.BaseRsp;
import com.jalsalio.baselibrary.bean.QRcodeBean;
import com.jalsalio.baselibrary.common.AppConstants;
import com.jalsalio.baselibrary.net.rx.RxRestClient;
import com.jalsalio.baselibrary.ui.activity.BaseActivity;
import com.jalsalio.baselibrary.utils.EncryptionUtil;
import com.jalsalio.baselibrary.utils.commondialog.DialogUtil;
import com.jalsalio.baselibrary.utils.qrcode.LocalQRCodeUtil;
import com.jalsalio.baselibrary.widgets.CircleImageView;
import com.jalsalio.baselibrary.widgets.WaitingView;
import com.jalsalio.baselibrary.widgets.dialog.PwdInputDialog;
import com.jalsalio.baselibrary.widgets.dialog.SetPayPwdDialog;
import com.jalsalio.log.AppLogger;
import com.jalsalio.net.NetworkUtils;
import com.jalsalio.tool.AppUtils;
import com.jalsalio.tool.brightness.BrightnessUtils;
import com.jalsalio.tool.sp.AppPrefsUtils;
import com.jalsalio.tool.timer.TimersUtil_;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 扫码
 */
public class SweepCarActivity extends BaseActivity {

    /**
     * Visible while the balance request is in flight; reply handlers also treat a null value as a
     * sign that the binding has been cleared and skip their work.
     */
    @BindView(R2.id.mWaitingView)
    WaitingView mWaitingView;

    @BindView(R2.id.mCircleImageView)
    CircleImageView mCircleImageView;
    @BindView(R2.id.mNameTv)
    TextView mNameTv;
    @BindView(R2.id.mBarCodeIv)
    ImageView mBarCodeIv;
    /**
     * Displays mBitmap; the image is detached from this view before the bitmap is recycled in
     * onStop and onDestroy.
     */
    @BindView(R2.id.mQrCodeIv)
    ImageView mQrCodeIv;

    /**
     * Tapping it forces a refresh through onViewClicked; it is also the view the soft keyboard is
     * requested for when the password dialog appears.
     */
    @BindView(R2.id.mRefreshLl)
    LinearLayout mRefreshLl;
    @BindView(R2.id.mVersionTv)
    TextView mVersionTv;

    /**
     * The current code string; null or empty means no live code, either not yet drawn or already
     * scanned, and status polling skips its request while it stays that way.
     */
    private String mQrCode;
    /**
     * System brightness read in init and restored in onStop, after onResume has raised the screen
     * to 200.
     */
    private int light;

    private PwdInputDialog mPwdInputDialog;
    private SetPayPwdDialog mSetPayPwdDialog;

    /**
     * Collects every request subscription so onDestroy can dispose of them together.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    @Override
    public Object setLayout() {
        return R.layout.fragment_sweepcar;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the code out of screenshots and out of the recent-apps preview.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE); // 截屏
        init();
    }

    @Override
    public void onResume() {
        super.onResume();
        BrightnessUtils.changeAppBrightness(this, 200);
        // onStop releases the image, so the current code is drawn again here.
        if (null == mBitmap && !TextUtils.isEmpty(mQrCode)) {
            mBitmap = LocalQRCodeUtil.getInstance().createImage(mQrCode);
            mQrCodeIv.setImageBitmap(mBitmap);
        }
        // Both timers start here and stop in onStop, so refresh and polling run only while the
        // screen is visible; autoCount is reset so each return to the screen gets a fresh set of
        // automatic refreshes.
        startTimer();
        startTimerStatus(); // 定时查看二维码状态
        autoCount = 0;
    }

    // 恢复原亮度，并释放二维码资源
    @Override
    public void onStop() {

        BrightnessUtils.changeAppBrightness(this, light);
        super.onStop();
        // Stopping both timers keeps status polls and code refreshes from running while the screen
        // is hidden.
        stopTimerStatus();
        stopTimer();
        if (null != mQrCodeIv) {
            // The view drops the bitmap before recycle() so it never draws a recycled image;
            // mBitmap is then nulled so onResume knows to draw the code again.
            mQrCodeIv.setImageBitmap(null);
        }
        if (null != mBitmap && !mBitmap.isRecycled()) {
            mBitmap.recycle();
            mBitmap = null;
        }
        System.gc();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing cancels pending balance, status and password requests so their callbacks do
        // not run after destruction.
        mDisposables.dispose();
        // 二维码资源释放
        if (null != mQrCodeIv) {
            mQrCodeIv.setImageBitmap(null);
        }
        if (null != mBitmap && !mBitmap.isRecycled()) {
            mBitmap.recycle();
            mBitmap = null;
        }
        System.gc();
    }

    @OnClick(R2.id.mRefreshLl)
    public void onViewClicked() {
        // Without a network the tap does nothing, and the count and the timer stay as they were.
        if (!NetworkUtils.isNetWorkAvailable(this)) {
            return;
        }
        autoCount = 0;
        // Restarting the refresh timer makes the next automatic refresh count from this tap rather
        // than from the old schedule.
        stopTimer();
        startTimer();
        post();
    }

    /**
     * Number of codes drawn since the last reset; getData stops drawing once it exceeds 4, and
     * queryQrCodeStatus stops sending requests past the same limit.
     */
    private int autoCount = 0;

    /**
     * Both values are replaced by each balance reply; getData asks for the payment password
     * instead of drawing a code when pay_count is greater than password_setting.
     */
    private int password_setting = 10, pay_count = 0;

    /**
     * Fills the header from the cached login profile, creates both password dialogs, reads the
     * current brightness, then requests the first code through post().
     */
    private void init() {
        if (AppConstants.Variable.loginRspBean != null) {
            String logo = AppConstants.Variable.loginRspBean.getLogo();
            if (!TextUtils.isEmpty(logo)) {
                Glide.with(this)
                        .load(logo)
                        .dontAnimate()
                        .placeholder(R.drawable.icon_head)
                        .error(R.drawable.icon_head)
                        .into(mCircleImageView);
            }

            String nickname = AppConstants.Variable.loginRspBean.getNickname();
            String phone = AppConstants.Variable.loginRspBean.getPhone();
            if (TextUtils.isEmpty(nickname)) {
                // With no nickname the phone number is shown in front of the title text instead.
                mNameTv.setText(phone + getString(R.string.sweepcar_title));
            } else {
                mNameTv.setText(nickname + getString(R.string.sweepcar_title));
            }
        }

        mVersionTv.setText("一卡通" + AppUtils.getAppVersionName(this) + "版本");

        // 获取当前的系统亮度
        light = BrightnessUtils.getSystemBrightness(this);

        {
            // Confirming the password dialog sends the entered text to verifyPwd; closing it
            // without input does nothing.
            if (null == mPwdInputDialog) {
                mPwdInputDialog = new PwdInputDialog(this, "请输入支付密码");
                mPwdInputDialog.setCanceledOnTouchOutside(false);
                mPwdInputDialog.setCloseDialogListener(new PwdInputDialog.CloseDialogListener() {
                    @Override
                    public void onCloseInputDialog(String pwd) {
                        verifyPwd(pwd);
                    }

                    @Override
                    public void onCloseDialog() {

                    }
                });
                mPwdInputDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialogInterface) {
                        // The keyboard is requested as soon as the dialog is shown so the user can
                        // type straight away.
                        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputMethodManager.showSoftInput(mRefreshLl, InputMethodManager.SHOW_IMPLICIT);
                    }
                });
            }
        }

        {
            // After a rejected password this dialog shows the server's message; closing it reopens
            // the password dialog, so the user goes back to entry.
            if (null == mSetPayPwdDialog) {
                mSetPayPwdDialog = new SetPayPwdDialog(this);
                mSetPayPwdDialog.setCloseDialogListener(new SetPayPwdDialog.CloseDialogListener() {
                    @Override
                    public void closeDialog() {
                        mPwdInputDialog.show();
                    }
                });
            }
        }
        // 查询当前二维码
        post();
    }

    /**
     * 停止刷新二维码定时器
     */
    private void stopTimer() {
        TimersUtil_.getInstance().stopTimer(2);
    }

    /**
     * 启动刷新二维码定时器
     */
    public void startTimer() {
        // Uses timer slot 2, the same slot stopTimer clears; each tick runs the whole balance
        // check again before a new code is drawn.
        TimersUtil_.getInstance().startTimer(2, 60 * 1000, 60 * 1000, new TimersUtil_.TimerCallback() {
            @Override
            public void result() {
                post();
            }
        });
    }

    /**
     * 开始定时查询二维码状态
     */
    private void startTimerStatus() {
        // Slot 3 polls the status of the current code; the empty check skips the request while no
        // code is live, for example after a successful scan has cleared mQrCode.
        TimersUtil_.getInstance().startTimer(3, 1000, 1000, new TimersUtil_.TimerCallback() {
            @Override
            public void result() {
                if (TextUtils.isEmpty(mQrCode)) {
                    return;
                }

                queryQrCodeStatus();
            }
        });
    }

    /**
     * 停止定时查询二维码状态
     */
    private void stopTimerStatus() {
        TimersUtil_.getInstance().stopTimer(3);
    }

    /**
     * Draws a new code, subject to two limits checked in order: first the auto-refresh cap, then
     * the password threshold. Example: autoCount is 0 after onResume and each drawn code adds 1,
     * so codes 1 to 5 are shown; the sixth call sees 4 < 5, stops the refresh timer and asks
     * whether to continue. The left button closes the screen, and the right one goes through
     * onViewClicked, which resets the count and refreshes.
     */
    private void getData() {
        if (!NetworkUtils.isNetWorkAvailable(this)) {
            return;
        }

        if (4 < autoCount) {
            stopTimer();
            DialogUtil.showDialog(this, "支付二维码自动刷新已到达上限，是否继续自动刷新", "取消", "确定", new DialogUtil.OnClickLeftListener() {
                        @Override
                        public void onClickLeft() {
                            finish();
                        }
                    }, new DialogUtil.OnClickRightListener() {
                        @Override
                        public void onClickRight() {
                            onViewClicked();
                        }
                    }
            );
            return;
        }

        // Example: with password_setting 10 and pay_count 11 from the server, no code is drawn and
        // the password dialog opens; a correct password sets pay_count to 10, so the retried call
        // passes this check and draws one code.
        if (pay_count > password_setting) {
            mPwdInputDialog.show();
            return;
        }

        // The counters grow only when a code is actually drawn, not when a limit stops the call.
        pay_count += 1;
        autoCount += 1;

        // The head code is set before every generation, so each new code is created with it.
        LocalQRCodeUtil.getInstance().setHeadCode("30");
        // 生成二维码
        mQrCode = LocalQRCodeUtil.getInstance().createQRCode();
        AppLogger.d("getData: mQrCode created");
        // 生成二维码图片
        mBitmap = LocalQRCodeUtil.getInstance().createImage(mQrCode);
        mQrCodeIv.setImageBitmap(mBitmap);
    }

    /**
     * Ends the session when the server returns status 10101. It clears the login flag in memory
     * and in prefs, blanks the cached profile and removes the saved nickname and password, then
     * opens the login route and closes this screen.
     */
    private void exit() {
        AppConstants.Variable.isLogin = false;
        AppPrefsUtils.put("is_login", false);
        // 清空token
        AppConstants.Variable.loginRspBean.setToken("");
        AppConstants.Variable.loginRspBean.setPhone("");
        AppConstants.Variable.loginRspBean.setNickname("");
        AppConstants.Variable.loginRspBean.setLogo("");
        AppPrefsUtils.remove("nickname");
        AppPrefsUtils.remove("password");

        ARouter.getInstance().build("/mineModule/login").navigation();
        finish();
    }

    /**
     * 查询余额，成功后生成二维码
     */
    private void post() {
        // The spinner stays visible until one of the two reply handlers hides it.
        mWaitingView.setVisibility(View.VISIBLE);
        mDisposables.add(RxRestClient.builder()
                .build()
                .getAppBalance()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseRsp<BalanceBean>>() {
                    @Override
                    public void accept(BaseRsp<BalanceBean> balanceBeanBaseRsp) throws Exception {
                        // A null view means the binding was cleared, so the reply is dropped.
                        if (null == mWaitingView) {
                            return;
                        }

                        mWaitingView.setVisibility(View.GONE);
                        if (balanceBeanBaseRsp.isSuccess()) {
                            if (null != balanceBeanBaseRsp.data) {
                                balanceBeanBaseRsp.data.getRecharge_balance();
                                balanceBeanBaseRsp.data.getSubsidy_balance();

                                // The server's counters replace the local ones before getData
                                // compares them.
                                password_setting = balanceBeanBaseRsp.data.getPassword_setting();
                                pay_count = balanceBeanBaseRsp.data.getPay_count();
                                getData();
                            } else {
                                // A successful reply without data shows the top-up prompt: the
                                // left button closes the screen and the right one opens
                                // AccountRechargeActivity.
                                DialogUtil.showDialog(mActivity, null, "您的账户余额不足暂不能扫码消费，请先充值"
                                        , "下次再说", "去充值", false
                                        , new DialogUtil.OnClickLeftListener() {
                                            @Override
                                            public void onClickLeft() {
                                                finish();
                                            }
                                        }, new DialogUtil.OnClickRightListener() {
                                            @Override
                                            public void onClickRight() {
                                                Intent intent = new Intent(mActivity, AccountRechargeActivity.class);
                                                startActivity(intent);
                                            }
                                        }
                                );
                            }
                        } else {
                            // Status 10101 is treated as an ended session and logs the user out;
                            // any other failure only shows the server's message.
                            toast(balanceBeanBaseRsp.msg);
                            if (10101 == balanceBeanBaseRsp.status) {
                                exit();
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (null == mWaitingView) {
                            return;
                        }

                        mWaitingView.setVisibility(View.GONE);
                        toast("查询余额数据异常");
                    }
                }));
    }

    /**
     * The image currently shown in mQrCodeIv; it is null after onStop, which makes onResume draw
     * it again from mQrCode.
     */
    Bitmap mBitmap;

    /**
     * 查询二维码状态
     */
    private void queryQrCodeStatus() {
        // Past the refresh cap no more status requests are sent, even though the slot-3 timer
        // keeps firing.
        if (4 < autoCount) {
            return;
        }

        // The code value is passed to the builder when the request is made, so a reply can refer
        // to a code that has since been replaced by a refresh.
        mDisposables.add(RxRestClient.builder()
                .qrcode(mQrCode)
                .build()
                .getQrCodeStatus()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseRsp<QRcodeBean>>() {
                    @Override
                    public void accept(BaseRsp<QRcodeBean> qrcodeBeanBaseRsp) throws Exception {
                        // A failed reply shows its message on every poll, and status 10101 logs
                        // the user out.
                        if (!qrcodeBeanBaseRsp.isSuccess()) {
                            toast(qrcodeBeanBaseRsp.msg);
                            if (10101 == qrcodeBeanBaseRsp.status) {
                                exit();
                            }
                            return;
                        }

                        QRcodeBean rspbody = qrcodeBeanBaseRsp.data;
                        if (null == rspbody) {
                            return;
                        }
                        // An unused code leaves polling running, so the next tick checks it again.
                        if (TextUtils.equals("该二维码还未使用", rspbody.getMsg())) { // 该二维码还未使用
                            return;
                        }

                        // A reply that arrives after the code was cleared has already been handled.
                        if (TextUtils.isEmpty(mQrCode)) {
                            return;
                        }

                        // 停止继续查询
                        if (TextUtils.equals("扫码成功", rspbody.getMsg())) {
                            mQrCode = null;
                            toast(rspbody.getMsg());
                        }

                        // The dialog depends on both flags: sectionfeeflag "1" with inoutflag "1"
                        // shows the charged amount; sectionfeeflag "1" with any other inoutflag
                        // shows the actual charge, the refund and the vehicle info; any other
                        // sectionfeeflag shows nothing.
                        if (rspbody.getSectionfeeflag().equals("1")) {
                            if (rspbody.getInoutflag().equals("1")) {
                                // 扣款
                                String money = rspbody.getMoney();
                                GoSweepSuccessDialog successDialog = new GoSweepSuccessDialog(mActivity, money);
                                successDialog.show();
                            } else {
                                // 退款
                                String actualmoney = rspbody.getActualmoney();
                                String backmoney = rspbody.getBackmoney();
                                OutSweepSuccessDialog successDialog = new OutSweepSuccessDialog(mActivity
                                        , actualmoney, backmoney, rspbody.getVehicleInfo());
                                successDialog.show();
                            }
                        }
                    }
                }, throwable -> toast("获取二维码状态异常")));
    }

    /**
     * Encrypts the entered password with EncryptionUtil.finalEncrypt and checks it with the
     * server; success draws a code through getData, and failure shows the server's message in
     * mSetPayPwdDialog.
     */
    private void verifyPwd(String key) {
        String finalEncrypt = EncryptionUtil.finalEncrypt(key);
        mDisposables.add(RxRestClient
                .builder()
                .password(finalEncrypt)
                .build()
                .checkPayPwd()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseRsp<String>>() {
                    @Override
                    public void accept(BaseRsp<String> rsp) throws Exception {
                        if (rsp.isSuccess()) {
                            // Setting pay_count equal to the threshold lets getData pass its
                            // greater-than check, and the increment there pushes the count past
                            // the threshold again for the next call.
                            pay_count = password_setting;
                            getData();
                        } else {
                            // 支付密码错误
                            try {
                                mSetPayPwdDialog.show();
                                mSetPayPwdDialog.setData(rsp.msg);
                            } catch (Exception e) {
                                e.getMessage();
                            }

                            // In this handler status 10101 only closes the screen; it does not
                            // clear the session the way exit() does.
                            if (10101 == rsp.status) {
                                finish();
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        toast("验证支付密码异常");
                    }
                }));

    }


}
