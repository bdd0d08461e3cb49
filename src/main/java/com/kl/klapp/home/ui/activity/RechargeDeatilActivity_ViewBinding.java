package com.kl.klapp.home.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kl.klapp.home.R;

/**
 * Binds the recharge receipt views.
 */
public class RechargeDeatilActivity_ViewBinding implements Unbinder {
    private RechargeDeatilActivity target;

    public RechargeDeatilActivity_ViewBinding(RechargeDeatilActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RechargeDeatilActivity_ViewBinding(final RechargeDeatilActivity target, View source) {
        this.target = target;

        target.tvConsumType = Utils.findRequiredViewAsType(source, R.id.tvConsumType, "field 'tvConsumType'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
        target.tvDes = Utils.findRequiredViewAsType(source, R.id.tvDes, "field 'tvDes'", TextView.class);
        target.ivStatus = Utils.findRequiredViewAsType(source, R.id.ivStatus, "field 'ivStatus'", ImageView.class);
        target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'tvNumber'", TextView.class);
        target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tvBalance, "field 'tvBalance'", TextView.class);
    }

    @Override
    public void unbind() {
        RechargeDeatilActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvConsumType = null;
        target.tvMoney = null;
        target.tvDes = null;
        target.ivStatus = null;
        target.tvDetail = null;
        target.tvTime = null;
        target.tvNumber = null;
        target.tvBalance = null;
    }
}
