/*
 * Lets the user pick one of three daily limits, 5, 10 or 15, for paying without entering a payment
 * password, and saves the choice on the server. count is the value on screen and savedCount is the
 * last one the server accepted. A tap changes count and the highlight at once, then request either
 * keeps the new value and closes the screen or puts savedCount back. switchCount is the single
 * place that maps count to which of the three circle-and-label pairs is highlighted.
 */
package com.kl.klapp.mine.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kl.klapp.mine.R;
import com.kl.klapp.mine.R2;
import com.jalsalio.baselibrary.bean.BaseRsp;
import com.jalsalio.baselibrary.net.rx.RxRestClient;
import com.jalsalio.baselibrary.ui.activity.BaseActivity;
import com.jalsalio.baselibrary.widgets.WaitingView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class ImmunityMoneyActivity extends BaseActivity {
    @BindView(R2.id.mAvoidCloseCountMsgTv)
    TextView mAvoidCloseCountMsgTv;
    @BindView(R2.id.mWaitingView)
    WaitingView mWaitingView;
    @BindView(R2.id.iv1)
    ImageView iv1;
    @BindView(R2.id.tv1)
    TextView tv1;
    @BindView(R2.id.iv2)
    ImageView iv2;
    @BindView(R2.id.tv2)
    TextView tv2;
    @BindView(R2.id.iv3)
    ImageView iv3;
    @BindView(R2.id.tv3)
    TextView tv3;
    /**
     * Starts at 5, so the first option is highlighted when no extras are passed.
     */
    private int count = 5;
    /**
     * The last value the server holds for count.
     */
    private int savedCount = 5;

    @Override
    public Object setLayout() {
        return R.layout.fragment_immunity_money;
    }

    @Override
    public void initIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                // getInt returns 0 when the extras lack this key, and 0 matches none of the three
                // options, so switchCount leaves nothing highlighted.
                count = extras.getInt("count");
                savedCount = count;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        updateUI();
    }

    private void updateUI() {
        // All three labels get the width of the third label's text, so they sit in equal-width,
        // centered columns.
        int textWidth = (int) tv3.getPaint().measureText(tv3.getText().toString());
        setTextWidth(tv1, textWidth);
        setTextWidth(tv2, textWidth);
        setTextWidth(tv3, textWidth);

        mAvoidCloseCountMsgTv.setText("使用手机付款，金额≤" + count + "次/日，无需输入支付密码。");
        switchCount();
    }

    private void setTextWidth(TextView textView, int width) {
        ViewGroup.LayoutParams params = textView.getLayoutParams();
        params.width = width;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        textView.setLayoutParams(params);
    }

    /**
     * Highlights exactly one option for 5, 10 or 15 and greys the other two. Any other value
     * leaves the current colors untouched.
     */
    private void switchCount() {
        if (count == 5) {
            iv1.setBackgroundResource(R.drawable.circle_yellow);
            tv1.setTextColor(getResources().getColor(R.color.common_yellow));

            iv2.setBackgroundResource(R.drawable.circle_grey);
            tv2.setTextColor(getResources().getColor(R.color.common_gray));

            iv3.setBackgroundResource(R.drawable.circle_grey);
            tv3.setTextColor(getResources().getColor(R.color.common_gray));
        } else if (count == 10) {
            iv2.setBackgroundResource(R.drawable.circle_yellow);
            tv2.setTextColor(getResources().getColor(R.color.common_yellow));

            iv1.setBackgroundResource(R.drawable.circle_grey);
            tv1.setTextColor(getResources().getColor(R.color.common_gray));

            iv3.setBackgroundResource(R.drawable.circle_grey);
            tv3.setTextColor(getResources().getColor(R.color.common_gray));
        } else if (count == 15) {
            iv3.setBackgroundResource(R.drawable.circle_yellow);
            tv3.setTextColor(getResources().getColor(R.color.common_yellow));

            iv2.setBackgroundResource(R.drawable.circle_grey);
            tv2.setTextColor(getResources().getColor(R.color.common_gray));

            iv1.setBackgroundResource(R.drawable.circle_grey);
            tv1.setTextColor(getResources().getColor(R.color.common_gray));
        }

    }


    @OnClick({R2.id.iv1, R2.id.tv1, R2.id.iv2, R2.id.tv2, R2.id.iv3, R2.id.tv3})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv1 || id == R.id.tv1) {
            // Tapping the option that is already selected sends nothing.
            if (count == 5) {
                return;
            }
            // count and the highlight change before the request is made, and go back to the
            // saved value if the request fails.
            count = 5;
            switchCount();
            request();
        } else if (id == R.id.iv2 || id == R.id.tv2) {
            if (count == 10) {
                return;
            }
            count = 10;
            switchCount();
            request();
        } else if (id == R.id.iv3 || id == R.id.tv3) {
            if (count == 15) {
                return;
            }
            count = 15;
            switchCount();
            request();
        }

    }

    /**
     * Sends count as rows. The waiting view is hidden on both outcomes. Success closes the screen,
     * and failure keeps it open with the saved selection restored.
     */
    private void request() {
        try {
            mWaitingView.setVisibility(View.VISIBLE);

            RxRestClient.builder()
                    .rows(count)
                    .build()
                    .setupNoSecretNumber()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<BaseRsp<Object>>() {
                        @Override
                        public void accept(BaseRsp<Object> subscriber) {
                            mWaitingView.setVisibility(View.GONE);
                            if (subscriber.isSuccess()) {
                                // Example: with savedCount at 5, tapping the third option sets
                                // count to 15. A successful reply makes savedCount 15 and the
                                // screen closes. A failed reply sets count back to 5, and the
                                // first circle turns yellow again.
                                savedCount = count;
                                mAvoidCloseCountMsgTv.setText("使用手机付款，金额≤" + count + "次/日，无需输入支付密码。");
                                finish();
                            } else {
                                count = savedCount;
                                switchCount();
                                toast(subscriber.msg);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            // A thrown error is handled like a server refusal: the saved selection
                            // is restored and the message is shown.
                            mWaitingView.setVisibility(View.GONE);
                            count = savedCount;
                            switchCount();
                            toast(throwable.getMessage());
                        }
                    });
        } catch (Exception e) {
            // Only exceptions raised while building or subscribing reach this catch. Request
            // failures go to the error consumer instead.
            e.printStackTrace();
        }

    }
}
