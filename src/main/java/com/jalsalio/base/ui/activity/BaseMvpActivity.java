package com.jalsalio.base.ui.activity;

import android.os.Bundle;

import com.jalsalio.base.presenter.BasePresenter;
import com.jalsalio.base.presenter.view.BaseView;
import com.jalsalio.base.widget.progress.ProgressLoadingK;

public abstract class BaseMvpActivity<T extends BasePresenter> extends BaseActivity implements BaseView {
  public T mPresenter;
  public ProgressLoadingK mLoadingDialog;

  @Override
  public void showLoading() {
    mLoadingDialog.showLoading();
  }

  @Override
  public void hideLoading() {
    mLoadingDialog.hideLoading();
  }

  @Override
  public void onError(int code, String msg) {

  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The dialog is created only after super.onCreate has run initView and initData, so
    // showLoading from those hooks finds mLoadingDialog null.
    mLoadingDialog = ProgressLoadingK.Companion.create(mActivity);
  }
}
