package com.kl.klapp.mine.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsalio.base.widget.heardbar.HeaderBar;
import com.kl.klapp.mine.R;

public class FaceCollectActivity_ViewBinding implements Unbinder {
  private FaceCollectActivity target;

  public FaceCollectActivity_ViewBinding(FaceCollectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FaceCollectActivity_ViewBinding(FaceCollectActivity target, View source) {
    this.target = target;

    target.mHeaderBar = Utils.findRequiredViewAsType(source, R.id.mHeaderBar, "field 'mHeaderBar'", HeaderBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FaceCollectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderBar = null;
    target.mRecyclerView = null;
  }
}
