/*
 * Binds FeedbackActivity's views and click handlers in the ButterKnife style. The constructor
 * looks up each required view under the given root, which is the window's decor view by default,
 * and stores it in the activity's fields; unbind undoes this. Both clickable views forward to the
 * same onViewClicked, which tells them apart by view id.
 */
package com.kl.klapp.mine.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kl.klapp.mine.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
    private FeedbackActivity target;

    /**
     * Kept so unbind can remove the listeners after the activity's own fields are cleared.
     */
    private View mSubmitTvView;
    private View mLlServicePhoneNumView;

    public FeedbackActivity_ViewBinding(FeedbackActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
        this.target = target;

        View view;
        target.mEtFeedBack = Utils.findRequiredViewAsType(source, R.id.et_feed_back, "field 'mEtFeedBack'", EditText.class);
        target.mEtEMail = Utils.findRequiredViewAsType(source, R.id.et_e_mail, "field 'mEtEMail'", EditText.class);
        view = Utils.findRequiredView(source, R.id.mSubmitTv, "field 'mSubmitTv' and method 'onViewClicked'");
        target.mSubmitTv = Utils.castView(view, R.id.mSubmitTv, "field 'mSubmitTv'", TextView.class);
        mSubmitTvView = view;
        // ButterKnife's debouncing listener drops a click that arrives too soon after the previous
        // one, so a rapid double tap triggers a single submit.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_service_phone_num, "field 'mLlServicePhoneNum' and method 'onViewClicked'");
        target.mLlServicePhoneNum = Utils.castView(view, R.id.ll_service_phone_num, "field 'mLlServicePhoneNum'", LinearLayout.class);
        mLlServicePhoneNumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        FeedbackActivity target = this.target;
        // A second unbind fails at once, because target was already set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtFeedBack = null;
        target.mEtEMail = null;
        target.mSubmitTv = null;
        target.mLlServicePhoneNum = null;

        mSubmitTvView.setOnClickListener(null);
        mSubmitTvView = null;
        mLlServicePhoneNumView.setOnClickListener(null);
        mLlServicePhoneNumView = null;
    }
}
