/*
 * Binds ShareActivity's QR image and four share rows to the activity's fields by looking them up
 * under a source view. Every row's click goes to the single target.onViewClicked(View), which must
 * tell the rows apart by view id. Each clickable view is also kept in a field of this binder so
 * unbind can detach its listener. Unbind may run only once; a second call throws
 * IllegalStateException.
 */
package com.kl.klapp.mine.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kl.klapp.mine.R;

public class ShareActivity_ViewBinding implements Unbinder {
  /**
   * The only state unbind checks; null means the bindings were already cleared.
   */
  private ShareActivity target;

  /**
   * Kept only so unbind can remove the click listener; the other three ...ClickView fields serve
   * the same purpose for their rows.
   */
  private View mQQLlClickView;

  private View mQQZoneLlClickView;

  private View mWeChatFriendsLlClickView;

  private View mWeChatMomentLlClickView;

  public ShareActivity_ViewBinding(ShareActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public ShareActivity_ViewBinding(final ShareActivity target, View source) {
    this.target = target;

    View view;
    target.mShareQrCodeIv = Utils.findRequiredViewAsType(source, R.id.mShareQrCodeIv, "field 'mShareQrCodeIv'", ImageView.class);
    // findRequiredView throws IllegalStateException, naming the field and method, when the id is
    // absent; castView throws the same way if the view is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.mQQLl, "field 'mQQLl' and method 'onViewClicked'");
    target.mQQLl = Utils.castView(view, R.id.mQQLl, "field 'mQQLl'", LinearLayout.class);
    mQQLlClickView = view;
    // The debouncing listener ignores a repeat click that arrives before its reset runs on the
    // main thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mQQZoneLl, "field 'mQQZoneLl' and method 'onViewClicked'");
    target.mQQZoneLl = Utils.castView(view, R.id.mQQZoneLl, "field 'mQQZoneLl'", LinearLayout.class);
    mQQZoneLlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mWeChatFriendsLl, "field 'mWeChatFriendsLl' and method 'onViewClicked'");
    target.mWeChatFriendsLl = Utils.castView(view, R.id.mWeChatFriendsLl, "field 'mWeChatFriendsLl'", LinearLayout.class);
    mWeChatFriendsLlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mWeChatMomentLl, "field 'mWeChatMomentLl' and method 'onViewClicked'");
    target.mWeChatMomentLl = Utils.castView(view, R.id.mWeChatMomentLl, "field 'mWeChatMomentLl'", LinearLayout.class);
    mWeChatMomentLlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are released, so any later call fails the check above.
    this.target = null;

    target.mShareQrCodeIv = null;
    target.mQQLl = null;
    target.mQQZoneLl = null;
    target.mWeChatFriendsLl = null;
    target.mWeChatMomentLl = null;

    // Removing each listener drops the reference to target that the anonymous listener captured.
    mQQLlClickView.setOnClickListener(null);
    mQQLlClickView = null;
    mQQZoneLlClickView.setOnClickListener(null);
    mQQZoneLlClickView = null;
    mWeChatFriendsLlClickView.setOnClickListener(null);
    mWeChatFriendsLlClickView = null;
    mWeChatMomentLlClickView.setOnClickListener(null);
    mWeChatMomentLlClickView = null;
  }
}
