/*
 * Abstract activity base that runs a fixed setup sequence in onCreate: initIntent before the
 * superclass onCreate, then the content view from setLayout, then ButterKnife binding, then
 * initView and initData. setLayout must return an int layout resource or a ready View, and any
 * other result throws. The binding made in onCreate is kept and released in onDestroy. The other
 * lifecycle overrides only call through and log under the runtime class's simple name.
 */
package com.jalsalio.base.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jalsalio.base.R;
import com.jalsalio.base.util.dimen.DimenUtil;

public abstract class BaseActivity extends RxAppCompatActivity {
  public Activity mActivity;
  /**
   * Holds the simple name of the concrete subclass and is set at construction, so each screen logs
   * under its own tag from its first callback.
   */
  public String TAG = this.getClass().getSimpleName();
  public static final String BUNDLE_KEY_FRAME_TYPE = "bundle_key_frame_type";
  public static final String BUNDLE_KEY_POS = "bundle_key_pos";

  private Unbinder mUnbinder = null;

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    Log.i(TAG, "BaseActivity[" + TAG + "] onAttachedToWindow");
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    Log.i(TAG, "BaseActivity[" + TAG + "] onCreate");
    mActivity = this;
    // mActivity is set first so initIntent can use it. No content view exists yet, so initIntent
    // must not look up views.
    initIntent();
    super.onCreate(savedInstanceState);
    //根据setLayout()的类型设置不同的ContentView加载方式，灵活加载界面
    if (setLayout() instanceof Integer) {
      setContentView((int) setLayout());
    } else if (setLayout() instanceof View) {
      setContentView((View) setLayout());
    } else {
      // A null result also reaches this branch, because instanceof is false for null.
      throw new ClassCastException("type of setLayout() must be int or view!!!");
    }
    // Binding runs after the content view is set so ButterKnife can find the views. The Unbinder
    // is kept for onDestroy.
    mUnbinder = ButterKnife.bind(mActivity);
    // initView runs before initData, and both run after binding, so bound fields are usable in
    // each.
    initView();
    initData();
  }

  /**
   * Returns an int layout resource id, autoboxed to Integer, or a View. It is called again on
   * every onCreate.
   */
  public abstract Object setLayout();

  /**
   * 获取传入的数据，在onCreate之前调用
   */
  public void initIntent() {

  }

  public void initView() {

  }

  public void initData() {

  }

  /**
   * Initialize the SwipeRefreshLayout
   *
   * @param swipeRefreshLayout layout
   */
  public void initSwipeRefreshLayout(SwipeRefreshLayout swipeRefreshLayout) {
    // A null layout is ignored, so callers can pass one that may be absent.
    if (swipeRefreshLayout == null) return;
    final Activity activity = mActivity;
    // Reads mActivity, so call this only after onCreate has set it. The spinner's offset runs from
    // 0 to the value DimenUtil.dp2px returns for 48.
    swipeRefreshLayout.setProgressViewOffset(false, 0, DimenUtil.dp2px(activity, 48));
    swipeRefreshLayout.setSize(SwipeRefreshLayout.DEFAULT);
    swipeRefreshLayout.setProgressBackgroundColor(R.color.white);
    swipeRefreshLayout.setColorSchemeResources(R.color.navigation_bg_light, R.color.navigation_bg, R.color.navigation_bg_dark);
    swipeRefreshLayout.setEnabled(true);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    Log.i(TAG,"BaseActivity["+TAG+"] onDestroy");
    // mUnbinder stays null until onCreate binds, so this check covers an activity destroyed before
    // binding.
    if (mUnbinder != null) mUnbinder.unbind();
  }

  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    Log.i(TAG, "BaseActivity[" + TAG + "] onDetachedFromWindow");
  }

  @Override
  public void onLowMemory() {
    super.onLowMemory();
    Log.i(TAG, "BaseActivity[" + TAG + "] onLowMemory");
  }

  @Override
  public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    Log.i(TAG, "BaseActivity[" + TAG + "] onNewIntent");
  }

  @Override
  public void onPause() {
    super.onPause();
    Log.i(TAG, "BaseActivity[" + TAG + "] onPause");
  }

  @Override
  public void onRestart() {
    super.onRestart();
    Log.i(TAG, "BaseActivity[" + TAG + "] onRestart");
  }

  @Override
  public void onResume() {
    super.onResume();
    Log.i(TAG, "BaseActivity[" + TAG + "] onResume");
  }

  @Override
  public void onStart() {
    super.onStart();
    Log.i(TAG, "BaseActivity[" + TAG + "] onStart");
  }

  @Override
  public void onTopResumedActivityChanged(boolean isTopResumedActivity) {
    super.onTopResumedActivityChanged(isTopResumedActivity);
    Log.i(TAG, "BaseActivity[" + TAG + "] onTopResumedActivityChanged");
  }

  @Override
  public void onWindowAttributesChanged(WindowManager.LayoutParams params) {
    super.onWindowAttributesChanged(params);
    Log.i(TAG, "BaseActivity[" + TAG + "] onWindowAttributesChanged");
  }

  @Override
  public void onWindowFocusChanged(boolean hasFocus) {
    super.onWindowFocusChanged(hasFocus);
    Log.i(TAG, "BaseActivity[" + TAG + "] onWindowFocusChanged");
  }
}
