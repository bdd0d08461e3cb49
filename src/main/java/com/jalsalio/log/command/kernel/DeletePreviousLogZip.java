package com.jalsalio.log.command.kernel;

import android.util.Log;

import com.jalsalio.log.LogPath;
import com.jalsalio.log.command.AbsLogManager;

import java.io.File;

/**
 * 删除之前存储的老log压缩文件
 * */
public class DeletePreviousLogZip extends AbsLogManager {

    public DeletePreviousLogZip() {
        super("");
    }

    @Override
    public void create() {
        super.create();
        service.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    String target = LogPath.getLogPath() + File.separator + "logcat*.zip";
                    // 删除
                    removeFile(target);
                } catch (Exception ex) {
                    Log.e("删除之前的log压缩文件报错","",ex);
                }
            }
        });
    }
}
