/*
 * Gathers device diagnostics by running shell commands and reading /proc and /sys files. The
 * instance methods each queue one task on a shared four-thread pool and return this, so calls can
 * be chained. They do not wait for the task, and each task logs its output lines and catches and
 * logs its own exceptions. The static methods (getCpuTemp, getFlowAction, getPidByPackageName) run
 * on the caller's thread and return values. getFlow feeds getFlowAction, which, when given a
 * negative pid, first finds the pid in top's output and then sums per-interface byte counts from
 * that process's net/dev file.
 */
package com.jalsalio.tool;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import com.jalsalio.tool.thread.NameableThreadFactory;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

public class AdbShellUtils {

    private static final String TAG = AdbShellUtils.class.getSimpleName();
    /**
     * Static but assigned in the instance constructor, so every new AdbShellUtils replaces the
     * pool that all instances, including the singleton, submit to from then on.
     */
    private static ExecutorService executor = null;

    /**
     * INSTANCE is built when Holder is first initialized, which happens on the first getInstance
     * call, not when AdbShellUtils is loaded.
     */
    private static class Holder {
        private static final AdbShellUtils INSTANCE = new AdbShellUtils();
    }

    public static AdbShellUtils getInstance() {
        return Holder.INSTANCE;
    }

    public AdbShellUtils() {
        // Four threads, so up to four queued commands run at once; later tasks wait in the pool's
        // queue.
        executor = Executors.newFixedThreadPool(4,new NameableThreadFactory("AdbShellUtils-Thread-"));
    }

