/*
 * Downloads one file from a URL into a directory through RxDownload, and can then open the system
 * package installer on the saved file. Start, progress, success, failure and end are reported
 * through optional callbacks, and any of them may be null. The two public entry points differ only
 * in whether installation follows completion. Both go through download, whose observer delivers
 * every callback on the main thread.
 */
package com.jalsalio.baselibrary.net.download;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.jalsalio.baselibrary.net.callback.IError;
import com.jalsalio.baselibrary.net.callback.IFailure;
import com.jalsalio.baselibrary.net.callback.IProgress;
import com.jalsalio.baselibrary.net.callback.IRequest;
import com.jalsalio.baselibrary.net.callback.ISuccess;
import com.jalsalio.log.AppLogger;
import com.jalsalio.protocol.AppContext;
import com.jalsalio.tool.AppUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.NumberFormat;
import java.text.ParseException;

import zlc.season.rxdownload2.RxDownload;
import zlc.season.rxdownload2.entity.DownloadStatus;

public class DownloadHandler {

  private final String URL;
  private final IRequest REQUEST;
  private final ISuccess SUCCESS;
  private final IFailure FAILURE;
  private final IError ERROR;

  private final String DOWNLOAD_DIR;
  private final String EXTENSION;
  private final String NAME;

  private final IProgress PROGRESS;
  private final Context CONTEXT;

  /**
   * The context is used only by autoInstallApk, for the package name, the FileProvider lookup,
   * starting the installer and showing the toast.
   */
  public DownloadHandler(String url, IRequest request, ISuccess success, IFailure failure, IError error, String download_dir, String extension, String name, IProgress progress, Context context) {
    this.URL = url;
    this.REQUEST = request;
    this.SUCCESS = success;
    this.FAILURE = failure;
    this.ERROR = error;
    this.DOWNLOAD_DIR = download_dir;
    this.EXTENSION = extension;
    this.NAME = name;

    this.PROGRESS = progress;
    this.CONTEXT = context;
  }

  /**
   * Downloads without installing; SUCCESS still receives the saved path.
   */
  public final void rxDownloadWgt() {
    download(false);
  }

  /**
   * Downloads, then starts installation once SUCCESS and onRequestEnd have run.
   */
  public final void handleRxDownload() {
    download(true);
  }

  private void download(final boolean installApk) {
    final String apkName = NAME + EXTENSION;
    // EXTENSION must carry its own dot, since none is added. With DOWNLOAD_DIR "dl", NAME "app"
    // and EXTENSION ".apk", this gives "dl/app.apk" on Android.
    final String apkPath = DOWNLOAD_DIR + File.separator + apkName;
    AppLogger.d("handleRxDownload: apkPath=" + apkPath);

    // Runs synchronously on the calling thread, before the download is subscribed.
    if (REQUEST != null) {
      REQUEST.onRequestStart();
    }

    // The transfer runs on the io scheduler and results are observed on the main thread, so every
    // callback below may touch the UI.
    RxDownload.getInstance(AppContext.getAppContext())
        .download(URL, NAME + EXTENSION, DOWNLOAD_DIR)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<DownloadStatus>() {

          @Override
          public void onSubscribe(Disposable d) {

          }

          @Override
          public void onNext(DownloadStatus downloadStatus) {

            // The percent format follows the default locale, so parsing depends on how the percent
            // text is written for that locale.
            NumberFormat formatter = NumberFormat.getPercentInstance();
            int progress = 0;
            // A percent text that parses to 0.4567 becomes 4.567, then 4, then 40. If parsing
            // fails, progress stays 0 and is still reported.
            try {
              // percent text -> fraction, scaled to whole tens (0..100)
              progress = Double.valueOf(formatter.parse(downloadStatus.getPercent()).doubleValue() * 10).intValue() * 10;
            } catch (ParseException e) {
              e.printStackTrace();
            }
            if (PROGRESS != null) {
              PROGRESS.onProgress(progress);
            }
          }

          @Override
          public void onError(Throwable e) {
            // Order is FAILURE, then ERROR, then onRequestEnd last.
            if (FAILURE != null) {
              FAILURE.onFailure();
            }
            if (ERROR != null) {
              String message = e.getMessage();
              // The code is the message's hashCode, or 0 for a null message, so it identifies the
              // message text rather than a status.
              ERROR.onError(message == null ? 0 : message.hashCode(), message);
            }
            if (REQUEST != null) {
              REQUEST.onRequestEnd();
            }
          }

          @Override
          public void onComplete() {
            // SUCCESS gets the path built before the download started, not a value taken from the
            // library.
            if (SUCCESS != null) {
              SUCCESS.onSuccess(apkPath);
            }
            if (REQUEST != null) {
              REQUEST.onRequestEnd();
            }
            // Installation starts only after the request-end callback, so listeners see the end
            // before the installer opens.
            if (installApk) {
              autoInstallApk(apkPath);
            }
          }
        });

  }

  private void autoInstallApk(String downloadApkPath) {
    try {
      final File apkFile = new File(downloadApkPath);
      Intent intent = new Intent(Intent.ACTION_VIEW);
      // NEW_TASK is needed because the activity is started from the application context rather
      // than from an Activity.
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      Uri uri = null;
      // From Android N on, file URIs shared with other apps are refused, so a FileProvider content
      // URI is used instead. Its authority, the package name plus ".fileprovider", must match a
      // provider declared for the app.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        String packageName = AppUtils.getPackageName(CONTEXT);
        uri = FileProvider.getUriForFile(CONTEXT.getApplicationContext(), packageName + ".fileprovider", apkFile);
        // These flags let the installer read the content URI it is handed.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
      } else {
        uri = Uri.fromFile(apkFile);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
      }
      CONTEXT.getApplicationContext().startActivity(intent);
    } catch (Exception E) {
      Toast.makeText(CONTEXT, E.getMessage(), Toast.LENGTH_SHORT).show();
    }
  }

}
