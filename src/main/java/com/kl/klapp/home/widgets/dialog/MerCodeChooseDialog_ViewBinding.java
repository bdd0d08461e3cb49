/*
 * Binds MerCodeChooseDialog's five view fields from a root view. It sends clicks on the region
 * text to onClick and clicks on tvNote to onViewClicked. The one-argument form searches the dialog
 * window's decor view. A required lookup throws, naming the field, if the layout lacks that id.
 * The two clickable views are held so unbind can remove their listeners. unbind clears every field
 * and may be called only once.
 */
package com.kl.klapp.home.widgets.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kl.klapp.home.R;
import com.jalsalio.baselibrary.widgets.WaitingView;

public class MerCodeChooseDialog_ViewBinding implements Unbinder {
    private MerCodeChooseDialog target;

    /**
     * These two references are kept only so unbind can detach the region and confirm listeners.
     */
    private View view2131427679;
    private View view2131427945;

    public MerCodeChooseDialog_ViewBinding(MerCodeChooseDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public MerCodeChooseDialog_ViewBinding(final MerCodeChooseDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.mProvinceAndCity_Tv, "field 'mProvinceAndCityTv' and method 'onClick'");
        target.mProvinceAndCityTv = Utils.castView(view, R.id.mProvinceAndCity_Tv, "field 'mProvinceAndCityTv'", TextView.class);
        view2131427679 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mWaitingView = Utils.findRequiredViewAsType(source, R.id.mWaitingView, "field 'mWaitingView'", WaitingView.class);
        // The empty view is bound as a plain View, so no cast is needed.
        target.mEmpty_View = Utils.findRequiredView(source, R.id.mEmpty_View, "field 'mEmpty_View'");
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tvNote, "field 'tvNote' and method 'onViewClicked'");
        target.tvNote = Utils.castView(view, R.id.tvNote, "field 'tvNote'", TextView.class);
        view2131427945 = view;
        // The confirm handler takes no view argument, so the clicked view is dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        MerCodeChooseDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a second unbind throw at the check above.
        this.target = null;

        target.mProvinceAndCityTv = null;
        target.mWaitingView = null;
        target.mEmpty_View = null;
        target.mRecyclerView = null;
        target.tvNote = null;

        view2131427679.setOnClickListener(null);
        view2131427679 = null;
        view2131427945.setOnClickListener(null);
        view2131427945 = null;
    }
}
