/*
 * Hosts the app's main screen: it asks for install, storage and location permissions, checks the
 * server for a newer app version, and can download an APK update. onCreate runs
 * requestPermissions. If any permission is missing, it asks the system and the answer arrives in
 * onRequestPermissionsResult; if all are already granted, it goes straight to the version check
 * and starts LocationService. onResume keeps this as the only tracked activity and loads
 * MainFragment as the root once. checkAppVersion either downloads at once or shows
 * UpdateRemindDialog and downloads on confirm; download only logs its callbacks.
 */
package kl.enjoy.com.klapp.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.kl.klapp.trip.service.LocationService;
import com.jalsalio.base.util.app.AppManager;
import com.jalsalio.baselibrary.bean.BaseRsp;
import com.jalsalio.baselibrary.bean.UpdateRemindRspBean;
import com.jalsalio.baselibrary.net.RestClient;
import com.jalsalio.baselibrary.net.callback.IError;
import com.jalsalio.baselibrary.net.callback.IFailure;
import com.jalsalio.baselibrary.net.callback.IProgress;
import com.jalsalio.baselibrary.net.callback.IRequest;
import com.jalsalio.baselibrary.net.callback.ISuccess;
import com.jalsalio.baselibrary.net.rx.RxRestClient;
import com.jalsalio.baselibrary.ui.activity.BaseActivity;
import com.jalsalio.baselibrary.utils.replacer.TextReplacer;
import com.jalsalio.baselibrary.widgets.dialog.UpdateRemindDialog;
import com.jalsalio.log.AppLogger;
import com.jalsalio.log.LogPath;
import com.jalsalio.tool.AppUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import kl.enjoy.com.klapp.R;
import kl.enjoy.com.klapp.app.Cardlan;
import kl.enjoy.com.klapp.fragment.MainFragment;
import kl.enjoy.com.klapp.fragment.TabFragment;
import kl.enjoy.com.klapp.service.InitializeService;

