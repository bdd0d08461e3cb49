package com.jalsalio.log.command.kernel;

import android.util.Log;

import com.jalsalio.log.LogPath;
import com.jalsalio.log.command.AbsLogManager;

import java.io.File;

/**
 * 删除之前的数据库log文件
 * */
public class DeletePreviousDatabaseFileLog extends AbsLogManager {

    public DeletePreviousDatabaseFileLog() {
        super("");
    }

    @Override
    public void create() {
        super.create();
        service.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    String target = LogPath.getLogPath() + File.separator + "*unface*";
                    // 删除
                    removeFile(target);

                    target = LogPath.getLogPath() + File.separator + "*un_machine*";
                    // 删除
                    removeFile(target);
                } catch (Exception ex) {
                    Log.e("删除之前的DB文件报错", "", ex);
                }
            }
        });
    }
}
