/*
 * Binds SweepCarActivity's views by id through ButterKnife's helpers, routes taps on mRefreshLl to
 * onViewClicked and clears it all again in unbind. The one-argument constructor binds against the
 * window's decor view.
 */
package com.kl.klapp.home.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kl.klapp.home.R;
import com.jalsalio.baselibrary.widgets.CircleImageView;
import com.jalsalio.baselibrary.widgets.WaitingView;

public class SweepCarActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind sets it to null; that null is how a second unbind is detected.
     */
    private SweepCarActivity target;

    /**
     * Kept so that unbind can remove the click listener set on this view.
     */
    private View view2131427687;

    public SweepCarActivity_ViewBinding(SweepCarActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SweepCarActivity_ViewBinding(final SweepCarActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when an id is missing from the layout or has a different
        // view type, so such a mismatch shows up at bind time.
        target.mWaitingView = Utils.findRequiredViewAsType(source, R.id.mWaitingView, "field 'mWaitingView'", WaitingView.class);
        target.mCircleImageView = Utils.findRequiredViewAsType(source, R.id.mCircleImageView, "field 'mCircleImageView'", CircleImageView.class);
        target.mNameTv = Utils.findRequiredViewAsType(source, R.id.mNameTv, "field 'mNameTv'", TextView.class);
        target.mBarCodeIv = Utils.findRequiredViewAsType(source, R.id.mBarCodeIv, "field 'mBarCodeIv'", ImageView.class);
        target.mQrCodeIv = Utils.findRequiredViewAsType(source, R.id.mQrCodeIv, "field 'mQrCodeIv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.mRefreshLl, "field 'mRefreshLl' and method 'onViewClicked'");
        target.mRefreshLl = Utils.castView(view, R.id.mRefreshLl, "field 'mRefreshLl'", LinearLayout.class);
        view2131427687 = view;
        // DebouncingOnClickListener ignores rapid repeat taps, so a quick double tap starts a
        // single refresh.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.mVersionTv = Utils.findRequiredViewAsType(source, R.id.mVersionTv, "field 'mVersionTv'", TextView.class);
    }

    @Override
    public void unbind() {
        SweepCarActivity target = this.target;
        // A second unbind throws instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields is what the activity's null checks on mWaitingView and mQrCodeIv rely
        // on to detect a cleared binding.
        target.mWaitingView = null;
        target.mCircleImageView = null;
        target.mNameTv = null;
        target.mBarCodeIv = null;
        target.mQrCodeIv = null;
        target.mRefreshLl = null;
        target.mVersionTv = null;

        view2131427687.setOnClickListener(null);
        view2131427687 = null;
    }
}
