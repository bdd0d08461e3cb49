/*
 * Takes a one-off snapshot of the framebuffer panel status and writes it into the log folder. The
 * class is a lazily built singleton. create() runs the base setup and then queues a task on the
 * inherited service. That task removes logs older than three days, runs cat on the panel status
 * node through su, and appends each output line under a dated banner.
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
public class Fb0Status extends AbsLogManager {
    /**
     * volatile is needed for the double-checked lock in getIntance. Without it, another thread
     * could see a reference to an object that is not fully built.
     */
    private static volatile Fb0Status intance;

    private Fb0Status(){
        super("fb0");
    }

    public static Fb0Status getIntance(){
        // The first check skips the lock once the instance exists. The second check, inside the
        // lock, stops two racing threads from each building one.
        if (intance==null){
            synchronized (Fb0Status.class){
                if (intance==null){
                    intance = new Fb0Status();
                }
            }
        }
        return intance;
    }

    @Override
    public void create() {
        // The base setup runs before the task is queued, so anything it prepares is in place
        // before the task can run.
        super.create();
        service.submit(new Runnable() {
            @Override
            public void run() {
                //先清掉三天前的日志
                FileUtil.deleteFolderBeforeThreeDays(folder);
                //获取内核详细信息的流
                FileWriter fw = null;
                Process process = null;
                BufferedReader br = null;
                try {
                    // su -c runs the cat as root. If the command cannot be started, exec throws
                    // IOException, which the catch below only logs.
                    process = Runtime.getRuntime().exec(new String[]{"su", "-c", "/system/bin/cat /sys/devices/virtual/graphics/fb0/msm_fb_panel_status"});
                    InputStream is = process.getInputStream();
                    br = new BufferedReader(new InputStreamReader(is));
                    String line;
                    // The file name is bootTime followed by fb0. Append mode on the next line
                    // keeps earlier snapshots in the same file.
                    File logFile=getLogFile(folder,bootTime+"-"+"fb0");
                    fw=new FileWriter(logFile,true);
                    // The banner with the current date separates snapshots when several runs
                    // append to one file.
                    writeLog(fw,"=========================="+new Date().toString()+"==========================");
                    // readLine blocks until cat writes more or exits. null marks the end of its
                    // output.
                    while ((line=br.readLine())!=null){
                        writeLog(fw,line);
                    }
                    // The writer is flushed and closed on success. The finally block closes it
                    // again, which a Writer treats as having no effect.
                    fw.flush();
                    fw.close();
                } catch (IOException e) {
                    Log.e("内核日志fb0记录报错","",e);
                }finally {
                    if (br!=null){
                        try {
                            br.close();
                        } catch (IOException ignore) {
                        }
                    }
                    // destroy ends the su process if it is still alive, for example after a read
                    // error part way through.
                    if (process!=null){
                        process.destroy();
                    }
                    if (fw!=null){
                        try {
                            fw.close();
                        } catch (IOException ignore) {

                        }
                    }
                }
            }
        });
    }
}
