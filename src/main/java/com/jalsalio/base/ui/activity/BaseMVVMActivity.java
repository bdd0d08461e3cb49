/*
 * Abstract data-binding activity base. onCreate runs initIntent before the superclass onCreate,
 * sets the content from setLayout, creates a ViewModelProvider scoped to this activity, and then
 * calls initView and initData. An int layout goes through DataBindingUtil, which fills ui with the
 * generated binding. A View is set directly and leaves ui null, and any other result throws. The
 * other lifecycle overrides only call through and log.
 */
package com.jalsalio.base.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

public abstract class BaseMVVMActivity<T extends ViewDataBinding> extends RxAppCompatActivity {
  /**
   * Non-null only when setLayout returned an int, so subclasses that return a View must not read
   * it.
   */
  public T ui;
  /**
   * Created after the content is set and before initView, so both hooks can get view models from
   * it.
   */
  public ViewModelProvider vmp;
  public String TAG = this.getClass().getSimpleName();
  public Activity mActivity;

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    Log.i(TAG, "BaseMVVMActivity[" + TAG + "] onAttachedToWindow");
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    Log.i(TAG, "BaseMVVMActivity[" + TAG + "] onCreate");
    mActivity = this;
    initIntent();
    super.onCreate(savedInstanceState);
    // setLayout is read once for each check and again for the value, so it must return the same
    // kind of result every time.
    if (setLayout() instanceof Integer) {
      // DataBindingUtil.setContentView sets the content view and also returns the binding, so this
      // branch needs no separate setContentView call.
      ui = DataBindingUtil.setContentView(this, (Integer) setLayout());
    } else if (setLayout() instanceof View) {
      setContentView((View) setLayout());
    } else {
      throw new ClassCastException("type of setLayout() must be int or view!!!");
    }
    vmp = new ViewModelProvider(this);
    initView();
    initData();
  }

  public abstract Object setLayout();

  public void initIntent() {

  }

  public void initView() {

  }

  public void initData() {

  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    Log.i(TAG, "BaseMVVMActivity[" + TAG + "] onDestroy");
  }

  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    Log.i(TAG, "BaseMVVMActivity[" + TAG + "] onDetachedFromWindow");
  }

  @Override
  public void onLowMemory() {
    super.onLowMemory();
    Log.i(TAG, "BaseMVVMActivity[" + TAG + "] onLowMemory");
  }

  @Override
  public void onPause() {
    super.onPause();
    Log.i(TAG, "BaseMVVMActivity[" + TAG + "] onPause");
  }

  @Override
  public void onRestart() {
    super.onRestart();
    Log.i(TAG, "BaseMVVMActivity[" + TAG + "] onRestart");
  }

  @Override
  public void onResume() {
    super.onResume();
    Log.i(TAG, "BaseMVVMActivity[" + TAG + "] onResume");
  }

  @Override
  public void onStart() {
    super.onStart();
    Log.i(TAG, "BaseMVVMActivity[" + TAG + "] onStart");
  }

  @Override
  public void onTopResumedActivityChanged(boolean isTopResumedActivity) {
    super.onTopResumedActivityChanged(isTopResumedActivity);
    Log.i(TAG, "BaseMVVMActivity[" + TAG + "] onTopResumedActivityChanged");
  }

  @Override
  public void onWindowAttributesChanged(WindowManager.LayoutParams params) {
    super.onWindowAttributesChanged(params);
    Log.i(TAG, "BaseMVVMActivity[" + TAG + "] onWindowAttributesChanged");
  }

  @Override
  public void onWindowFocusChanged(boolean hasFocus) {
    super.onWindowFocusChanged(hasFocus);
    Log.i(TAG, "BaseMVVMActivity[" + TAG + "] onWindowFocusChanged");
  }
}
