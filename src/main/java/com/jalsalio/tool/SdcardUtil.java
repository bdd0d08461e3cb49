/*
 * Reports on external storage: its path, whether it is mounted, and its free, usable and total
 * byte counts from StatFs and File. getSDPath is the shared entry point and returns null unless
 * the state is MEDIA_MOUNTED. Callers that use it either check for null or catch the resulting
 * exception and fall back to 0.
 */
package com.jalsalio.tool;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.util.Log;

import java.io.File;

public class SdcardUtil {
    private static final String TAG = "SdcardUtil";
    /**
     * 描述：获取sd卡路径，未挂载时返回应用内部文件目录
     */
    public static String getSdCard(Context context) {
        String sdcard = null;
        // When external storage is not mounted, the app's internal files directory is returned
        // instead, so the result is never null.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            sdcard = Environment.getExternalStorageDirectory().getAbsolutePath();
        } else {
            sdcard = context.getFilesDir().getAbsolutePath();
        }
        return sdcard;
    }

    public static boolean canWriteData(long size) {
        // Returns false when external storage is not emulated or not mounted; otherwise it returns
        // true only if available bytes are at least size, so a size of 0 passes whenever a path
        // exists.
        if (!Environment.isExternalStorageEmulated()) {
            return false;
        }
        boolean result = false;
        File sdPath = getSDPath();
        if (sdPath == null) {
            return false;
        }
        long sdaSize = getAvailableSize(sdPath.getAbsolutePath());
        if (sdaSize >= size) {
            result = true;
        }
        return result;
    }

    public static long getAvailableSize(String path) {
        long result = 0;
        try {
            File file = new File(path);
            StatFs statFs = new StatFs(file.getPath());
            // Free space is available blocks times block size; StatFs errors, such as a path that
            // does not exist, are logged and yield 0.
            long blockSize = statFs.getBlockSizeLong();
            long availableBlocks = statFs.getAvailableBlocksLong();
            result = blockSize * availableBlocks;
        } catch (Exception e) {
            Log.e(TAG, "获取SD卡可用内存出错", e);
        }
        return result;
    }


    /***
     * 获取SD卡内存使用率
     * @return
     */
    public static int getUsageRate(){
        int usageRate = 0;
        try {
            double totalSize = 0;//sd卡全部大小
            double fullSize = 0;//sd卡可用大小
            File file = new File(getSDPath().getAbsolutePath());
            // The long divisions run before conversion to double, so both sizes are truncated to
            // whole megabytes.
            totalSize = file.getTotalSpace() / 1024 /1024;
            fullSize = file.getUsableSpace() / 1024 /1024;

            double dataFormat = FormatConvertUtils.getDataFormat(fullSize / totalSize);
            // Turns the usable share into the used share: 16000 MB usable of 64000 MB gives 0.25
            // and a rate of 75. A null path from getSDPath is caught here and gives 0.
            usageRate = (int) ((1 - dataFormat) * 100);
            Log.d(TAG, "总大小: " + totalSize+",可用大小: " + fullSize+",usageRate:"+usageRate);
        }catch (Exception e){
            Log.e(TAG, "获取SD卡使用率出错" , e);
        }
        return usageRate;
    }

    /***
     * 获取SD卡的可用内存空间
     * @return
     */
    public static long getSDCardFreeSize(){
        long sdFreeSize = 0;
        try {
            // getFreeSpace counts unallocated bytes, which can exceed the usable space
            // getUsageRate reads; an unmounted card gives 0 through the catch.
            sdFreeSize = new File(getSDPath().getAbsolutePath()).getFreeSpace();
        } catch (Exception e) {
            return 0;
        }
        return sdFreeSize;
    }


    /**
     * 获取sdcard的可用空间
     *
     * @param num 单位
     **/
    public static double getSdCardAvailableSize(int num) {
        double availableSize = 0;
        try {
            File file = new File(getSDPath().getAbsolutePath());
            StatFs statFs = new StatFs(file.getPath());

            long blockSize = statFs.getBlockSizeLong();
            long availableBlocks = statFs.getAvailableBlocksLong();
            // The byte count is converted with num as the unit argument to
            // FormatConvertUtils.formatFileSize; any exception leaves the result at 0.
            availableSize = FormatConvertUtils.formatFileSize(availableBlocks * blockSize, num);
        } catch (Exception e) {
            Log.e(TAG, "获取SD卡可用内存出错", e);
        }
        return availableSize;
    }

    /**
     * 获取SD卡
     *
     * @return 未挂载时返回null
     */
    public static File getSDPath() {
        boolean canUse = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        if (canUse) {
            File sdcardDir = Environment.getExternalStorageDirectory();//得到根目录
            return sdcardDir; // 获取SD卡对应的存储目录
        } else {
            return null;
        }
    }
}
