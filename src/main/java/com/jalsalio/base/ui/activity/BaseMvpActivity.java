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
    if (mLoadingDialog == null) {
      mLoadingDialog = ProgressLoadingK.Companion.create(this);
    }
    mLoadingDialog.showLoading();
  }

  @Override
  public void hideLoading() {
    if (mLoadingDialog != null) {
      mLoadingDialog.hideLoading();
    }
  }

  @Override
  public void onError(int code, String msg) {

  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The dialog is created here after super.onCreate has run initView and initData, unless
    // showLoading from those hooks has already created it.
    if (mLoadingDialog == null) {
      mLoadingDialog = ProgressLoadingK.Companion.create(mActivity);
    }
  }
}
