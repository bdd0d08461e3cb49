/*
 * Shows the user's total recharge balance and offers recharge, QR payment and a help popup.
 * onCreate creates a SetPayPwdDialog and starts one balance request. Its result sums
 * recharge_balance over every returned account entry into mBalanceTv, and the subscription is kept
 * so onDestroy can cancel it. Taps reach onViewClicked through the ButterKnife binding: recharge
 * navigates by ARouter path, btnPay opens ShareQRcodeDetailActivity, and either help view shows a
 * popup under the help icon, replacing one that is still showing.
 */
package com.kl.klapp.mine.ui.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.kl.klapp.mine.R;
import com.kl.klapp.mine.R2;
import com.jalsalio.baselibrary.bean.BaseRsp;
import com.jalsalio.baselibrary.bean.UserAccountBalanceRspBean;
import com.jalsalio.baselibrary.net.rx.RxRestClient;
import com.jalsalio.baselibrary.ui.activity.BaseActivity;
import com.jalsalio.baselibrary.utils.BaseUtil;
import com.jalsalio.baselibrary.widgets.dialog.SetPayPwdDialog;
import com.jalsalio.log.AppLogger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ShareQrCodeActivity extends BaseActivity {
    @BindView(R2.id.mHelpRl)
    RelativeLayout mHelpRl;
    @BindView(R2.id.mHelpIv)
    ImageView mHelpIv;
    @BindView(R2.id.mBalanceTv)
    TextView mBalanceTv;
    @BindView(R2.id.mRechargeTv)
    TextView mRechargeTv;
    @BindView(R2.id.btnPay)
    TextView btnPay;


    /**
     * Current help popup; null before the first show and after dissPopupWindow dismisses a showing
     * one.
     */
    PopupWindow popupWindow;
    private SetPayPwdDialog mSetPayPwdDailog;
    /**
     * Held so onDestroy can cancel the request if the screen closes before the response arrives.
     */
    private Disposable mBalanceDisposable;

    @Override
    public Object setLayout() {
        return R.layout.fragment_share_qrcode;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mSetPayPwdDailog == null){
            mSetPayPwdDailog = new SetPayPwdDialog(this);
            // The close listener only writes a log line.
            mSetPayPwdDailog.setCloseDialogListener(new SetPayPwdDialog.CloseDialogListener() {
                @Override
                public void closeDialog() {
                    AppLogger.e("onCloseDialog=============");
                }
            });
        }
        queryBalance();
    }

    /**
     * 批量请求用户账户余额
     */
    public void queryBalance() {
        // The request runs on the io scheduler and its result is handled on the main thread,
        // because both callbacks update views or show toasts.
        mBalanceDisposable = RxRestClient.builder()
                .build()
                .getUserAccountBalance()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseRsp<List<UserAccountBalanceRspBean>>>() {
                    @Override
                    public void accept(BaseRsp<List<UserAccountBalanceRspBean>> listBaseRsp) throws Exception {
                        hideProgress();
                        // On success the balances are summed: e.g. entries of 10.5 and 4.5 give
                        // 15.0, passed to getBalanceFormat as "15.0"; an empty list gives "0.0".
                        if (listBaseRsp.isSuccess()) {
                            double balance = 0.0;
                            List<UserAccountBalanceRspBean> listRsp = listBaseRsp.data;
                            for(UserAccountBalanceRspBean bean: listRsp){
                                balance += bean.getRecharge_balance();
                            }
                            mBalanceTv.setText(BaseUtil.getBalanceFormat(String.valueOf(balance)));
                        } else {
                            // A non-success response toasts the server message and leaves the
                            // balance text unchanged.
                            toast(listBaseRsp.msg);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network or parsing failures toast the exception message.
                        toast(throwable.getMessage());
                        hideProgress();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Disposing stops the callbacks from touching views after the activity is destroyed.
        if (mBalanceDisposable != null && !mBalanceDisposable.isDisposed()) {
            mBalanceDisposable.dispose();
        }
        super.onDestroy();
    }

    @OnClick({R2.id.mRechargeTv, R2.id.mHelpRl, R2.id.mHelpIv, R2.id.btnPay})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.mRechargeTv) {
            // Navigates by ARouter path string with no extras.
            ARouter.getInstance().build("/homeModule/accountRecharge").navigation();
        } else if (id == R.id.btnPay) {
            Intent intent = new Intent(ShareQrCodeActivity.this,ShareQRcodeDetailActivity.class);
            startActivity(intent);
        } else if (id == R.id.mHelpIv || id == R.id.mHelpRl) {
            // Both help views anchor the popup to mHelpIv, so it appears under the icon whichever
            // of the two was tapped.
            showPopupWindow(mHelpIv);

        }
    }

    public void showPopupWindow(View anchorView) {
        // Dismisses a popup that is still showing first, so two popups never stack.
        dissPopupWindow();
        View popupView = LayoutInflater.from(this).inflate(R.layout.fragment_pop_share_help, null);
        // The last argument makes the popup focusable, so it takes touch and back-key input.
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A non-null background together with setOutsideTouchable lets a touch outside the popup
        // dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(anchorView);
    }

    public void dissPopupWindow() {
        // A popup already dismissed, e.g. by an outside touch, is not cleared here; the next
        // showPopupWindow simply replaces it.
        if(popupWindow != null && popupWindow.isShowing()){
            popupWindow.dismiss();
            popupWindow = null;
        }
    }
}
