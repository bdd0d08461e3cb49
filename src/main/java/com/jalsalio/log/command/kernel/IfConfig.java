/*
 * Records the output of ifconfig once into the log folder. The class is a lazily built singleton.
 * Its create() queues a task on the inherited service. The task removes logs older than three days
 * and appends every line of ifconfig output, under a dated banner, to a file named from bootTime.
 */
package com.jalsalio.log.command.kernel;

import android.util.Log;

import com.jalsalio.log.FileUtil;
import com.jalsalio.log.command.AbsLogManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Date;

@Deprecated
public class IfConfig extends AbsLogManager {

    /**
     * volatile makes the double-checked lock in getInstance work, so no thread sees a half-built
     * instance.
     */
    private static volatile IfConfig instance;

    private IfConfig() {
        super("ifconfig");
    }


    public static IfConfig getInstance() {
        if (instance == null) {
            synchronized (IfConfig.class) {
                if (instance == null) {
                    instance = new IfConfig();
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
                //先清掉三天前的日志
                FileUtil.deleteFolderBeforeThreeDays(folder);
                //获取 ifconfig 输出的流
                FileWriter fw = null;
                Process process = null;
                BufferedReader br = null;
                try {
                    // Unlike the fb0 and kmsg captures, this command runs without su, with the
                    // app's own rights.
                    process = Runtime.getRuntime().exec("ifconfig");
                    InputStream is = process.getInputStream();
                    br = new BufferedReader(new InputStreamReader(is));
                    String line;
                    // Append mode on the next line means each create() adds a new block to the
                    // same bootTime-ifconfig file.
                    File logFile=getLogFile(folder,bootTime+"-"+"ifconfig");
                    fw=new FileWriter(logFile,true);
                    // A date banner marks where each run's output starts within the shared file.
                    writeLog(fw,"=========================="+new Date().toString()+"==========================");
                    while ((line=br.readLine())!=null){
                        writeLog(fw,line);
                    }
                    // This is the normal close. The finally block repeats it, and a second close
                    // of a Writer has no effect.
                    fw.flush();
                    fw.close();
                } catch (IOException e) {
                    Log.e("内核日志ifconfig记录报错","",e);

                }finally {
                    // Cleanup closes the writer, then the reader, then destroys the process. Each
                    // step is guarded, and close failures are ignored so the later steps still
                    // run.
                    if (fw!=null){
                        try {
                            fw.close();
                        } catch (IOException ignore) {

                        }
                    }
                    if (br!=null){
                        try {
                            br.close();
                        } catch (IOException ignore) {

                        }
                    }
                    if (process!=null){
                        process.destroy();
                    }
                }
            }
        });


    }
}
