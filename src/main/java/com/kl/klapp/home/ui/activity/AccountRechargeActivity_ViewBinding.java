/*
 * Binds the account recharge screen's views to fields of AccountRechargeActivity and sends clicks
 * from nine of them to the activity's single onClick method. The two-argument constructor looks up
 * each view by resource id under a given root, casts it to the field's type and assigns it on the
 * target. The one-argument form uses the activity window's decor view as that root. Views that get
 * a click listener are also kept in this object's own fields so that unbind can detach those
 * listeners. unbind runs after construction and only once.
 */
package com.kl.klapp.home.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.joanzapata.iconify.widget.IconTextView;
import com.kl.klapp.home.R;
import com.jalsalio.baselibrary.widgets.WaitingView;

public class AccountRechargeActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value here is how unbind detects a
     * second call.
     */
    private AccountRechargeActivity target;

    /**
     * Each of these holds a view that received a click listener, kept apart from the activity's
     * typed fields so unbind can still reach it after those fields are nulled.
     */
    private View mMoneyEtView;
    private View mProvinceAndCityView;
    private View mAccountBalanceWayCbView;
    private View mAccountBalanceLlView;
    private View mAliPayWayCbView;
    private View mAliPayWayLlView;
    private View mWeChatPayWayCbView;
    private View mWeChatPayWayLlView;
    private View mRechargeBtnView;

    public AccountRechargeActivity_ViewBinding(AccountRechargeActivity target) {
        // Calls getWindow, so the activity's content must already be set, or the required lookups
        // below fail.
        this(target, target.getWindow().getDecorView());
    }

    public AccountRechargeActivity_ViewBinding(final AccountRechargeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws, naming this description, when the id is missing under source,
        // so an incomplete layout stops binding here rather than leaving a null field.
        view = Utils.findRequiredView(source, R.id.mMoney_Et, "field 'mMoneyEt' and method 'onClick'");
        // castView throws if the found view is not an EditText.
        target.mMoneyEt = Utils.castView(view, R.id.mMoney_Et, "field 'mMoneyEt'", EditText.class);
        mMoneyEtView = view;
        // ButterKnife's debouncing wrapper drops further clicks until the current one has been
        // handled, so a rapid double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener passes the clicked view through unchanged, so onClick itself must
                // tell the nine sources apart, for example by id.
                target.onClick(p0);
            }
        });
        // Bound without a listener, so taps on it never reach onClick through this class.
        target.mClearTv = Utils.findRequiredViewAsType(source, R.id.mClearTv, "field 'mClearTv'", IconTextView.class);
        view = Utils.findRequiredView(source, R.id.mProvinceAndCity_Tv, "field 'mProvinceAndCityTv' and method 'onClick'");
        target.mProvinceAndCityTv = Utils.castView(view, R.id.mProvinceAndCity_Tv, "field 'mProvinceAndCityTv'", TextView.class);
        mProvinceAndCityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mWaitingView = Utils.findRequiredViewAsType(source, R.id.mWaitingView, "field 'mWaitingView'", WaitingView.class);
        // Left as a plain View with no cast, so any view type in the layout is accepted.
        target.mEmpty_View = Utils.findRequiredView(source, R.id.mEmpty_View, "field 'mEmpty_View'");
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mAccountBalance_Tv = Utils.findRequiredViewAsType(source, R.id.mAccountBalance_Tv, "field 'mAccountBalance_Tv'", TextView.class);
        // Both this check box and its enclosing row send clicks, so onClick may receive either
        // view for the same payment option. The Alipay and WeChat pairs below follow the same
        // pattern.
        view = Utils.findRequiredView(source, R.id.mAccountBalanceWay_Cb, "field 'mAccountBalanceWay_Cb' and method 'onClick'");
        target.mAccountBalanceWay_Cb = Utils.castView(view, R.id.mAccountBalanceWay_Cb, "field 'mAccountBalanceWay_Cb'", CheckBox.class);
        mAccountBalanceWayCbView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mAccountBalance_Ll, "field 'mAccountBalance_Ll' and method 'onClick'");
        target.mAccountBalance_Ll = Utils.castView(view, R.id.mAccountBalance_Ll, "field 'mAccountBalance_Ll'", LinearLayout.class);
        mAccountBalanceLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mAliPayWay_Cb, "field 'mAliPayWay_Cb' and method 'onClick'");
        target.mAliPayWay_Cb = Utils.castView(view, R.id.mAliPayWay_Cb, "field 'mAliPayWay_Cb'", CheckBox.class);
        mAliPayWayCbView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mAliPayWay_Ll, "field 'mAliPayWay_Ll' and method 'onClick'");
        target.mAliPayWay_Ll = Utils.castView(view, R.id.mAliPayWay_Ll, "field 'mAliPayWay_Ll'", LinearLayout.class);
        mAliPayWayLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mWeChatPayWay_Cb, "field 'mWeChatPayWay_Cb' and method 'onClick'");
        target.mWeChatPayWay_Cb = Utils.castView(view, R.id.mWeChatPayWay_Cb, "field 'mWeChatPayWay_Cb'", CheckBox.class);
        mWeChatPayWayCbView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mWeChatPayWay_Ll, "field 'mWeChatPayWay_Ll' and method 'onClick'");
        target.mWeChatPayWay_Ll = Utils.castView(view, R.id.mWeChatPayWay_Ll, "field 'mWeChatPayWay_Ll'", LinearLayout.class);
        mWeChatPayWayLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Bound without a listener, like mClearTv.
        target.mActivityDesTv = Utils.findRequiredViewAsType(source, R.id.mActivityDesTv, "field 'mActivityDesTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mRecharge_Btn, "field 'mRechargeBtn' and method 'onClick'");
        target.mRechargeBtn = Utils.castView(view, R.id.mRecharge_Btn, "field 'mRechargeBtn'", Button.class);
        mRechargeBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AccountRechargeActivity target = this.target;
        // A second unbind fails here instead of calling setOnClickListener on the already-nulled
        // view fields below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the remaining steps so that any later call hits the check above.
        this.target = null;

        // After this, any activity code that reads these fields gets null.
        target.mMoneyEt = null;
        target.mClearTv = null;
        target.mProvinceAndCityTv = null;
        target.mWaitingView = null;
        target.mEmpty_View = null;
        target.mRecyclerView = null;
        target.mAccountBalance_Tv = null;
        target.mAccountBalanceWay_Cb = null;
        target.mAccountBalance_Ll = null;
        target.mAliPayWay_Cb = null;
        target.mAliPayWay_Ll = null;
        target.mWeChatPayWay_Cb = null;
        target.mWeChatPayWay_Ll = null;
        target.mActivityDesTv = null;
        target.mRechargeBtn = null;

        // The anonymous listeners capture target, so removing them stops the views from keeping
        // the activity reachable.
        mMoneyEtView.setOnClickListener(null);
        mMoneyEtView = null;
        mProvinceAndCityView.setOnClickListener(null);
        mProvinceAndCityView = null;
        mAccountBalanceWayCbView.setOnClickListener(null);
        mAccountBalanceWayCbView = null;
        mAccountBalanceLlView.setOnClickListener(null);
        mAccountBalanceLlView = null;
        mAliPayWayCbView.setOnClickListener(null);
        mAliPayWayCbView = null;
        mAliPayWayLlView.setOnClickListener(null);
        mAliPayWayLlView = null;
        mWeChatPayWayCbView.setOnClickListener(null);
        mWeChatPayWayCbView = null;
        mWeChatPayWayLlView.setOnClickListener(null);
        mWeChatPayWayLlView = null;
        mRechargeBtnView.setOnClickListener(null);
        mRechargeBtnView = null;
    }
}