import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class MainActivity extends BaseActivity {

    /**
     * Request code that requestPermissions passes to the system; onRequestPermissionsResult
     * matches the result against the same value.
     */
    private static final int PERMISSION_REQUEST = 0;
    private static final int PERMISSION_REQUEST_INSTALL = 1;
    private static final int PERMISSION_REQUEST_LOCATION = 2;
    private static final int PERMISSION_REQUEST_STORAGE = 3;

    @Override
    public Object setLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The permission request or the direct version check happens once per creation, before the
        // initialization service starts.
        requestPermissions(); // 权限请求

        // 初始化服务
        InitializeService.start(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, so returning from another screen also closes the keyboard.
        hideKeyboard();

        // Closes every activity AppManager tracks except those whose class name matches this one,
        // so earlier screens do not stay behind this one.
        AppManager.getInstance().finishExceptActivity(this.getClass().getName());

        // Fragments are kept by the fragment manager across resumes and recreation, so this check
        // loads MainFragment into fl_container once instead of stacking another root on each
        // resume.
        if(findFragment(MainFragment.class) == null){
            loadRootFragment(R.id.fl_container, MainFragment.newInstance());
        }
    }

    @Override
    public void onBackPressedSupport() {
        super.onBackPressedSupport();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Destroying this screen also calls exitApp, so closing it ends the app through AppManager
        // rather than only this activity.
        AppManager.getInstance().exitApp(this);
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        // Fragment transitions use the horizontal slide animator from the fragmentation library.
        return new DefaultHorizontalAnimator();
    }

    /**
     * Chooses by SDK level. On Android 8.0 and later it also checks the install-unknown-apps
     * permission. On 6.0 to 7.1 it checks only storage and location. Below 6.0 permissions are
     * granted at install, so it goes straight on.
     */
    private void requestPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Any single missing permission triggers a request for the whole set; the answer
                // arrives later in onRequestPermissionsResult, which then runs checkAppVersion.
                if (!getPackageManager().canRequestPackageInstalls() ||
                        // SD卡读写权限
                        checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                        checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                        //定位权限
                        checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED ||
                        checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[] {
                                    //安装应用程序
                                    Manifest.permission.REQUEST_INSTALL_PACKAGES,
                                    // SD卡读写权限
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    // 定位权限
                                    Manifest.permission.ACCESS_FINE_LOCATION,
                                    Manifest.permission.ACCESS_COARSE_LOCATION},
                            PERMISSION_REQUEST);
                } else {
                    // All permissions are already held, so no callback will come; the version
                    // check and the location service start here instead.
                    checkAppVersion();
                    startService(new Intent(mActivity, LocationService.class));
                }
            } else {
                if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                        checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                        //定位权限
                        checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED ||
                        checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION},
                    PERMISSION_REQUEST);
                } else {
                    checkAppVersion();
                    startService(new Intent(mActivity, LocationService.class));
                }
            }
        } else {
            checkAppVersion();
            startService(new Intent(mActivity, LocationService.class));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if(fragments == null) return;
        // 只转发给第一个 TabFragment
        boolean isAccept = false;
        // Only the first TabFragment in the list receives the result, because isAccept stops later
        // ones; fragments of other types receive nothing here.
        for (Fragment fragment : fragments) {
            if (fragment != null && fragment instanceof TabFragment && !isAccept) {
                isAccept = true;
                fragment.onRequestPermissionsResult(requestCode,permissions,grantResults);
            }
        }

        AppLogger.d("onRequestPermissionsResult[LauncherActivity]: requestCode=" + requestCode);
        switch (requestCode) {
            case PERMISSION_REQUEST:
                // Walks permissions and grantResults in parallel by index; an empty result array
                // skips the loop but still reaches checkAppVersion.
                for (int i = 0; i < grantResults.length; i++) {
                    final String permission = permissions[i];
                    AppLogger.d("onRequestPermissionsResult: permission=" + permission + " " + (grantResults[i] == PackageManager.PERMISSION_GRANTED));
                    if (TextUtils.equals(permission, Manifest.permission.REQUEST_INSTALL_PACKAGES)){
                        if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        }
                    }
                    if (TextUtils.equals(permission, Manifest.permission.READ_EXTERNAL_STORAGE)){
                        if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        }
                    }
                    if (TextUtils.equals(permission, Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                        if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        }
                    }
                    // startService is called once for each location permission granted, so with
                    // both fine and coarse granted it is called twice, and the second call reaches
                    // the already running service.
                    if (TextUtils.equals(permission, Manifest.permission.ACCESS_FINE_LOCATION)
                        || TextUtils.equals(permission, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                        if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                            startService(new Intent(mActivity, LocationService.class));
                        }
                    }
                }
                // Runs whatever the user answered, so the update check does not depend on any
                // permission being granted.
                checkAppVersion();
                break;
            case PERMISSION_REQUEST_INSTALL:
                break;
            case PERMISSION_REQUEST_STORAGE:
                break;
            case PERMISSION_REQUEST_LOCATION:
                // An empty grantResults leaves isAllOK true and takes the success branch.
                boolean isAllOK = true;
                for (int grantResult : grantResults) {
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        isAllOK = false;
                    }
                }
                // Any denial shows a toast asking for location to be enabled and finishes this
                // screen, and onDestroy then calls exitApp.
                if (!isAllOK) {
                    Toast.makeText(this, "定位禁用了。请务必开启定位权限", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    checkAppVersion();
                    startService(new Intent(mActivity, LocationService.class));
                }
                break;
        }
    }

    private void checkAppVersion() {
        // The request runs on the io scheduler and its result is delivered on the main thread,
        // where the dialog below must be shown.
        RxRestClient.builder()
                .type(1)
                .build()
                .checkAppVersion()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseRsp<UpdateRemindRspBean>>() {
                    @Override
                    public void accept(BaseRsp<UpdateRemindRspBean> updateRemindRspBeanBaseRsp) {
                        try {
                            // Stops on an unsuccessful response, on missing data, or when
                            // isUpdateSoftVersion returns false for the server version and the
                            // installed version name.
                            if (!updateRemindRspBeanBaseRsp.isSuccess()) return;
                            final UpdateRemindRspBean bean = updateRemindRspBeanBaseRsp.data;
                            if (bean == null) return;
                            final String versionNo = bean.getVersionNo();
                            String softVer = AppUtils.getAppVersionName(mActivity);
                            boolean isUpdateSoftVersion = AppUtils.isUpdateSoftVersion(versionNo, softVer);
                            if (!isUpdateSoftVersion) return;
                            // Any isUpdate value other than 1 downloads straight away with no
                            // prompt; a value of 1 shows the dialog and downloads only if the user
                            // confirms.
                            if (bean.getIsUpdate() != 1) {
                                download(bean.getDownUrl(), bean.getVersionNo());
                            } else {
                                String content = bean.getContent();
                                String replaceStr = content;
                                // Only content containing "</br>" goes through TextReplacer; other
                                // text is shown as is. A null content throws NullPointerException
                                // here, and the catch below prints it and ignores it.
                                if (content.contains("</br>")) {
                                    replaceStr = TextReplacer.getReplaceStr(content, "</br>", "\r\n");
                                }
                                // The dialog is created first and then reached through the static
                                // mDialog field, so create must run before showDialog and before
                                // the listener is registered.
                                UpdateRemindDialog.create(MainActivity.this, versionNo, replaceStr);
                                UpdateRemindDialog.mDialog.showDialog();
                                UpdateRemindDialog.OnClickListener(new UpdateRemindDialog.OnClickListener() {
                                    @Override
                                    public void onClick(View view, boolean isDownload) {
                                        if (isDownload) {
                                            download(bean.getDownUrl(), bean.getVersionNo());
                                        }
                                    }
                                });
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, new Consumer<Throwable>() {
                    // Network and parsing errors are consumed silently, so a failed check shows
                    // nothing to the user.
                    @Override
                    public void accept(Throwable throwable) {}
                });
    }

    private void download(final String url, String versionNo) {
        // Saves into the app's external Downloads directory as returned by LogPath, under a fixed
        // prefix plus the version number, with the ".apk" extension added.
        String dir = LogPath.getExternalFilesDir(this, Environment.DIRECTORY_DOWNLOADS);
        String name = "bangkehui_v" + versionNo;
        RestClient.builder()
                .url(url)
                .dir(dir)
                .extension(".apk")
                .name(name)
                .context(Cardlan.getApplicationContext())
                .onRequest(new IRequest() {
                    // Every callback below only logs; nothing here opens or installs the
                    // downloaded file.
                    @Override
                    public void onRequestStart() {
                        AppLogger.d("onRequestStart: ");
                    }

                    @Override
                    public void onRequestEnd() {
                        AppLogger.d("onRequestEnd: ");
                    }
                })
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        AppLogger.d("onSuccess: ");
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        AppLogger.d("onError: ");
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        AppLogger.d("onFailure: ");
                    }
                })
                .progress(new IProgress() {
                    @Override
                    public void onProgress(int progress) {
                        AppLogger.d("onProgress: progress="+progress);
                    }
                })
                .build()
                .rxdownload();
    }
}
