package com.jalsalio.base.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class BaseMvpFragment<T extends ViewDataBinding> extends BaseFragment {
  public T ui;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Base onCreateView is not called, so no ButterKnife binding, initView or initData happens
    // here; the layout is inflated for data binding.
    rootView = inflater.inflate((int) setLayout(), container, false);
    ui = DataBindingUtil.bind(rootView);
    onBindView(savedInstanceState, rootView);
    return rootView;
  }
}
