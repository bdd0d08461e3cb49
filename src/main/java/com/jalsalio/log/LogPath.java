/*
 * Builds and creates storage folders under the app's external files directory for type APK_DIR.
 * When that directory is unavailable, it falls back to the shared external storage root or the
 * internal files directory.
 */
package com.jalsalio.log;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import com.jalsalio.protocol.AppContext;

import java.io.File;

public class LogPath {
    public static String getAppFolderPath() {
        String path = getExternalFilesDir(AppContext.getAppContext(), FolderConstant.APK_DIR) + File.separator + FolderConstant.MACHINE_FOLDER;
        getExternalFilesDir(AppContext.getAppContext(), FolderConstant.APK_DIR);
        File out = new File(path);
        if (!out.exists()) {
            out.mkdirs();
        }
        return path;
    }

    public static String getLogPath() {
        // The result is the kl external directory plus machine/logcat; mkdirs runs on every call
        // so callers can write into it directly.
        String path = getExternalFilesDir(AppContext.getAppContext(), FolderConstant.APK_DIR) + File.separator + FolderConstant.LOG_FOLDER;
        File out = new File(path);
        if (!out.exists()) {
            out.mkdirs();
        }
        return path;
    }

    public static String getSdCard(Context context) {
        return Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED) ? Environment
                .getExternalStorageDirectory().getAbsolutePath() : context
                .getFilesDir().getAbsolutePath();
    }

    public static String getExternalFilesDir(Context context, String type) {
        String path = null;
        if (Build.VERSION.SDK_INT >= 8) {
            File dir = context.getExternalFilesDir(type);
            // Context.getExternalFilesDir returns null when shared storage is unavailable;
            // getSdCard then picks the external root if it is mounted, else internal storage.
            path = dir != null ? dir.getAbsolutePath() : getSdCard(context);
        } else {
            AppLogger.e("getExternalFilesDir: 获取内部文件失败");
            path = getSdCard(context);
        }
        AppLogger.d("getCa: getExternalFilesDir=" + path);
        return path;
    }
}