    /**
     * Restarts adbd listening on TCP port 5555 through su; the array form hands "adb tcpip 5555"
     * to su's -c as one argument. Only stdout is read, and a missing su binary surfaces as an
     * IOException that is logged.
     */
    public AdbShellUtils openAdb() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    Process process = Runtime.getRuntime().exec(new String[]{"su", "-c", "adb tcpip 5555"});
                    InputStream inputStream = process.getInputStream();
                    BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                    String line;
                    while ((line = reader.readLine()) != null) {
                        Log.d(TAG, "openAdb--run: "+line);
                    }
                } catch (Exception e) {
                    Log.e(TAG, "openAdb--run: "+e.getMessage() );
                }
            }
        });

        return this;
    }

    /**
     * The single-string exec form splits on whitespace, so this runs cat with /proc/meminfo as its
     * argument, without root.
     */
    public AdbShellUtils getMemInfo() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    Process process = Runtime.getRuntime().exec("/system/bin/cat /proc/meminfo");
                    InputStream inputStream = process.getInputStream();
                    BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                    String line;
                    while ((line = reader.readLine()) != null) {
                        Log.d(TAG, "getMemInfo--run: "+line);
                    }
                }catch (Exception e){
                    Log.e(TAG, "getMemInfo--run: "+e.getMessage() );
                }
            }
        });

        return this;
    }

    /**
     * Logs each line of the process list printed by ps.
     */
    public AdbShellUtils getPsInfo() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    Process process = Runtime.getRuntime().exec("ps");
                    InputStream inputStream = process.getInputStream();
                    BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                    String line;
                    while ((line = reader.readLine()) != null) {
                        Log.d(TAG, "getPsInfo--run: "+line);
                    }
                }catch (Exception e){
                    Log.e(TAG, "getPsInfo--run: "+e.getMessage() );
                }
            }
        });

        return this;
    }

    /**
     * Logs the system-wide memory report printed by dumpsys meminfo.
     */
    public AdbShellUtils getDumpsysMemInfo() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    Process process = Runtime.getRuntime().exec("dumpsys meminfo");
                    InputStream inputStream = process.getInputStream();
                    BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                    String line;
                    while ((line = reader.readLine()) != null) {
                        Log.d(TAG, "getDumpsysMemInfo--run: "+line);
                    }
                }catch (Exception e){
                    Log.e(TAG, "getDumpsysMemInfo--run: "+e.getMessage() );
                }
            }
        });

        return this;
    }

    /**
     * context and processName are captured by the task and used when it runs on a pool thread, not
     * at call time.
     */
    public AdbShellUtils getCpuUsageByPkgName(Context context, String processName) {

        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    ReadSystemMemory.getCpuUsageByPkgName(context, processName);
                } catch (Exception e) {
                    Log.e(TAG, "getCpuUsageByPkgName--run: "+e.getMessage() );
                }
            }
        });

        return this;
    }

    /**
     * Queues a task that calls ReadSystemMemory.getCpuUsageState().
     */
    public AdbShellUtils getCpuUsageRate() {

        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    ReadSystemMemory.getCpuUsageState();
                } catch (Exception e) {
                    Log.e(TAG, "getCpuUsageByPkgName--run: "+e.getMessage() );
                }
            }
        });

        return this;
    }

    /**
     * Queues the same ReadSystemMemory.getCpuUsageState() call as getCpuUsageRate.
     */
    public AdbShellUtils getCpuUsageState(Context context) {

        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    ReadSystemMemory.getCpuUsageState();
                } catch (Exception e) {
                    Log.e(TAG, "getCpuUsageByPkgName--run: "+e.getMessage() );
                }
            }
        });

        return this;
    }

    /**
     * Queues a task that passes context to ReadSystemMemory.getMemoryInfo.
     */
    public AdbShellUtils getMemoryInfo(Context context) {

        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    ReadSystemMemory.getMemoryInfo(context);
                } catch (Exception e) {
                    Log.e(TAG, "getCpuUsageByPkgName--run: "+e.getMessage() );
                }
            }
        });

        return this;
    }

    /**
     * Returns 0 unless a thermal zone whose type contains "tsens_tz_sensor" (and not "cpu") is
     * read; each such zone overwrites data, so the last one wins. Any exception ends the scan and
     * returns the value held so far, for example 0 when listFiles returns null because the
     * directory cannot be listed.
     */
    public static double getCpuTemp() {

        FileReader fReader = null;
        BufferedReader bReader = null;
        double data;
        data = (double) 0;
        try {
            //创建检查cpu温度的文件个数
            File folders = new File("/sys/class/thermal/");
            final File[] files = folders.listFiles(new FileFilter() {
                @Override
                public boolean accept(File pathname) {
                    // matches needs the whole name to fit, so thermal_zone0 and thermal_zone12
                    // pass but thermal_zone alone does not.
                    if (Pattern.matches("thermal_zone[0-9]+", pathname.getName())) {
                        return true;
                    }
                    return false;
                }
            });

            // the last read type is kept when a zone has no type line
            String type = "";
            // The paths are built from i rather than from the listed names, so with zones 0, 1 and
            // 3 the third pass opens thermal_zone2, and the resulting FileNotFoundException ends
            // the scan through the catch.
            for (int i = 0; i < files.length; i++) {
                //读取type
                if (bReader != null) {
                    // Closing the BufferedReader also closes the FileReader it wraps, releasing
                    // the previous pass's file.
                    bReader.close();
                }
                fReader = new FileReader("/sys/class/thermal/thermal_zone" + i + "/type");
                bReader = new BufferedReader(fReader);
                String line = "";
                if ((line = bReader.readLine()) != null) {
                    type = line;
                }
                //读取温度
                bReader.close();
                fReader = new FileReader("/sys/class/thermal/thermal_zone" + i + "/temp");
                bReader = new BufferedReader(fReader);
                line = "";
                line = bReader.readLine();
                if (line != null) {
                    // A "cpu" reading is converted from millidegrees, for example 42000 gives
                    // 42.0, but only into a local string; data is unchanged.
                    if (type.contains("cpu")) {
                        long t = Long.parseLong(line);
                        if(t>=0){
                            String cpuTemp = "" + (float)(t / 1000.0);
                        }
                    } else if (type.contains("tsens_tz_sensor")) {
                        long tt = Long.parseLong(line);
                        CharSequence sss = "Unknow";
                        // Readings above 100 are taken as tenths of a degree (455 gives 45.5), and
                        // readings from 0 to 100 as whole degrees (45 stays 45). A negative
                        // reading leaves "Unknow", which Double.valueOf rejects, ending the scan
                        // through the catch.
                        if (tt < 0) {
                            sss = "Unknow";
                        } else if (tt > 100) {
                            sss = "" + (float)(tt / 10.0);
                        } else {
                            sss = "" + tt;
                        }
                        // The parsed value goes through FormatConvertUtils.getDataFormat before
                        // being kept as the result.
                        data = FormatConvertUtils.getDataFormat(Double.valueOf(sss.toString()));
                    } else {
                        // Other zone types are also read as millidegrees into a local string and
                        // do not change data.
                        long tt = Long.parseLong(line);
                        if(tt>=0){
                            String zoneTemp = (float)(tt / 1000.0) + "°C";
                        }
                    }
                }
            }

            // The finally block repeats these closes for the exception path; closing an already
            // closed reader has no effect.
            if (fReader != null) {
                fReader.close();
            }
            if (bReader != null) {
                bReader.close();
            }
        } catch (Exception e) {
            Log.d(TAG, "getCpuTemp1: " + e.getMessage());
        } finally {
            try {
                if (fReader != null) {
                    fReader.close();
                }
            } catch (Exception e) {
                Log.d(TAG, "getCpuTemp2: " + e.getMessage());
            }

            try {
                if (bReader != null) {
                    bReader.close();
                }
            } catch (Exception e) {
                Log.d(TAG, "getCpuTemp3: " + e.getMessage());
            }
        }
        return data;
    }

    /**
     * Logs the device's primary ABI reported by getprop.
     */
    public AdbShellUtils getCpuArmTypeInfo() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                InputStream inputStream = null;
                BufferedReader reader = null;
                try {
                    Process process = Runtime.getRuntime().exec("getprop ro.product.cpu.abi");
                    inputStream = process.getInputStream();
                    reader = new BufferedReader(new InputStreamReader(inputStream));
                    String line;
                    while ((line = reader.readLine()) != null) {
                        Log.d(TAG, "getCpuArmTypeInfo--run: "+line);
                    }
                } catch (Exception e) {
                    Log.e(TAG, "getCpuArmTypeInfo--run: "+e.getMessage() );
                } finally {
                    try {
                        // Closing reader also closes inputStream through the wrapped
                        // InputStreamReader, so the second close has no effect.
                        if (reader != null) {
                            reader.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    try {
                        if (inputStream != null) {
                            inputStream.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        return this;
    }

    /**
     * Passes -1 so getFlowAction looks the pid up from top's output by package name.
     */
    public AdbShellUtils getFlow(Context context, String packageName) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    AdbShellUtils.getFlowAction(context, -1, packageName);
                } catch (Exception e) {
                    Log.e(TAG, "getPsInfo--run: " + e.getMessage());
                }
            }
        });

        return this;
    }

    /**
     * A pid of -1 makes getFlowAction log the missing pid and return 0.
     */
    public AdbShellUtils getFlow(int pid) {

        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    AdbShellUtils.getFlowAction(pid);
                } catch (Exception e) {
                    Log.e(TAG, "getPsInfo--run: " + e.getMessage());
                }
            }
        });

        return this;
    }

    /**
     * Any negative pid triggers the lookup; if top shows no matching line, getPid returns -1,
     * which getFlowAction(int) reports as missing. getPid lets a NumberFormatException escape, and
     * this method does not catch it.
     */
    public static final double getFlowAction(Context context, int pid, String packageName) {
        if (pid < 0) {
            pid = getPid(context, packageName);
        }
        return getFlowAction(pid);
    }

    /**
     * Returns, in KiB, the sum over the non-loopback interfaces whose both counted columns are
     * non-zero, minus wlan0's total. Failures, including a missing su and parse errors, are logged
     * by the outer catch and return whatever was summed so far.
     */
    public static final double getFlowAction(int pid) {
        double flowAction = 0d;
        try {
            if (pid != -1) {
                Process p = null;
                BufferedReader reader = null;
                double wlan0Flow = 0d;
                Log.d(TAG, "getFlowAction: pid is " + pid);
                String cmd = "cat /proc/" + pid + "/net/dev";
                p = Runtime.getRuntime().exec(new String[]{"su", "-c", cmd});
                try {
                    try {
                        // Waits for cat to exit before reading; a non-zero exit is only logged and
                        // whatever output there is is still parsed.
                        if (p.waitFor() != 0) {
                            Log.d(TAG, "getFlowAction: exit value = " + p.exitValue());
                        }
                        reader = new BufferedReader(new InputStreamReader(p.getInputStream()));
                        // Keeps every line joined by spaces so the wlan0 entry can be found again
                        // after the loop.
                        StringBuffer sb = new StringBuffer();
                        String line = null;
                        while ((line = reader.readLine()) != null) {
                            sb.append(line + " ");

                            if (line.contains(":")) {
                                // Field 0 is taken as the interface name and fields 1 and 9 as the
                                // two counts, in the Linux net/dev column order.
                                String[] temp = line.split("\\s+");
                                String eth = temp[0].trim();
                                String rec = temp[1].trim();
                                String tra = temp[9].trim();
                                if (!TextUtils.equals(rec, "0") && !TextUtils.equals(tra, "0") && !TextUtils.equals("lo:", eth)) {
                                    // Counts are parsed as long, so values above 2,147,483,647
                                    // are accepted.
                                    long sendFlow = Long.parseLong(rec);
                                    long revFlow = Long.parseLong(tra);
                                    // Floating-point division keeps the fraction, so 1500 / 1024
                                    // gives about 1.46.
                                    double sendFlow_ = sendFlow / 1024d;
                                    double revFlow_ = revFlow / 1024d;
                                    Log.d(TAG, "getFlowAction: head is " + eth + ",rec is " + rec + ",tra is " + tra + "，（sendFlow+revFlow）= " + (sendFlow_ + revFlow_));
                                    // Both counts are added in KiB; for example, 2048 and 1024
                                    // bytes add 2.0 + 1.0 = 3.0.
                                    flowAction += (sendFlow_ + revFlow_);
                                }
                            }
                        }

                        String str = sb.toString();
                        if (str.contains("wlan0:")) {
                            // Takes 100 characters from "wlan0:" onward; if fewer remain,
                            // substring throws, and the outer catch returns the sum before
                            // subtraction.
                            String str2 = str.substring(str.indexOf("wlan0:"), str.indexOf("wlan0:") + 100);
                            Log.d(TAG, "getFlowAction: str2 is " + str2);
                            // Splitting on runs of spaces leaves "wlan0:" in temp[0], so temp[1]
                            // and temp[9] are the same two columns as in the loop.
                            String[] temp = str2.split(" +");
                            String rec = temp[1];
                            String tra = temp[9];
                            long sendFlow = Long.parseLong(rec);
                            long revFlow = Long.parseLong(tra);
                            double sendFlow_ = sendFlow / 1024d;
                            double revFlow_ = revFlow / 1024d;
                            wlan0Flow = sendFlow_ + revFlow_;
                        }
                        // wlan0 is subtracted whether or not the loop counted it. With eth0 at 3.0
                        // and wlan0 at 5.0 the result is 8.0 - 5.0 = 3.0, but a wlan0 with a zero
                        // column is skipped above and still subtracted here, giving a negative
                        // result.
                        flowAction = flowAction - wlan0Flow;
                        Log.d(TAG, "getFlowAction: flowAction_ is ：" + wlan0Flow);
                        Log.d(TAG, "getFlowAction: 当前应用使用流量为：" + flowAction + "Kbps");
                    } catch (InterruptedException e) {
                        Log.e(TAG, "getFlowAction: " + e.getMessage());
                    }
                } finally {
                    try {
                        // Ends the su process even when reading or parsing failed, so no child
                        // process outlives the call.
                        p.destroy();
                    } catch (Exception e) {
                        // failures while destroying the process are ignored
                    }
                }
            } else {
                Log.e(TAG, "getFlowAction: 获取pid为空！！");
            }
        } catch (Exception e) {
            Log.d(TAG, "getFlowAction: 请检查设备是否连接," + e.getMessage());
            e.printStackTrace();
        }
        return flowAction;
    }

    /**
     * Returns the package's application uid from PackageManager, not a process id, and -1 when the
     * manager is null or the package is not installed.
     */
    private static final int getPidByPackageName(Context context, String packageName) {
        PackageManager pm = null;
        int uid = -1;
        pm = context.getPackageManager();
        if (pm == null) {
            Log.e(TAG, "getUidByPackageName: get the telephone manager failed");
        } else {
            try {
                PackageInfo packageInfo = pm.getPackageInfo(packageName, PackageManager.GET_META_DATA);
                uid = packageInfo.applicationInfo.uid;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return uid;
    }

    /**
     * Runs top once and takes the first line ending with packageName; its first
     * whitespace-separated token is parsed as the pid. Only IOException is caught, so a
     * non-numeric token throws NumberFormatException to the caller.
     */
    private static final int getPid(Context context, String packageName) {
        int pid = -1;
        InputStream inputStream = null;
        BufferedReader reader = null;
        try {
            String[] cmd = new String[]{"/system/bin/top", "-n", "1"};
            inputStream = Runtime.getRuntime().exec(cmd).getInputStream();
            reader = new BufferedReader(new InputStreamReader(inputStream));
            String line = null;
            while (true) {
                line = reader.readLine();
                Log.e(TAG, "getPid: line is " + line);
                // endsWith is a suffix test, so "com.a" also matches a line ending in "x.com.a",
                // and an empty packageName matches the first line.
                if (line != null && !line.endsWith(packageName)) {
                    continue;
                }
                Log.d(TAG, "getCpuUsageByPkgName: pkgName is " + packageName + "\n" + line);
                if (!TextUtils.isEmpty(line) && !TextUtils.equals(line, "null")) {
                    String[] temp = line.trim().split("\\s+");
                    if (temp.length > 0) {
                        pid = Integer.parseInt(temp[0]);
                    }
                    break;
                }
                // end of the top output: the package was not found
                if (line == null) {
                    break;
                }
            }

        } catch (IOException e) {
            Log.e(TAG, "getCpuUsageByPkgName: " + e.getMessage());
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return pid;
    }

    /**
     * Performs the same top-based lookup as getPid without needing a Context; the private overload
     * with a Context returns a uid instead of a pid.
     */
    public static final int getPidByPackageName(String packageName) {
        int pid = -1;
        InputStream inputStream = null;
        BufferedReader reader = null;
        try {
            String[] cmd = new String[]{"/system/bin/top", "-n", "1"};
            inputStream = Runtime.getRuntime().exec(cmd).getInputStream();
            reader = new BufferedReader(new InputStreamReader(inputStream));
            String line = null;
            while (true) {
                line = reader.readLine();
                Log.e(TAG, "getPid: line is " + line);
                if (line != null && !line.endsWith(packageName)) {
                    continue;
                }
                Log.d(TAG, "getCpuUsageByPkgName: pkgName is " + packageName + "\n" + line);
                if (!TextUtils.isEmpty(line) && !TextUtils.equals(line, "null")) {
                    String[] temp = line.trim().split("\\s+");
                    if (temp.length > 0) {
                        pid = Integer.parseInt(temp[0]);
                    }
                    break;
                }
                // end of the top output: the package was not found
                if (line == null) {
                    break;
                }
            }

        } catch (IOException e) {
            Log.e(TAG, "getCpuUsageByPkgName: " + e.getMessage());
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return pid;
    }
}
