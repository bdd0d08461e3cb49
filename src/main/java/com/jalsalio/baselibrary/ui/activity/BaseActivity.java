/*
 * Base for the library's activities. onCreate resolves the subclass layout, registers the activity
 * with AppManager, binds views with ButterKnife, then calls the initIntent, initView and initData
 * hooks in that order. onDestroy undoes the binding, closes dialogs and hands the class back to
 * AppManager. Most lifecycle and window callbacks only log under the concrete class name. Shared
 * helpers cover pull-to-refresh styling, thread-aware toasts, the soft keyboard and a reused
 * progress dialog. requestPermission stores each GrantedResult in mPermissions under a fresh
 * request code, and onRequestPermissionsResult and RequestDeniedListener later look it up there
 * and run it on the UI thread.
 */
package com.jalsalio.baselibrary.ui.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jalsalio.base.util.app.AppManager;
import com.jalsalio.base.util.dimen.DimenUtil;
import com.jalsalio.baselibrary.R;
import com.jalsalio.baselibrary.utils.toast.ToastUtils;
import com.jalsalio.baselibrary.utils.waitingdialog.WaitingDialogUtil;
import com.jalsalio.tool.statusbar.StatusBarUtils;
import com.umeng.analytics.MobclickAgent;

@SuppressLint("Registered")
public abstract class BaseActivity extends RxAppCompatActivity {

    /**
     * getClass() returns the runtime subclass, so every log line names the concrete activity
     * rather than BaseActivity.
     */
    public String TAG = getClass().getSimpleName();
    public Activity mActivity;
    private Unbinder mUnbinder = null;

