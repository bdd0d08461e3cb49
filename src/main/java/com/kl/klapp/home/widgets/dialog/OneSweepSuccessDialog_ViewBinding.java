/*
 * Binds OneSweepSuccessDialog's banner, hide icon and price text from a root view. Clicks on the
 * hide icon, cancel icon and banner image all go to onViewClicked. The one-argument form searches
 * the dialog window's decor view. The cancel icon and banner image have no fields and are looked
 * up only to receive listeners. References to all three clickable views are held so unbind can
 * detach them, and unbind throws IllegalStateException if run twice.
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

public class OneSweepSuccessDialog_ViewBinding implements Unbinder {
    private OneSweepSuccessDialog target;

    /**
     * These references are held only so unbind can remove the three click listeners.
     */
    private View view2131427568;
    private View view2131427567;
    private View view2131427566;

    public OneSweepSuccessDialog_ViewBinding(OneSweepSuccessDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public OneSweepSuccessDialog_ViewBinding(final OneSweepSuccessDialog target, View source) {
        this.target = target;

        View view;
        target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", ConvenientBanner.class);
        // The view is found once, then cast to ImageView for the field and reused as the click
        // source.
        view = Utils.findRequiredView(source, R.id.img_xx, "field 'img_xx' and method 'onViewClicked'");
        target.img_xx = Utils.castView(view, R.id.img_xx, "field 'img_xx'", ImageView.class);
        view2131427568 = view;
        // All three debounced clicks go to the same handler, which branches on view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_in_price = Utils.findRequiredViewAsType(source, R.id.tv_in_price, "field 'tv_in_price'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_cancel, "method 'onViewClicked'");
        view2131427567 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_banner, "method 'onViewClicked'");
        view2131427566 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        OneSweepSuccessDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first so a repeated unbind fails fast at the check above.
        this.target = null;

        target.convenientBanner = null;
        target.img_xx = null;
        target.tv_in_price = null;

        view2131427568.setOnClickListener(null);
        view2131427568 = null;
        view2131427567.setOnClickListener(null);
        view2131427567 = null;
        view2131427566.setOnClickListener(null);
        view2131427566 = null;
    }
}
