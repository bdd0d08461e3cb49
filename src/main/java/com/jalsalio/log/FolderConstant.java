/*
 * Relative folder names for the app's external storage. APK_DIR is the type passed to
 * getExternalFilesDir, and every other path sits under MACHINE_FOLDER. For example, LogPath places
 * LOG_FOLDER as machine/logcat below that directory.
 */
package com.jalsalio.log;

public class FolderConstant {

    /**
     * 应用外部文件的总文件夹目录名
     */
    public static final String APK_DIR = "kl";

    /**
     * 根文件夹目录
     */
    public static final String MACHINE_FOLDER = "machine";

    /**
     * apk文件夹
     */
    public static final String APK_FOLDER = MACHINE_FOLDER + "/apk";

    /**
     * 保存人脸图片的文件夹目录
     */
    public static final String FACEM_FOLDER = MACHINE_FOLDER + "/facem";

    /**
     * 日志保存的目录
     */
    public static final String LOG_FOLDER = MACHINE_FOLDER + "/logcat";
    /**
     * 保存人脸和时间的文件夹
     */
    public static final String FACE_DATE_FOLDER = MACHINE_FOLDER + "/FaceDataCollection";

    /**
     * 保存截图的文件夹
     */
    public static final String PHOTO_FOLDER = MACHINE_FOLDER + "/photo";

    //保存视频的文件夹
    public static final String VIDEO_FOLDER = MACHINE_FOLDER + "/video";
}
