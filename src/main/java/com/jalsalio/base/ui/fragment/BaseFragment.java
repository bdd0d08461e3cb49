/*
 * Abstract fragment base that builds its view in onCreateView from setLayout, either an int layout
 * inflated against the container without attaching or a ready View. It then binds the view with
 * ButterKnife and calls initView, onBindView and initData in that order before returning the root.
 * initIntent runs in onCreate, before any view exists. The host activity is cached in _mActivity
 * on attach, and the ButterKnife binding is released when the view is destroyed. The other
 * lifecycle overrides, including onLazyInitView and the onSupport callbacks of the superclass,
 * only call through and log.
 */
package com.jalsalio.base.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jalsalio.base.R;
import com.jalsalio.base.util.dimen.DimenUtil;

public abstract class BaseFragment extends RxFragment {
  /**
   * Set in onAttach(Activity) from getActivity(). initSwipeRefreshLayout and subclasses use it.
   */
  public Activity _mActivity;
  public String TAG = this.getClass().getSimpleName();
  private Unbinder mUnbinder = null;
  public static final String BUNDLE_KEY_POS = "bundle_key_pos";
  /**
   * Root of the latest view from onCreateView. It is not cleared in onDestroyView.
   */
  public View rootView;

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    Log.i(TAG, "BaseFragment[" + TAG + "] onActivityCreated");
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    try {
      _mActivity = getActivity();
    } catch (ClassCastException e) {
      Log.e(TAG, "Must attach to MainActivity.");
    }
    Log.i(TAG, "BaseFragment[" + TAG + "] onAttach a");
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Log.i(TAG, "BaseFragment[" + TAG + "] onCreate");
    // Runs after super.onCreate and before onCreateView, so arguments can be read here but no
    // views exist yet.
    initIntent();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // As in the activity bases, setLayout is called once for each check and again for the value.
    if (setLayout() instanceof Integer) {
      // attachToRoot is false because the fragment manager adds the returned view to the container
      // itself, and attaching here as well would add it twice.
      rootView = inflater.inflate((int) setLayout(), container, false);
    } else if (setLayout() instanceof View) {
      rootView = (View) setLayout();
    } else {
      throw new ClassCastException("type of setLayout() must be int or View!");
    }
    // Fills this fragment's annotated fields from rootView. The Unbinder is kept until
    // onDestroyView.
    mUnbinder = ButterKnife.bind(this, rootView);
    initView();
    // onBindView gets the same savedInstanceState and the root, after initView and before
    // initData.
    onBindView(savedInstanceState, rootView);
    initData();
    return rootView;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    Log.i(TAG, "BaseFragment[" + TAG + "] onDestroy");
    // mUnbinder holds only the binding from the latest onCreateView; it is normally released
    // in onDestroyView, so this is only a fallback.
    if (mUnbinder != null) mUnbinder.unbind();
    mUnbinder = null;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    Log.i(TAG, "BaseFragment[" + TAG + "] onDestroyView");
    // A fragment can outlive its view, so the binding is dropped here. Nulling it stops onDestroy
    // from unbinding a second time.
    if (mUnbinder != null) mUnbinder.unbind();
    mUnbinder = null;
  }

  @Override
  public void onDetach() {
    super.onDetach();
    Log.i(TAG, "BaseFragment[" + TAG + "] onDetach");
  }

  @Override
  public void onLazyInitView(Bundle savedInstanceState) {
    super.onLazyInitView(savedInstanceState);
    Log.i(TAG, "BaseFragment[" + TAG + "] onLazyInitView");
  }

  @Override
  public void onPause() {
    super.onPause();
    Log.i(TAG, "BaseFragment[" + TAG + "] onPause");
  }

  @Override
  public void onResume() {
    super.onResume();
    Log.i(TAG, "BaseFragment[" + TAG + "] onResume");
  }

  @Override
  public void onStart() {
    super.onStart();
    Log.i(TAG, "BaseFragment[" + TAG + "] onStart");
  }

  @Override
  public void onStop() {
    super.onStop();
    Log.i(TAG, "BaseFragment[" + TAG + "] onStop");
  }

  @Override
  public void onSupportInvisible() {
    super.onSupportInvisible();
    Log.i(TAG, "BaseFragment[" + TAG + "] onSupportInvisible:当该Fragment对用户不可见时");
  }

  @Override
  public void onSupportVisible() {
    super.onSupportVisible();
    Log.i(TAG, "BaseFragment[" + TAG + "] onSupportVisible:当该Fragment对用户可见时");
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    Log.i(TAG, "BaseFragment[" + TAG + "] onViewCreated");
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    Log.i(TAG, "BaseFragment[" + TAG + "] onAttach c");
  }

  /**
   * 获取传入的数据
   */
  public void initIntent() {

  }

  /**
   * Returns an int layout resource id or a View. Null or any other type makes onCreateView throw
   * ClassCastException.
   */
  public abstract Object setLayout();

  public void initView() {

  }

  /**
   * Called on every onCreateView, so its work repeats each time the view is recreated.
   */
  public abstract void onBindView(Bundle savedInstanceState, View view);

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
    // _mActivity is set on attach, so call this only after the fragment is attached.
    final Activity activity = _mActivity;
    swipeRefreshLayout.setProgressViewOffset(false, 0, DimenUtil.dp2px(activity, 48));
    swipeRefreshLayout.setSize(SwipeRefreshLayout.DEFAULT);
    swipeRefreshLayout.setProgressBackgroundColor(R.color.white);
    swipeRefreshLayout.setColorSchemeResources(R.color.navigation_bg_light, R.color.navigation_bg, R.color.navigation_bg_dark);
    swipeRefreshLayout.setEnabled(true);
  }
}
