/*
 * Downloads a file through RxDownload and passes each stage to the supplied callbacks; separately,
 * autoInstallApk installs a given APK as root and then reboots. handleRxDownload calls
 * onRequestStart, downloads on the io scheduler and delivers progress, success or failure on the
 * main thread. Both the success path and the failure path end with onRequestEnd.
 */
package com.jalsalio.net.download

import android.text.TextUtils
import android.util.Log

import com.example.updatemanager.toWriterString
import com.jalsalio.net.callback.IFailure
import com.jalsalio.net.callback.IProgress
import com.jalsalio.net.callback.IRequest
import com.jalsalio.net.callback.ISuccess

import java.io.File
import java.text.NumberFormat

import kotlin.concurrent.thread

import rx.Subscriber
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

import zlc.season.rxdownload.RxDownload
import zlc.season.rxdownload.entity.DownloadStatus

class DownloadHandler(url: String,
                      request: IRequest?,
                      failure: IFailure,
                      success: ISuccess,
                      progress: IProgress?,
                      dir: String,
                      name: String,
                      extension: String) {
    val TAG: String = DownloadHandler::class.java.simpleName
    private val URL = url
    private val REQUEST = request
    private val FAILURE = failure
    private val SUCCESS = success
    private val PROGRESS = progress
    private val DOWNLOAD_DIR = dir
    private val NAME = name
    private val EXTENSION = extension

    /**
     * The file is saved at dir/name.extension; for example "/sdcard/d", "app" and "apk" give
     * "/sdcard/d/app.apk". Unsubscribing the returned Subscription stops the callbacks.
     */
    fun handleRxDownload(): Subscription {
        REQUEST?.onRequestStart()
        val apkName = NAME + "." + EXTENSION
        val apkPath = DOWNLOAD_DIR + File.separator + apkName

        return RxDownload.getInstance().autoInstall(false)
                .maxRetryCount(6)
                .download(URL, apkName, DOWNLOAD_DIR)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Subscriber<DownloadStatus>() {
                    override fun onNext(value: DownloadStatus) {
                        // For example "37.50%" parses to 0.375; times 10 that is 3.75, which
                        // truncates to 3, giving 30. Parsing uses the percent format of the
                        // default locale.
                        val percent = value.percent
                        // rounded down to whole tens of percent
                        val progress = (NumberFormat.getPercentInstance().parse(percent).toDouble() * 10).toInt() * 10

                        PROGRESS?.onProgress(progress)
                    }

                    override fun onCompleted() {
                        SUCCESS.onSuccess(apkPath)
                        REQUEST?.onRequestEnd()

                        TextUtils.equals(EXTENSION, "apk")
                    }

                    // This path uses code -1; a null exception message arrives as the text "null".
                    override fun onError(e: Throwable) {
                        FAILURE.onFailure(-1, e.message.toString())
                        REQUEST?.onRequestEnd()
                    }

                })
    }

    /**
     * Runs on its own thread because it blocks while talking to a root shell started with su.
     */
    fun autoInstallApk(apkPath: String) {
        thread {
            Log.i(TAG, "autoInstallApk: ======开始覆盖安装=====" + apkPath)
            // The -r flag replaces the installed app and -d allows a downgrade; the path is quoted
            // for the shell.
            var cmd = "pm install -r -d ${shellQuote(apkPath)}"
            //静默安装需要root权限
            var process = Runtime.getRuntime().exec("su")
            val outputStream = process?.outputStream
            outputStream?.toWriterString(cmd)
            outputStream?.close()

            // Reading the output to its end waits for the shell to finish. The install counts as
            // done only with exit code 0 and "Success" in the output, and only then is the device
            // rebooted.
            val installOutput = process.inputStream.bufferedReader().readText()
            if (process.waitFor() != 0 || !installOutput.contains("Success")) {
                Log.e(TAG, "autoInstallApk: install failed: " + installOutput)
                return@thread
            }
            //重启设备
            process = Runtime.getRuntime().exec("su")
            val os = process.outputStream
            os.toWriterString("reboot")
        }
    }

    /**
     * Inside single quotes, each ' becomes '\''; for example a'b becomes 'a'\''b'.
     */
    private fun shellQuote(value: String): String {
        return "'" + value.replace("'", "'\\''") + "'"
    }
}
