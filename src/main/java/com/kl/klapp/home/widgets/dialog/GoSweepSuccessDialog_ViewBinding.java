/*
 * Connects GoSweepSuccessDialog's annotated fields to views found under a root view, and routes
 * clicks on the banner-close and close icons to its onViewClicked. The one-argument constructor
 * searches the dialog window's decor view, while the two-argument one accepts any root. Both
 * clickable views are kept in fields so unbind can detach their listeners. unbind may run only
 * once; a second call throws IllegalStateException.
 */
package com.kl.klapp.home.widgets.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.kl.klapp.home.R;

public class GoSweepSuccessDialog_ViewBinding implements Unbinder {
    private GoSweepSuccessDialog target;

    /**
     * These two references exist only so unbind can remove the listeners set on the two icons.
     */
    private View view2131427643;
    private View view2131427644;

    public GoSweepSuccessDialog_ViewBinding(GoSweepSuccessDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public GoSweepSuccessDialog_ViewBinding(final GoSweepSuccessDialog target, View source) {
        this.target = target;

        View view;
        target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.mPriceTv, "field 'mPriceTv'", TextView.class);
        target.mConvenientBanner = Utils.findRequiredViewAsType(source, R.id.mConvenientBanner, "field 'mConvenientBanner'", ConvenientBanner.class);
        // A single lookup serves as both the field and the click source, so the view is found once
        // and cast afterwards.
        view = Utils.findRequiredView(source, R.id.mCloseBannerIv, "field 'mCloseBannerIv' and method 'onViewClicked'");
        target.mCloseBannerIv = Utils.castView(view, R.id.mCloseBannerIv, "field 'mCloseBannerIv'", ImageView.class);
        view2131427643 = view;
        // Both icons share onViewClicked, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // mCloseIv has no field in the dialog, so it is looked up only to attach the click
        // handler.
        view = Utils.findRequiredView(source, R.id.mCloseIv, "method 'onViewClicked'");
        view2131427644 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        GoSweepSuccessDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeated unbind fail at the null check above instead of
        // touching cleared fields.
        this.target = null;

        target.mPriceTv = null;
        target.mConvenientBanner = null;
        target.mCloseBannerIv = null;

        view2131427643.setOnClickListener(null);
        view2131427643 = null;
        view2131427644.setOnClickListener(null);
        view2131427644 = null;
    }
}
