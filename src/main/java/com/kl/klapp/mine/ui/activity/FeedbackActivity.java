/*
 * Collects feedback text and an optional email, checks them and sends them to the server, and also
 * offers a shortcut that dials a service number. Clicks arrive through onViewClicked, which runs
 * verifyParams before toComint. verifyParams stores the trimmed inputs in fields, and toComint
 * then sends those fields. The focus listener swaps each input's hint as the field gains and loses
 * focus.
 */
package com.kl.klapp.mine.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kl.klapp.mine.R;
import com.kl.klapp.mine.R2;
import com.jalsalio.baselibrary.bean.BaseRsp;
import com.jalsalio.baselibrary.net.rx.RxRestClient;
import com.jalsalio.baselibrary.ui.activity.BaseActivity;
import com.jalsalio.baselibrary.utils.RegexUtils;
import com.jalsalio.log.AppLogger;
import com.jalsalio.log.upload.UploadZip;
import com.jalsalio.tool.sp.AppPrefsUtils;
import com.jalsalio.tool.thread.ThreadPoolManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 意见反馈
 */
public class FeedbackActivity extends BaseActivity implements View.OnFocusChangeListener {


    @BindView(R2.id.et_feed_back)
    EditText mEtFeedBack;
    @BindView(R2.id.et_e_mail)
    EditText mEtEMail;
    @BindView(R2.id.mSubmitTv)
    TextView mSubmitTv;

    /**
     * Filled by verifyParams and read by toComint, so they hold the values from the most recent
     * successful validation.
     */
    private String opinionContent;
    private String eMail;
    @BindView(R2.id.ll_service_phone_num)
    LinearLayout mLlServicePhoneNum;


    @Override
    public Object setLayout() {
        return R.layout.fragment_feedback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mEtFeedBack.setOnFocusChangeListener(this);
        mEtEMail.setOnFocusChangeListener(this);

    }

    @OnClick({R2.id.mSubmitTv, R2.id.ll_service_phone_num})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.mSubmitTv) {
            if (verifyParams()) {
                toComint();
            }
        } else if (id == R.id.ll_service_phone_num) {
            call();
        }

    }

    /**
     * 拨打电话
     */
    private void call() {
        // ACTION_DIAL opens the dialer with the number filled in and leaves placing the call to
        // the user.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4001234567"));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * The checks run in order and stop at the first failure: empty feedback, then an email that is
     * present but invalid (a blank email is allowed), then feedback longer than 200 characters.
     * Example: 250 characters with a blank email passes the first two checks and fails the length
     * check.
     */
    private boolean verifyParams() {
        opinionContent = mEtFeedBack.getText().toString().trim();
        eMail = mEtEMail.getText().toString().trim();
        if (TextUtils.isEmpty(opinionContent)) {
            toast("请先填写您的宝贵意见再提交");
            return false;
        }
        if (!TextUtils.isEmpty(eMail) && !RegexUtils.isEmail(eMail)) {
            mEtEMail.setError("请正确填写您的邮箱");
            return false;
        }
        if (opinionContent.length() > 200) {
            toast("意见最多只能输入200字");
            return false;
        }
        AppLogger.i("opinionContent is " + opinionContent + ",eMail is " + eMail);
        return true;
    }

    private void toComint() {
        try {
            // Log files are uploaded on a pool thread, using the stored phone value. This runs
            // independently of the feedback request and of its outcome.
            ThreadPoolManager.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    String mLogin_phone = AppPrefsUtils.getString("phone");
                    UploadZip.UploadLogFiles(mActivity, mLogin_phone);
                }
            });
            RxRestClient.builder()
                    .content(opinionContent)
                    .eMail(eMail)
                    .build()
                    .addAdvice()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<BaseRsp<String>>() {
                        @Override
                        public void accept(BaseRsp<String> subscriber) {
                            // On success both fields are cleared and the screen closes. On a
                            // server failure or an error, only a message is shown and the input
                            // stays.
                            if (subscriber.isSuccess()) {
                                mEtEMail.setText("");
                                mEtFeedBack.setText("");
                                toast("提交成功，感谢您的宝贵建议");
                                finish();
                            } else {
                                toast(subscriber.msg);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            toast(throwable.getMessage());
                        }
                    });
        } catch (Exception e) {
            // This catch only covers starting the work. Failures of the request itself arrive in
            // the error consumer above.
            e.printStackTrace();
        }
    }


    @Override
    public void onFocusChange(View view, boolean b) {
        int id = view.getId();
        if (id == R.id.et_feed_back) {
            // The hint is removed while a field has focus and restored from its string resource
            // when focus leaves.
            if (b) {
                mEtFeedBack.setHint(null);
            } else {
                mEtFeedBack.setHint(getString(R.string.imput_feed_back));
            }
        } else if (id == R.id.et_e_mail) {
            if (b) {
                mEtEMail.setHint(null);
            } else {
                mEtEMail.setHint(getString(R.string.imput_meil));
            }
        }
    }
}
