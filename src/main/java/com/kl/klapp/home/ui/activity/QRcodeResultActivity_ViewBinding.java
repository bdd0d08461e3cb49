package com.kl.klapp.home.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kl.klapp.home.R;

/**
 * Binds the payment result views; the complete button calls onViewClicked.
 */
public class QRcodeResultActivity_ViewBinding implements Unbinder {
    private QRcodeResultActivity target;

    private View btnCompleteView;

    public QRcodeResultActivity_ViewBinding(QRcodeResultActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public QRcodeResultActivity_ViewBinding(final QRcodeResultActivity target, View source) {
        this.target = target;

        View view;
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btnComplete, "field 'btnComplete' and method 'onViewClicked'");
        target.btnComplete = Utils.castView(view, R.id.btnComplete, "field 'btnComplete'", Button.class);
        btnCompleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        QRcodeResultActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.tvMoney = null;
        target.btnComplete = null;

        btnCompleteView.setOnClickListener(null);
        btnCompleteView = null;
    }
}
