/*
 * Keeps a mini-program resource package (.wgt) on disk and releases it into the DCUniMPSDK run
 * path. onCreate sets mWgtFileDir, which onStartCommand needs before it builds paths. If the
 * package is missing from that folder, it is copied from assets. If the copy fails, a chain runs
 * through mHandler: UPDATE_WGT calls checkAppVersion, its success posts DOWNLOAD_WGT, and download
 * fetches url into the same folder. Every path that ends with a file on disk calls releaseWgt.
 */
package kl.enjoy.com.klapp.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;

import com.jalsalio.baselibrary.bean.BaseRsp;
import com.jalsalio.baselibrary.bean.UpdateRemindRspBean;
import com.jalsalio.baselibrary.common.AppConstants;
import com.jalsalio.baselibrary.net.RestClient;
import com.jalsalio.baselibrary.net.callback.IError;
import com.jalsalio.baselibrary.net.callback.IFailure;
import com.jalsalio.baselibrary.net.callback.IProgress;
import com.jalsalio.baselibrary.net.callback.IRequest;
import com.jalsalio.baselibrary.net.callback.ISuccess;
import com.jalsalio.baselibrary.net.rx.RxRestClient;
import com.jalsalio.log.AppLogger;
import com.jalsalio.tool.FileUtils;
import com.jalsalio.tool.sp.AppPrefsUtils;

import io.dcloud.common.DHInterface.ICallBack;
import io.dcloud.common.util.RuningAcitvityUtil;
import io.dcloud.feature.sdk.DCUniMPSDK;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

/**
 * 更新应用资源Service
 *
 */
public class UpgradeWgtService extends Service {

    /**
     * Message codes for mHandler: UPDATE_WGT starts the version check and DOWNLOAD_WGT starts the
     * download, so the network path always runs check first, then download.
     */
    private static final int DOWNLOAD_WGT = 1;
    private static final int UPDATE_WGT = 2;
    private String mWgtFileDir;
    /**
     * A Handler built without a Looper binds to the thread that creates the service, so download
     * and checkAppVersion are started from that thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DOWNLOAD_WGT:
                    AppLogger.d("handleMessage: DOWNLOAD_APK");
                    // Passes the fields url and wgtName, so the file is written to mWgtFileDir +
                    // wgtName + extension, the same path releaseWgt later reads.
                    download(url, wgtName);
                    break;
                case UPDATE_WGT:
                    AppLogger.d("handleMessage: UPDATE_APK");
                    checkAppVersion();
                    break;
            }
        }
    };
    private String url = TextUtils.isEmpty(AppPrefsUtils.getString(AppConstants.InVariable.BASE_URL_FORMAL)) ? "http://downloads.example/005194/bundle.wgt"
            : AppPrefsUtils.getString(AppConstants.InVariable.BASE_URL_FORMAL) + "/files/bundle.wgt";
    /**
     * Serves both as the id given to DCUniMPSDK and as the file base name shared by the asset, the
     * cached copy and the download.
     */
    private String wgtName = "__UNI__PLACEHOLDER";
    private String extension = ".wgt";

    @Override
    public void onCreate() {
        super.onCreate();
        init();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // With mWgtFileDir ".../cache/wgt/" this gives ".../cache/wgt/" + wgtName + ".wgt"; the
        // asset must carry that same file name.
        String sourceName = wgtName + ".wgt";
        String newPath = mWgtFileDir + sourceName;
        boolean fileExists = FileUtils.isFileExists(newPath);
        AppLogger.d("onStartCommand: isFileExists is " + fileExists);
        // A file already present is released as is, with no version comparison; only a missing
        // file leads to the asset copy.
        if (!fileExists) {
            boolean isSuccess = FileUtils.copyAssetsToSDCard(this, sourceName, newPath);
            AppLogger.d("onStartCommand: isSuccess is " + isSuccess + " ,newPath is " + newPath);
            if (isSuccess) {
                releaseWgt();
            } else {
                // A failed copy falls back to the network: UPDATE_WGT → checkAppVersion →
                // DOWNLOAD_WGT → download → releaseWgt.
                mHandler.sendEmptyMessage(UPDATE_WGT);
            }
        } else {
            releaseWgt();
        }
        // START_STICKY lets the system recreate the service after it is killed, which reruns this
        // check; the intent is never read, so a null redelivery is not used.
        return START_STICKY;
    }

    private void releaseWgt() {
        // Equals newPath from onStartCommand because extension is ".wgt".
        String wgtPath = mWgtFileDir + wgtName + extension;
        // 在小程序进程中不释放资源
        if (!RuningAcitvityUtil.getAppName(this).contains("io.dcloud.unimp")){
            DCUniMPSDK.getInstance().releaseWgtToRunPathFromePath(wgtName, wgtPath, new ICallBack() {
                @Override
                public Object onCallBack(int pCode, Object pArgs) {
                    AppLogger.d("onCallBack: code " + pCode + "、" + Thread.currentThread().getName() + wgtPath);
                    // The callback only logs; a code other than 1 is not retried or reported
                    // further.
                    if (pCode != 1) {
                        AppLogger.d("onCreate: 资源释放失败 ");
                    }
                    return null;
                }
            });
        }
    }

    private void init() {
        // getExternalCacheDir can return null when external storage is unavailable, so the
        // internal cache is the fallback. The trailing "/" lets callers append file names
        // directly.
        File cacheDir = getExternalCacheDir();
        mWgtFileDir = (cacheDir != null ? cacheDir : getCacheDir()).getAbsolutePath() + "/wgt/";
        AppLogger.d("init: mWgtFileDir is " + mWgtFileDir);
        //创建存放wgt资源的文件夹
        File resourceFile = new File(mWgtFileDir);
        try {
            if (!resourceFile.exists()) {
                resourceFile.mkdir();
            }
        } catch (Exception e) {
            e.printStackTrace();
            stopSelf();
        }
    }

    private void checkAppVersion() {
        // The request runs on the io scheduler and the result is delivered on the main thread. The
        // response body is not examined: any emitted response triggers the download, and an error
        // stops the service.
        RxRestClient.builder().type(1).build()
                .checkAppVersion()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseRsp<UpdateRemindRspBean>>() {
                    @Override
                    public void accept(BaseRsp<UpdateRemindRspBean> resp) throws Exception {
                        // Goes through the handler rather than calling download directly, so the
                        // download starts on the handler's thread.
                        mHandler.sendEmptyMessage(DOWNLOAD_WGT);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        stopSelf();
                    }
                });
    }

    private void download(String url, String wgtName) {
        // The file is saved as dir + name + extension. Success releases it, while error and
        // failure only log, so a failed download leaves the service running with no retry.
        RestClient.builder()
                .url(url)
                .dir(mWgtFileDir)
                .extension(extension)
                .name(wgtName)
                .context(this)
                .onRequest(new IRequest() {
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
                        //下载成功
                        AppLogger.d("onSuccess: ");
                        releaseWgt();
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        //下载失败
                        AppLogger.d("onError: ");
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        //下载异常
                        AppLogger.d("onFailure: ");
                    }
                })
                .progress(new IProgress() {
                    @Override
                    public void onProgress(int progress) {
                        AppLogger.d("onProgress: progress=" + progress);
                    }
                })
                .build()
                .rxDownloadWgt();
    }

    /**
     * Binding is not supported; the service is only started.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
