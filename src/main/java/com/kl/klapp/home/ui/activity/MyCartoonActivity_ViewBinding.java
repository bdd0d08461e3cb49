package com.kl.klapp.home.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalsalio.base.widget.heardbar.HeaderBar;
import com.jalsalio.baselibrary.widgets.WaitingView;
import com.kl.klapp.home.R;

/**
 * Binds the card list views; the add icon calls onViewClicked.
 */
public class MyCartoonActivity_ViewBinding implements Unbinder {
    private MyCartoonActivity target;

    private View ivAddView;

    public MyCartoonActivity_ViewBinding(MyCartoonActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyCartoonActivity_ViewBinding(final MyCartoonActivity target, View source) {
        this.target = target;

        View view;
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
        target.mHeaderBar = Utils.findRequiredViewAsType(source, R.id.mHeaderBar, "field 'mHeaderBar'", HeaderBar.class);
        target.mWaitingView = Utils.findRequiredViewAsType(source, R.id.mWaitingView, "field 'mWaitingView'", WaitingView.class);
        view = Utils.findRequiredView(source, R.id.ivAdd, "field 'ivAdd' and method 'onViewClicked'");
        target.ivAdd = Utils.castView(view, R.id.ivAdd, "field 'ivAdd'", ImageView.class);
        ivAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.mEmptyView = Utils.findRequiredView(source, R.id.mEmptyView, "field 'mEmptyView'");
    }

    @Override
    public void unbind() {
        MyCartoonActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listView = null;
        target.mHeaderBar = null;
        target.mWaitingView = null;
        target.ivAdd = null;
        target.mEmptyView = null;

        ivAddView.setOnClickListener(null);
        ivAddView = null;
    }
}
