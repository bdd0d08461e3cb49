/*
 * Binds UserProtocolActivity's layout views into its fields and routes taps on the yes and no rows
 * to its onClick, then undoes all of it in unbind. The constructor must run after the activity's
 * content view is set, since every lookup goes through the given root view, and unbind may be
 * called only once.
 */
package com.kl.klapp.mine.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kl.klapp.mine.R;
import com.jalsalio.base.widget.heardbar.HeaderBar;

public class UserProtocolActivity_ViewBinding implements Unbinder {
    private UserProtocolActivity target;
    private View view7f0b012c;
    private View view7f0b012b;

    /**
     * Uses the window's decor view as the root, so lookups cover the whole activity layout.
     */
    public UserProtocolActivity_ViewBinding(UserProtocolActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public UserProtocolActivity_ViewBinding(final UserProtocolActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or the view has another type, so a
        // layout change fails here rather than later with a null field.
        target.lin_bottom = Utils.findRequiredViewAsType(source, R.id.lin_bottom, "field 'lin_bottom'", LinearLayout.class);
        target.img_yes = Utils.findRequiredViewAsType(source, R.id.img_yes, "field 'img_yes'", ImageView.class);
        target.img_no = Utils.findRequiredViewAsType(source, R.id.img_no, "field 'img_no'", ImageView.class);
        target.mHeaderBar = Utils.findRequiredViewAsType(source, R.id.mHeaderBar, "field 'mHeaderBar'", HeaderBar.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        view = Utils.findRequiredView(source, R.id.lin_yes, "method 'onClick'");
        // The clickable views are kept so unbind can detach their listeners.
        view7f0b012c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Both rows call the same onClick and pass the clicked view, so one method serves
                // both rows.
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_no, "method 'onClick'");
        view7f0b012b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        UserProtocolActivity target = this.target;
        // Clearing target first makes a second unbind throw this message instead of failing on the
        // already-nulled views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lin_bottom = null;
        target.img_yes = null;
        target.img_no = null;
        target.mHeaderBar = null;
        target.webView = null;

        view7f0b012c.setOnClickListener(null);
        view7f0b012c = null;
        view7f0b012b.setOnClickListener(null);
        view7f0b012b = null;
    }
}
