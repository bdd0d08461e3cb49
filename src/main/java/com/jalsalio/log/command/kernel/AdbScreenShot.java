package com.jalsalio.log.command.kernel;

import android.util.Log;

import com.jalsalio.log.FileUtil;
import com.jalsalio.log.command.AbsLogManager;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * adb截图
 */
@Deprecated
public class AdbScreenShot extends AbsLogManager {

    private AdbScreenShot() {
        super("screenshot");
    }

    private volatile static AdbScreenShot instance;
    public static AdbScreenShot getInstance() {
        if (instance == null) {
            synchronized (AdbScreenShot.class) {
                if (instance == null) {
                    instance = new AdbScreenShot();
                }
            }
        }
        return instance;
    }

    @Override
    public void create() {
        super.create();
        service.submit(new Runnable() {
            @Override
            public void run() {
                FileUtil.deleteFolderBeforeThreeDays(folder);
                try {
                    Process process = Runtime.getRuntime().exec("screencap -p " + folder + File.separator + new SimpleDateFormat("yyyyMMdd-HHmmss", Locale.getDefault()).format(new Date()) + ".png");
                    process.waitFor();
                } catch (Exception ex) {
                    Log.e("截图报错","",ex);
                }
            }
        });
    }

}
