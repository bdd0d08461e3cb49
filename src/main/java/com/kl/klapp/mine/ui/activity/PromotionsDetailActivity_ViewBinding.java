/*
 * Binds the header bar, web view, progress bar and the two empty-state views of the web detail
 * screen by resource id, and nulls them in unbind. The one-argument constructor searches the
 * window's decor view, so the activity's layout must be set before it runs. Every lookup is
 * required and typed, so an absent id or a view of another class throws with a message naming the
 * field. unbind clears target first, so calling it twice throws IllegalStateException.
 */
package com.kl.klapp.mine.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kl.klapp.mine.R;
import com.jalsalio.base.widget.heardbar.HeaderBar;

public class PromotionsDetailActivity_ViewBinding implements Unbinder {
  private PromotionsDetailActivity target;

  public PromotionsDetailActivity_ViewBinding(PromotionsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PromotionsDetailActivity_ViewBinding(PromotionsDetailActivity target, View source) {
    this.target = target;

    target.mHeaderBar = Utils.findRequiredViewAsType(source, R.id.mHeaderBar, "field 'mHeaderBar'", HeaderBar.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.h_progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mTvNull = Utils.findRequiredViewAsType(source, R.id.tv_null, "field 'mTvNull'", TextView.class);
    target.mLlNull = Utils.findRequiredViewAsType(source, R.id.ll_null, "field 'mLlNull'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PromotionsDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderBar = null;
    target.mWebView = null;
    target.mProgressBar = null;
    target.mTvNull = null;
    target.mLlNull = null;
  }
}
