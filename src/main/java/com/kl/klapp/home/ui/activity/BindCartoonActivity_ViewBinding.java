/*
 * Connects seven views of BindCartoonActivity to its fields, two of which, the clear icon and the
 * bind button, also forward clicks to onViewClicked. The constructor looks each view up under the
 * source view and assigns it into the target. The two clickable views get debounced listeners and
 * are remembered so that unbind can detach them. unbind nulls all seven fields and both listeners,
 * and throws if it is called a second time.
 */
package com.kl.klapp.home.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.joanzapata.iconify.widget.IconTextView;
import com.kl.klapp.home.R;
import com.jalsalio.base.widget.heardbar.HeaderBar;

public class BindCartoonActivity_ViewBinding implements Unbinder {
  private BindCartoonActivity target;

  private View mClearTvView;

  private View mTvBindView;

  public BindCartoonActivity_ViewBinding(BindCartoonActivity target) {
    // Binds against the activity's decor view, so the content layout must exist before this
    // constructor is used.
    this(target, target.getWindow().getDecorView());
  }

  public BindCartoonActivity_ViewBinding(final BindCartoonActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType does the lookup and the cast together and throws, naming the field,
    // if the id is missing or the view has the wrong type.
    target.mHeaderBar = Utils.findRequiredViewAsType(source, R.id.mHeaderBar, "field 'mHeaderBar'", HeaderBar.class);
    target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.mTvBalance, "field 'mTvBalance'", TextView.class);
    target.mTvCardNo = Utils.findRequiredViewAsType(source, R.id.mTvCardNo, "field 'mTvCardNo'", TextView.class);
    target.mEdtPhone = Utils.findRequiredViewAsType(source, R.id.mEdtPhone, "field 'mEdtPhone'", EditText.class);
    // The clickable views are found first as plain View and cast separately, so the uncast
    // reference can be stored for removing the listener later.
    view = Utils.findRequiredView(source, R.id.mClearTv, "field 'mClearTv' and method 'onViewClicked'");
    target.mClearTv = Utils.castView(view, R.id.mClearTv, "field 'mClearTv'", IconTextView.class);
    mClearTvView = view;
    // Debouncing drops taps that follow too closely on a previous one, so a quick double tap on
    // bind produces one request, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvBindStatus = Utils.findRequiredViewAsType(source, R.id.mTvBindStatus, "field 'mTvBindStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mTvBind, "field 'mTvBind' and method 'onViewClicked'");
    target.mTvBind = Utils.castView(view, R.id.mTvBind, "field 'mTvBind'", TextView.class);
    mTvBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindCartoonActivity target = this.target;
    // The target is captured locally and the field is nulled before anything else, so a repeated
    // unbind fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderBar = null;
    target.mTvBalance = null;
    target.mTvCardNo = null;
    target.mEdtPhone = null;
    target.mClearTv = null;
    target.mTvBindStatus = null;
    target.mTvBind = null;

    // Listeners are detached through the saved views, since the target's matching fields were
    // already set to null above.
    mClearTvView.setOnClickListener(null);
    mClearTvView = null;
    mTvBindView.setOnClickListener(null);
    mTvBindView = null;
  }
}
