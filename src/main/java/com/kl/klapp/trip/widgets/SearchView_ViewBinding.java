/*
 * Binds SearchView's three view fields from a source view. It also attaches debounced click
 * listeners to the icon and the finish label, both calling onViewClicked. unbind clears all of
 * this and may run only once.
 */
package com.kl.klapp.trip.widgets;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kl.klapp.trip.R;

public class SearchView_ViewBinding implements Unbinder {
  private SearchView target;

  private View view2131427699;

  private View view2131427663;

  /**
   * Uses the target itself as the source to search for child views.
   */
  public SearchView_ViewBinding(SearchView target) {
    this(target, target);
  }

  public SearchView_ViewBinding(final SearchView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field if the id is absent from source.
    view = Utils.findRequiredView(source, R.id.mSearchIv, "field 'mSearchIv' and method 'onViewClicked'");
    target.mSearchIv = Utils.castView(view, R.id.mSearchIv, "field 'mSearchIv'", ImageView.class);
    // The clicked views are kept so unbind can remove their listeners.
    view2131427699 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mSearchEdt = Utils.findRequiredViewAsType(source, R.id.mSearchEdt, "field 'mSearchEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mFinishTv, "field 'mFinishTv' and method 'onViewClicked'");
    target.mFinishTv = Utils.castView(view, R.id.mFinishTv, "field 'mFinishTv'", TextView.class);
    view2131427663 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SearchView target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchIv = null;
    target.mSearchEdt = null;
    target.mFinishTv = null;

    view2131427699.setOnClickListener(null);
    view2131427699 = null;
    view2131427663.setOnClickListener(null);
    view2131427663 = null;
  }
}
