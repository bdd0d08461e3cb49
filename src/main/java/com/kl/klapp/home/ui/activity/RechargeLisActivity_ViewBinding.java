/*
 * Connects the views of RechargeLisActivity's layout to the activity's fields, and routes their
 * clicks to onViewClicked. The constructor looks up thirteen views by id and stores each one in
 * its field. It attaches a debouncing click listener to eight of them, each forwarding to
 * target.onViewClicked. It keeps its own reference to each of those eight views so that unbind can
 * later detach the listeners and clear every field.
 */
package com.kl.klapp.home.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kl.klapp.home.R;

public class RechargeLisActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind call relies on this to detect that bindings are already
   * gone.
   */
  private RechargeLisActivity target;

  /**
   * Keeps the clickable view so that unbind can remove its listener after the activity's fields
   * are cleared.
   */
  private View view7f0b0125;

  private View view7f0b0124;

  private View view7f0b0184;

  private View view7f0b0183;

  private View view7f0b012a;

  private View view7f0b0129;

  private View view7f0b015a;

  private View view7f0b0180;

  /**
   * Uses the window's decor view as the search root, so the lookups cover the whole activity
   * layout.
   */
  public RechargeLisActivity_ViewBinding(RechargeLisActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RechargeLisActivity_ViewBinding(final RechargeLisActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing view id fails here, and the quoted text names the field
    // in that error.
    target.mBalanceTv = Utils.findRequiredViewAsType(source, R.id.mBalanceTv, "field 'mBalanceTv'", TextView.class);
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.mGridView, "field 'mGridView'", GridView.class);
    target.mInputView = Utils.findRequiredView(source, R.id.mInputView, "field 'mInputView'");
    target.mMoneyEdt = Utils.findRequiredViewAsType(source, R.id.mMoneyEdt, "field 'mMoneyEdt'", EditText.class);
    // Views that also receive clicks are fetched once and then cast, so the same object is stored
    // in the field, kept for unbind, and given a listener.
    view = Utils.findRequiredView(source, R.id.mAccountBalance_Ll, "field 'mAccountBalance_Ll' and method 'onViewClicked'");
    target.mAccountBalance_Ll = Utils.castView(view, R.id.mAccountBalance_Ll, "field 'mAccountBalance_Ll'", LinearLayout.class);
    view7f0b0125 = view;
    // A DebouncingOnClickListener drops rapid repeated clicks, so one burst of taps on Pay reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mAccountBalanceWay_Cb, "field 'mAccountBalanceWay_Cb' and method 'onViewClicked'");
    target.mAccountBalanceWay_Cb = Utils.castView(view, R.id.mAccountBalanceWay_Cb, "field 'mAccountBalanceWay_Cb'", CheckBox.class);
    view7f0b0124 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The balance label is bound without a click listener.
    target.mAccountBalance_Tv = Utils.findRequiredViewAsType(source, R.id.mAccountBalance_Tv, "field 'mAccountBalance_Tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mWeChatPayWay_Ll, "field 'mWeChatPayWay_Ll' and method 'onViewClicked'");
    target.mWeChatPayWay_Ll = Utils.castView(view, R.id.mWeChatPayWay_Ll, "field 'mWeChatPayWay_Ll'", LinearLayout.class);
    view7f0b0184 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mWeChatPayWay_Cb, "field 'mWeChatPayWay_Cb' and method 'onViewClicked'");
    target.mWeChatPayWay_Cb = Utils.castView(view, R.id.mWeChatPayWay_Cb, "field 'mWeChatPayWay_Cb'", CheckBox.class);
    view7f0b0183 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mAliPayWay_Ll, "field 'mAliPayWay_Ll' and method 'onViewClicked'");
    target.mAliPayWay_Ll = Utils.castView(view, R.id.mAliPayWay_Ll, "field 'mAliPayWay_Ll'", LinearLayout.class);
    view7f0b012a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mAliPayWay_Cb, "field 'mAliPayWay_Cb' and method 'onViewClicked'");
    target.mAliPayWay_Cb = Utils.castView(view, R.id.mAliPayWay_Cb, "field 'mAliPayWay_Cb'", CheckBox.class);
    view7f0b0129 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mPayBtn, "field 'mPayBtn' and method 'onViewClicked'");
    target.mPayBtn = Utils.castView(view, R.id.mPayBtn, "field 'mPayBtn'", Button.class);
    view7f0b015a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mUserNoteTv, "field 'mUserNoteTv' and method 'onViewClicked'");
    target.mUserNoteTv = Utils.castView(view, R.id.mUserNoteTv, "field 'mUserNoteTv'", TextView.class);
    view7f0b0180 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RechargeLisActivity target = this.target;
    // Throws IllegalStateException when called twice, because the first call already set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBalanceTv = null;
    target.mGridView = null;
    target.mInputView = null;
    target.mMoneyEdt = null;
    target.mAccountBalance_Ll = null;
    target.mAccountBalanceWay_Cb = null;
    target.mAccountBalance_Tv = null;
    target.mWeChatPayWay_Ll = null;
    target.mWeChatPayWay_Cb = null;
    target.mAliPayWay_Ll = null;
    target.mAliPayWay_Cb = null;
    target.mPayBtn = null;
    target.mUserNoteTv = null;

    // Removing each listener releases its reference to the activity, since every listener calls
    // back into target.
    view7f0b0125.setOnClickListener(null);
    view7f0b0125 = null;
    view7f0b0124.setOnClickListener(null);
    view7f0b0124 = null;
    view7f0b0184.setOnClickListener(null);
    view7f0b0184 = null;
    view7f0b0183.setOnClickListener(null);
    view7f0b0183 = null;
    view7f0b012a.setOnClickListener(null);
    view7f0b012a = null;
    view7f0b0129.setOnClickListener(null);
    view7f0b0129 = null;
    view7f0b015a.setOnClickListener(null);
    view7f0b015a = null;
    view7f0b0180.setOnClickListener(null);
    view7f0b0180 = null;
  }
}
