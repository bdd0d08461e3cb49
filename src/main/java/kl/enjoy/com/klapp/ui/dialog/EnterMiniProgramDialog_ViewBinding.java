package kl.enjoy.com.klapp.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import kl.enjoy.com.klapp.R;

public class EnterMiniProgramDialog_ViewBinding implements Unbinder {
    private EnterMiniProgramDialog target;

    private View view_mEnterTv;

    private View view_mCloseIv;

    public EnterMiniProgramDialog_ViewBinding(EnterMiniProgramDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public EnterMiniProgramDialog_ViewBinding(final EnterMiniProgramDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.mEnterTv, "field 'mBusNo' and method 'onViewClicked'");
        target.mBusNo = Utils.castView(view, R.id.mEnterTv, "field 'mBusNo'", TextView.class);
        view_mEnterTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mCloseIv, "method 'onViewClicked'");
        view_mCloseIv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        EnterMiniProgramDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBusNo = null;

        view_mEnterTv.setOnClickListener(null);
        view_mEnterTv = null;
        view_mCloseIv.setOnClickListener(null);
        view_mCloseIv = null;
    }
}
