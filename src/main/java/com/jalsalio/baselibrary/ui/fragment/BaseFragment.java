/*
 * Base for the library's fragments, mirroring BaseActivity. initIntent runs from onCreate;
 * onCreateView then resolves setLayout() to a view, binds it with ButterKnife and calls initView,
 * onBindView and initData in that order. The host activity is kept in _mActivity from onAttach,
 * and a host implementing OnFragmentOpenDrawerListener is kept as mOpenDrawerListener until
 * onDetach. The binding is released in onDestroyView, with onDestroy as a second chance. Helpers
 * cover pull-to-refresh styling, thread-aware toasts, the soft keyboard and a reused progress
 * dialog; most lifecycle callbacks only log.
 */
package com.jalsalio.baselibrary.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jalsalio.base.util.dimen.DimenUtil;
import com.jalsalio.baselibrary.R;
import com.jalsalio.baselibrary.utils.toast.ToastUtils;

@SuppressLint("Registered")
public abstract class BaseFragment extends RxFragment {

    /**
     * getClass() gives the runtime subclass, so logs name the concrete fragment.
     */
    protected String TAG = getClass().getSimpleName();
    protected Activity _mActivity;
    private Unbinder mUnbinder = null;

    public abstract Object setLayout();

    public abstract void onBindView(Bundle savedInstanceState, View v);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = null;
        // setLayout() is evaluated once per check and again for the cast, so it must return the
        // same value each time. An Integer is inflated, a View is returned as is, and anything
        // else, null included, throws.
        if (setLayout() instanceof Integer){
            // attachToRoot is false because the fragment manager adds the returned view to
            // container itself.
            v = inflater.inflate((int)setLayout(),container,false);
        }else if (setLayout() instanceof View){
            v = (View)setLayout();
        }else {
            throw new ClassCastException("type of setLayout() must be int or View!");
        }
        // Binds the fragment's fields to views inside v. This must precede initView, onBindView
        // and initData, which run in that order with the views bound.
        mUnbinder = ButterKnife.bind(this, v);
        initView();
        onBindView(savedInstanceState, v);
        initData();
        return v;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // _mActivity is set only in this Activity overload, and the helpers below that use it
            // expect the fragment to be attached.
            _mActivity = this.getActivity();
        } catch (ClassCastException e) {
            Log.e(TAG, "Must attach to MainActivity.");
        }
        Log.i(TAG, "BaseFragment["+TAG+"] onAttach a");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Log.i(TAG, "BaseFragment["+TAG+"] onAttach c");
        // The listener is kept only if the host implements the interface; otherwise
        // mOpenDrawerListener stays null, so users of it must check.
        if (context instanceof OnFragmentOpenDrawerListener) {
            mOpenDrawerListener = (OnFragmentOpenDrawerListener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i(TAG, "BaseFragment["+TAG+"] onCreate");
        // Runs before onCreateView, so overrides may read arguments but no views exist yet.
        initIntent();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.i(TAG, "BaseFragment["+TAG+"] onViewCreated");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.i(TAG, "BaseFragment["+TAG+"] onActivityCreated");
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.i(TAG, "BaseFragment["+TAG+"] onStart");
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i(TAG, "BaseFragment["+TAG+"] onResume");
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.i(TAG, "BaseFragment["+TAG+"] onPause");
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.i(TAG, "BaseFragment["+TAG+"] onStop");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i(TAG, "BaseFragment["+TAG+"] onDestroy");
        // Normally unbound in onDestroyView already, so this is only a fallback.
        if (mUnbinder != null){
            mUnbinder.unbind();
        }
        mUnbinder = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.i(TAG, "BaseFragment["+TAG+"] onDestroyView");
        // Clearing the field lets the onDestroy fallback skip a second unbind.
        if (mUnbinder != null) mUnbinder.unbind();
        mUnbinder = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Log.i(TAG, "BaseFragment["+TAG+"] onDetach");
        // Dropping the listener keeps the fragment from holding its former host after detaching.
        if (mOpenDrawerListener != null){
            mOpenDrawerListener = null;
        }
    }


    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        Log.i(TAG, "BaseFragment["+TAG+"] onLazyInitView");
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        Log.i(TAG, "BaseFragment["+TAG+"] onSupportVisible:当该Fragment对用户可见时");
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        Log.i(TAG, "BaseFragment["+TAG+"] onSupportInvisible:当该Fragment对用户不可见时");
    }

    /**
     * 下拉刷新布局初始化
     * @param refreshLayout
     */
    public void initSwipeRefreshLayout(SwipeRefreshLayout refreshLayout){
        if (refreshLayout == null){
            return;
        }
        // Uses _mActivity as the context for the 48dp offset, so call it only while attached.
        refreshLayout.setProgressViewOffset(false, 0, DimenUtil.dp2px(_mActivity, 48));
        refreshLayout.setSize(SwipeRefreshLayout.DEFAULT);
        refreshLayout.setProgressBackgroundColor(R.color.common_white);
        refreshLayout.setColorSchemeResources(R.color.navigation_bg_light, R.color.navigation_bg, R.color.navigation_bg_dark);
        refreshLayout.setEnabled(true);
    }


    /**
     * Handler() binds to the looper of the thread that constructs the fragment; toast posts
     * off-main-thread calls here.
     */
    private Handler mHandler = new Handler();//Toast

    protected void toast(final String msg){
        // Same dispatch as BaseActivity.toast, but with the long duration.
        if(Looper.myLooper() == Looper.getMainLooper()) {
            ToastUtils.showLong(_mActivity, msg);
        }else {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showLong(_mActivity, msg);
                }
            });
        }
    }

    /**
     * 隐藏键盘
     */
    public void hideKeyboard() {
        // Needs an attached fragment, since getContext() and _mActivity are used directly. It
        // hides only when a focused view with a window token exists, passing flag 0 with the decor
        // view's token.
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && imm.isActive() & _mActivity.getCurrentFocus() != null) {
            if (_mActivity.getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getActivity().
                        getWindow().getDecorView().getWindowToken(), 0);
            }
        }
    }

    /**
     * 显示键盘
     * @param editText EditText
     */
    public void showKeyboard(EditText editText) {
        InputMethodManager inputMethodManager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        editText.requestFocus();
        inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
    }

    private ProgressDialog mProgressDialog;

    /**
     * The dialog is built from getContext() on the first call and reused, so later calls only
     * change the message and show it again.
     */
    protected void showProgress(String msg) {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(getContext());
        }
        mProgressDialog.setMessage(msg);
        mProgressDialog.show();
    }

    protected void hideProgress() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    protected OnFragmentOpenDrawerListener mOpenDrawerListener;
    /**
     * Request code constant; BaseActivity.requestPermission numbers its codes from 16 upward, so 1
     * is never one of them.
     */
    public static final int PERMISSION_REQUEST_LOCATION = 1;

    /**
     * Implemented by a host activity that can open a drawer, and picked up in onAttach(Context).
     */
    public interface OnFragmentOpenDrawerListener {
        void onOpenDrawer();
    }

    public static final String BUNDLE_KEY_POS = "bundle_key_pos";

    /**
     * Empty hooks for subclasses. initIntent runs from onCreate; initView and initData run from
     * onCreateView, before and after onBindView.
     */
    public void initIntent(){}

    public void initView() {}

    public void initData() {}
}