    public abstract Object setLayout();//设置布局

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.i(TAG, "BaseActivity["+TAG+"] onCreate");
        // Assigned before any hook runs, so initIntent and the later hooks can already use
        // mActivity.
        mActivity = this;
        // Runs before super.onCreate and before any content view exists, so overrides may read
        // getIntent() but must not touch views.
        initIntent();
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarColor(this, R.color.navigation_bg);
        // setLayout() is evaluated once for each check and again for the cast, so it must return
        // the same value each time. An Integer is a layout resource id, a View is used as is, and
        // anything else, null included, throws.
        if (setLayout() instanceof Integer) {
            setContentView((Integer) setLayout());
        } else if (setLayout() instanceof View) {
            setContentView((View) setLayout());
        } else {
            throw new ClassCastException("type of setLayout() must be int or view!!!");
        }
        // Registration comes only after the content view is set, so an activity whose setLayout()
        // throws is never added.
        AppManager.getInstance().addActivity(mActivity);
        // Binding has to follow setContentView because ButterKnife looks the annotated views up in
        // the content just set. initView and initData then run with the fields bound.
        mUnbinder = ButterKnife.bind(mActivity);
        initView();
        initData();
    }

    @Override
    protected void onNewIntent(Intent intent){
        super.onNewIntent(intent);
        Log.i(TAG, "BaseActivity["+TAG+"] onNewIntent");
    }

    @Override
    protected void onStart(){
        super.onStart();
        Log.i(TAG, "BaseActivity["+TAG+"] onStart");
    }

    @Override
    protected void onRestart(){
        super.onRestart();
        Log.i(TAG, "BaseActivity["+TAG+"] onRestart");
    }

    @Override
    protected void onResume(){
        super.onResume();
        Log.i(TAG, "BaseActivity["+TAG+"] onResume");
        // Paired with the MobclickAgent.onPause call in onPause, so every resume reported here is
        // closed by a pause.
        MobclickAgent.onResume(mActivity);
    }

    @Override
    protected void onPause(){
        super.onPause();
        Log.i(TAG, "BaseActivity["+TAG+"] onPause");
        MobclickAgent.onPause(mActivity);
    }

    @Override
    public void finish() {
        super.finish();
        Log.i(TAG, "BaseActivity["+TAG+"] finish");
    }

    @Override
    protected void onDestroy(){
        super.onDestroy();
        Log.i(TAG, "BaseActivity["+TAG+"] onDestroy");
        // mUnbinder is still null if onCreate threw before binding, hence the check.
        if (mUnbinder != null){
            mUnbinder.unbind();
        }
        WaitingDialogUtil.getInstance().dismissWaiting(mActivity);//销毁对象时先销毁等待框
        // Dismisses the progress dialog as well, so neither dialog is left showing for the
        // destroyed activity.
        hideProgress();
        // Counterpart of addActivity in onCreate; here AppManager receives the class, not the
        // instance.
        AppManager.getInstance().finishActivity(getClass());
    }

    @Override
    @TargetApi(23)
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Log.i(TAG, "BaseActivity["+TAG+"] onAttachedToWindow");
    }

    @Override
    @TargetApi(23)
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Log.i(TAG, "BaseActivity["+TAG+"] onDetachedFromWindow");
    }

    @Override
    @TargetApi(29)
    public void onTopResumedActivityChanged(boolean isTopResumedActivity){
        super.onTopResumedActivityChanged(isTopResumedActivity);
        Log.i(TAG, "BaseActivity["+TAG+"] onTopResumedActivityChanged");
    }

    @Override
    public void onWindowAttributesChanged(WindowManager.LayoutParams params) {
        super.onWindowAttributesChanged(params);
        Log.i(TAG, "BaseActivity["+TAG+"] onWindowAttributesChanged");
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        Log.i(TAG, "BaseActivity["+TAG+"] onWindowFocusChanged");
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        Log.i(TAG, "BaseActivity["+TAG+"] onLowMemory");
    }

    /**
     * 下拉刷新布局初始化
     * @param refreshLayout
     */
    public void initSwipeRefreshLayout(SwipeRefreshLayout refreshLayout){
        // A null layout is ignored, so callers can pass an optional view straight through.
        if (refreshLayout == null){
            return;
        }
        // The spinner travels from the top edge (0) to 48dp down, converted to pixels for the
        // current screen.
        refreshLayout.setProgressViewOffset(false, 0, DimenUtil.dp2px(mActivity, 48));
        refreshLayout.setSize(SwipeRefreshLayout.DEFAULT);
        refreshLayout.setProgressBackgroundColor(R.color.common_white);
        // The spinner cycles through these three colours in this order.
        refreshLayout.setColorSchemeResources(R.color.navigation_bg_light, R.color.navigation_bg, R.color.navigation_bg_dark);
        refreshLayout.setEnabled(true);
    }

    /**
     * Handler() binds to the looper of the thread that constructs the activity, and activities are
     * instantiated on the main thread, so runnables posted here run there.
     */
    private Handler mHandler = new Handler();//Toast

    protected void toast(final String msg){
        // Toasts are shown from the main thread. A call from any other thread is re-posted through
        // mHandler with msg captured.
        if(Looper.myLooper() == Looper.getMainLooper()) {
            ToastUtils.showShort(mActivity, msg);
        }else {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showShort(mActivity, msg);
                }
            });
        }
    }

    /**
     * 隐藏键盘
     */
    public void hideKeyboard() {
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // Acts only when the input method is active and some view holds focus with a window
            // token, then hides using the decor view's token. Any exception is printed and
            // swallowed, leaving the keyboard as it was.
            if (imm != null && imm.isActive() & getCurrentFocus() != null) {
                if (getCurrentFocus().getWindowToken() != null) {
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 显示键盘
     * @param editText EditText
     */
    public void showKeyboard(EditText editText) {
        InputMethodManager inputMethodManager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is shown for editText, which takes focus first and must not be null.
        editText.requestFocus();
        inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
    }

    /**
     * Created lazily by the first showProgress and reused afterwards. hideProgress only dismisses
     * it, so the same instance is shown again with the new message.
     */
    private ProgressDialog mProgressDialog;

    public void showProgress(String msg) {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
        }
        mProgressDialog.setMessage(msg);
        mProgressDialog.show();
    }

    public void hideProgress() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * Callback for requestPermission. The requester writes mGranted before running the object as a
     * Runnable, and run() hands that value to onResult, so subclasses only implement onResult.
     */
    public static abstract class GrantedResult implements Runnable {

        boolean mGranted;

        @Override
        public void run(){
            onResult(mGranted);
        }
        public abstract void onResult(boolean granted);
    }

    public void requestPermission(String[] permissions, final String message, GrantedResult result){
        if (result == null){
            return;
        }
        // Reset first because the same GrantedResult instance may be passed again after an earlier
        // request left it true.
        result.mGranted = false;
        // Below API 23 permissions are granted at install time, and a null or empty list has
        // nothing to ask. Both cases report true at once, without taking a request code.
        if (Build.VERSION.SDK_INT < 23
                || permissions == null
                || permissions.length <= 0) {
            result.mGranted = true;
            // runOnUiThread runs the callback immediately when already on the UI thread and posts
            // it otherwise.
            runOnUiThread(result);
            return;
        }
        // Codes start at 0x10 (16) and count up per call: the first request gets 16, the next 17.
        // This keeps concurrent requests in separate entries of mPermissions.
        final int requestCode = mPermissionIdx++;
        mPermissions.put(requestCode, result);
        boolean granted = true;
        // granted ends true only if every permission is already held. One missing permission, for
        // example camera held but microphone not, makes it false.
        for(String permiss : permissions){
            if (Build.VERSION.SDK_INT >= 23) {
                granted = granted && (checkSelfPermission(permiss) == PackageManager.PERMISSION_GRANTED);
            }
        }
        if (granted){
            result.mGranted = true;
            runOnUiThread(result);
            return;
        }
        if (Build.VERSION.SDK_INT >= 23) {
            // The whole array is requested, including permissions already held. The answer arrives
            // in onRequestPermissionsResult with this requestCode.
            requestPermissions(permissions, requestCode);
        }
    }

    private int mPermissionIdx = 0x10;
    SparseArray< GrantedResult > mPermissions = new SparseArray<GrantedResult>();

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.i(TAG, "BaseActivity["+TAG+"] onRequestPermissionsResult: requestCode=" + requestCode
                + " permissions=" + permissions.length
                + " grantResults=" + grantResults.length);
        // Codes not issued by requestPermission have no entry and are ignored.
        GrantedResult result = mPermissions.get(requestCode);
        if (result == null) {
            return;
        }
        // Every result must be granted. An empty grantResults array leaves the result false.
        boolean allGranted = grantResults.length > 0;
        for (int grantResult : grantResults) {
            allGranted = allGranted && grantResult == PackageManager.PERMISSION_GRANTED;
        }
        if (allGranted){
            result.mGranted = true;
        }
        // If any permission was denied, mGranted keeps the false written in requestPermission, so
        // onResult receives false.
        runOnUiThread(result);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);
        Log.i(TAG, "BaseActivity["+TAG+"] onActivityResult: requestCode=" + requestCode + " resultCode=" + resultCode);
    }

    public static final String BUNDLE_KEY_POS = "bundle_key_pos";

    /**
     * Empty hooks called by onCreate in the order initIntent, initView, initData; subclasses
     * override the ones they need.
     */
    public void initIntent(){}

    public void initView() {}

    public void initData() {}
}
