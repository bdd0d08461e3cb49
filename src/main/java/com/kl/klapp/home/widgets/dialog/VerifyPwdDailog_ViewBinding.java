package com.kl.klapp.home.widgets.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalsalio.baselibrary.widgets.PwdEditText;
import com.kl.klapp.home.R;

/**
 * Binds the pay password dialog; its four buttons call onViewClicked, which tells them apart by id.
 */
public class VerifyPwdDailog_ViewBinding implements Unbinder {
    private VerifyPwdDailog target;

    private View btnPayView;
    private View ivCloseView;
    private View tvForgetView;
    private View rlCloseView;

    public VerifyPwdDailog_ViewBinding(VerifyPwdDailog target) {
        this(target, target.getWindow().getDecorView());
    }

    public VerifyPwdDailog_ViewBinding(final VerifyPwdDailog target, View source) {
        this.target = target;

        View view;
        target.llAccount = Utils.findRequiredViewAsType(source, R.id.llAccount, "field 'llAccount'", LinearLayout.class);
        target.ivName = Utils.findRequiredViewAsType(source, R.id.ivName, "field 'ivName'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ivClose, "field 'ivClose' and method 'onViewClicked'");
        target.ivClose = Utils.castView(view, R.id.ivClose, "field 'ivClose'", ImageView.class);
        ivCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlClose, "field 'rlClose' and method 'onViewClicked'");
        target.rlClose = Utils.castView(view, R.id.rlClose, "field 'rlClose'", RelativeLayout.class);
        rlCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvForget, "field 'tvForget' and method 'onViewClicked'");
        target.tvForget = Utils.castView(view, R.id.tvForget, "field 'tvForget'", TextView.class);
        tvForgetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnPay, "field 'btnPay' and method 'onViewClicked'");
        target.btnPay = Utils.castView(view, R.id.btnPay, "field 'btnPay'", Button.class);
        btnPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mPwdEditText = Utils.findRequiredViewAsType(source, R.id.mPwdEditText, "field 'mPwdEditText'", PwdEditText.class);
    }

    @Override
    public void unbind() {
        VerifyPwdDailog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llAccount = null;
        target.ivName = null;
        target.ivClose = null;
        target.rlClose = null;
        target.tvTitle = null;
        target.tvName = null;
        target.tvPrice = null;
        target.tvForget = null;
        target.btnPay = null;
        target.mPwdEditText = null;

        btnPayView.setOnClickListener(null);
        btnPayView = null;
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
        tvForgetView.setOnClickListener(null);
        tvForgetView = null;
        rlCloseView.setOnClickListener(null);
        rlCloseView = null;
    }
}
