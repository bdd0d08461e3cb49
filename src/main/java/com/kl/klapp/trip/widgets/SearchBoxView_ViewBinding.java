/*
 * Connects a SearchBoxView to its children. The background container is looked up only to fill its
 * field, while the left label, search field and right label are also given tap listeners that call
 * the target's onViewClicked. The three clickable views are kept in private fields so that unbind
 * can detach their listeners. Unbind clears the target's four fields and throws if called twice.
 */
package com.kl.klapp.trip.widgets;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kl.klapp.trip.R;

public class SearchBoxView_ViewBinding implements Unbinder {
  private SearchBoxView target;

  private View leftTvView;
  private View searchEdtView;
  private View rightTvView;

  public SearchBoxView_ViewBinding(SearchBoxView target) {
    // The target doubles as the root in which ids are searched.
    this(target, target);
  }

  public SearchBoxView_ViewBinding(final SearchBoxView target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type fails here, before any listener is attached.
    target.mViewBg = Utils.findRequiredViewAsType(source, R.id.mViewBg, "field 'mViewBg'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.mLeftTv, "field 'mLeftTv' and method 'onViewClicked'");
    target.mLeftTv = Utils.castView(view, R.id.mLeftTv, "field 'mLeftTv'", TextView.class);
    leftTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mSearchEdt, "field 'mSearchEdt' and method 'onViewClicked'");
    target.mSearchEdt = Utils.castView(view, R.id.mSearchEdt, "field 'mSearchEdt'", EditText.class);
    searchEdtView = view;
    // Setting a click listener makes the search field clickable, so a tap reports onClickEdt even
    // though the field can also take focus.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mRightTv, "field 'mRightTv' and method 'onViewClicked'");
    target.mRightTv = Utils.castView(view, R.id.mRightTv, "field 'mRightTv'", TextView.class);
    rightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SearchBoxView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewBg = null;
    target.mLeftTv = null;
    target.mSearchEdt = null;
    target.mRightTv = null;

    // Listeners are removed so the views no longer call back into the released target.
    leftTvView.setOnClickListener(null);
    leftTvView = null;
    searchEdtView.setOnClickListener(null);
    searchEdtView = null;
    rightTvView.setOnClickListener(null);
    rightTvView = null;
  }
}
