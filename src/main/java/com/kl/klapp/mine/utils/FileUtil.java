package com.kl.klapp.mine.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.jalsalio.log.AppLogger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Photo files: names stamped with the time, the camera's photo folder, the path behind a Uri and
 * saving a bitmap as JPEG.
 */
public class FileUtil {

    /**
     * Where the camera writes the photos taken for the avatar.
     */
    public static final File CAMERA_PHOTO_DIR =
            new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");

    /**
     * e.g. getFileNameByTime("IMG", "jpg") gives "IMG_20240101_093000.jpg".
     */
    public static String getFileNameByTime(String prefix, String extension) {
        String time = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        return prefix + "_" + time + "." + extension;
    }

    /**
     * The file path behind a file:// Uri, or the MediaStore DATA column of a content:// Uri; null
     * when there is none.
     */
    public static String getRealFilePath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        String path = null;
        if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        path = cursor.getString(index);
                    }
                }
                cursor.close();
            }
        }
        return path;
    }

    /**
     * Writes the bitmap as a JPEG into the folder dirName of the external storage and returns the
     * file's Uri, or null when it can't be written.
     */
    public static Uri saveBitmap(Bitmap bitmap, String dirName) {
        File dir = new File(Environment.getExternalStorageDirectory(), dirName);
        if (!dir.exists() && !dir.mkdirs()) {
            AppLogger.e("saveBitmap: can't create " + dir);
            return null;
        }
        File file = new File(dir, getFileNameByTime("IMG", "jpg"));
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            AppLogger.e("saveBitmap", e);
            return null;
        }
        return Uri.fromFile(file);
    }
}
