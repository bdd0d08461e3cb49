/*
 * Gathers device load figures by running the top and dumpsys shell commands, reading
 * /proc/meminfo, and asking ActivityManager and the Java Runtime for memory numbers. Each
 * command-based method starts a child process and scans its output line by line for a marker. It
 * then parses one column of that line by its whitespace-split position, so results depend on the
 * exact column layout the device's tools print. The three top-based methods are synchronized on
 * the same class lock, so only one of them runs top at a time.
 */
package com.jalsalio.tool;

import android.app.ActivityManager;
import android.content.Context;
import android.text.format.Formatter;
import android.util.Log;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.List;

public class ReadSystemMemory {

    /**
     * Log tag shared by every method in this class.
     */
    private static final String TAG = "AdbShellUtils";

    /***
     * cpu 利用率
     *
     * @return
     */
    public synchronized static int getCpuUsageRate() {
        int usedPercent = 0;// 用于存储CPU总的使用率
        Process process = null;
        try {
            String[] cpuInfoCmd = new String[]{"/system/bin/top", "-n", "1"};//执行cpu top命令获取Android设备cpu的当前占用率信息
            process = Runtime.getRuntime().exec(cpuInfoCmd);// 启动一个子进程来执行命令
            InputStream inputStream = process.getInputStream();
            BufferedReader br = new BufferedReader(new InputStreamReader(inputStream));
            String line= "";

            // Stops at the first line naming both User and System; if no line does, line ends up
            // null and the method returns 0 below.
            while ((line = br.readLine()) != null) {
                if(line.contains("User") && line.contains("System")){
                    break;
                }
            }

            Log.d(TAG, "getCpuUsageByDevice: " + line);
            if (line == null) {
                return usedPercent;
            }
            // For a summary line such as "User 12%, System 5%, IOW 0%, IRQ 0%", the split gives
            // "User", "12%,", "System" and so on, so token 1 becomes "12" once its suffix is
            // removed and the result is 12. A line with leading spaces would start with an empty
            // token and shift this index.
            String[] userLineStr = line.split("\\s+");
            String thermalInfo = userLineStr[1].replace("%,","");
            // Only IOException is caught, so a token that is not a plain integer raises
            // NumberFormatException out of this method, though the finally block still destroys
            // the process.
            usedPercent = Integer.valueOf(thermalInfo);
            if (inputStream != null) {
                br.close();
                inputStream.close();
            }
        } catch (IOException ex) {
            Log.e(TAG,"getCpuUsageByPkgName: " + ex.getMessage());
        } finally {
            if (process != null) {
                // Ends the child top process on the early return, on an exception and on normal
                // completion alike.
                process.destroy();
            }
        }
        return usedPercent;
    }


    /***
     * cpu 利用率
     *
     * @return
     */
    public synchronized static int getCpuUsageState() {
        // Runs the same search and parse as getCpuUsageRate, returning 0 when no User/System line
        // exists or an IOException occurs.
        int usedPercent = 0;// 用于存储CPU总的使用率

        try {
            String[] cpuInfoCmd = new String[]{"/system/bin/top", "-n", "1"};//执行cpu top命令获取Android设备cpu的当前占用率信息
            Process process = Runtime.getRuntime().exec(cpuInfoCmd);// 启动一个子进程来执行命令
            InputStream inputStream = process.getInputStream();
            BufferedReader br = new BufferedReader(new InputStreamReader(inputStream));
            String line= "";

            while ((line = br.readLine()) != null) {
                if(line.contains("User") && line.contains("System")){
                    break;
                }
            }

            Log.d(TAG, "getCpuUsageByDevice: " + line);
            if (line == null) {
                br.close();
                return usedPercent;
            }
            String[] userLineStr = line.split("\\s+");
            String thermalInfo = userLineStr[1].replace("%,","");
            usedPercent = Integer.valueOf(thermalInfo);
            if (inputStream != null) {
                br.close();
                inputStream.close();
            }
        } catch (IOException ex) {
            Log.e(TAG,"getCpuUsageByPkgName: " + ex.getMessage());
        }
        return usedPercent;
    }


    /***
     * 获取java应用程序内存使用情况
     *
     * @param packageName 包名
     * @return
     */
    public synchronized static String getCpuUsageByPkgName(Context context,String packageName){
        // memoryStr is both the loop variable and the return value, so the method returns the
        // whole raw top line for the package, or null when no line ends with packageName.
        String memoryStr = null;
        String[] cpuInfoCmd = new String[]{"/system/bin/top", "-n", "1"};//执行cpu top命令获取Android设备cpu的当前占用率信息
        try {
            Process process = Runtime.getRuntime().exec(cpuInfoCmd);// 启动一个子进程来执行命令
            InputStream inputStream = process.getInputStream();
            BufferedReader br = new BufferedReader(new InputStreamReader(inputStream));
            while ((memoryStr = br.readLine()) != null) {
                // endsWith compares the line's tail, so another listed name that ends with
                // packageName would match instead if its line comes first.
                if(memoryStr.endsWith(packageName)){
                    break;
                }
            }

            Log.d(TAG, "getCpuUsageByPkgName: "+memoryStr);
            if (memoryStr == null) {
                br.close();
                return null;
            }
            List<String> args = Arrays.asList(memoryStr.split("\\s+"));
            // Column 6 is read as a size in kilobytes; only a trailing K is stripped, so a value
            // with any other suffix reaches Long.parseLong and throws an uncaught
            // NumberFormatException.
            String virtualMemory = args.get(6);
            if (virtualMemory.endsWith("K")) {
                virtualMemory = virtualMemory.substring(0,virtualMemory.length()-1);
            }
            // The converted size, for example 20480 KB giving 20971520 bytes, goes only to the
            // log; the caller receives the unparsed line.
            Log.d(TAG, "getCpuUsageByPkgName: " + android.text.format.Formatter.formatFileSize(context,Long.parseLong(virtualMemory) * 1024L));
            if (inputStream != null) {
                br.close();
                inputStream.close();
            }
        }catch (IOException ex){
            Log.e(TAG,"getCpuUsageByPkgName: "+ex.getMessage());
        }
        return memoryStr;
    }

    /***
     * 获取系统总内存
     *
     * @param context 可传入应用程序上下文。
     * @return 格式化后的总内存大小
     */
    private static String getTotalMemory(Context context) {
        String totalMeminfo = null;
        //系统内存信息文件
        BufferedReader bufferedReader = null;
        long initial_memory = 0;

        FileReader fileReader = null;	//系统内存文件格式：SwapTotal：     627988 kB
        try {
            fileReader = new FileReader("/proc/meminfo");
            bufferedReader = new BufferedReader(fileReader, 8192);
            // Reads only the first line of /proc/meminfo and takes token 1 from it: "MemTotal:
            // 3882532 kB" splits to "MemTotal:", "3882532", "kB", giving 3882532 × 1024 =
            // 3975712768 bytes.
            totalMeminfo = bufferedReader.readLine();
            String[] arrayOfString = totalMeminfo.split("\\s+");
            for (String num : arrayOfString) {
            }
            // Multiplying by 1024L widens to long, so the byte count does not overflow int; a
            // kilobyte value above Integer.MAX_VALUE would still fail in Integer.valueOf, and that
            // parse error is not caught here.
            initial_memory = Integer.valueOf(arrayOfString[1]).intValue() * 1024L;	//获得系统总内存，单位是KB，乘以1024转换为Byte
        } catch (IOException e) {
            Log.e(TAG,"getTotalMemory: "+e.getMessage());
        } finally {
            // Both readers are closed separately, each guarded so a failing close is only logged;
            // after an IOException the method formats 0 bytes.
            if (fileReader != null) {
                try {
                    fileReader.close();
                } catch (IOException e) {
                    Log.e(TAG,"getTotalMemory: "+e.getMessage());
                }
            }

            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    Log.e(TAG,"getTotalMemory: "+e.getMessage());
                }
            }
        }
        return Formatter.formatFileSize(context, initial_memory);
    }

    /***
     * 获取系统剩余内存
     *
     * @param context 以传入程序的上下文
     * @return 格式化后的剩余内存大小
     */
    private static String getFreeMemory(Context context) {
        String str1 = "/proc/meminfo";
        String str2 = "";
        BufferedReader localBufferedReader = null;
        FileReader localFileReader = null;
        long initial_memory = 0;

        try {
            localFileReader = new FileReader(str1);
            localBufferedReader = new BufferedReader(localFileReader, 8192);
            // Scans for the MemFree line; if no line starts with MemFree, str2 is null when split
            // runs and the resulting NullPointerException is not caught here.
            while ((str2 = localBufferedReader.readLine()) != null) {
                if (str2.startsWith("MemFree") ){
                    break;
                }
            }
            String[] arrayOfString = str2.split("\\s+");
            for (String num : arrayOfString) {
                Log.i(TAG, num + "\t");
            }

            // Uses the same kilobyte-to-byte conversion as getTotalMemory, so "MemFree: 1024 kB"
            // gives 1048576 bytes.
            initial_memory = Integer.valueOf(arrayOfString[1]).intValue() * 1024L;
        } catch (IOException e) {
            Log.e(TAG,"getFreeMemory: "+e.getMessage());
        } finally {
            if (localFileReader != null) {
                try {
                    localFileReader.close();
                } catch (IOException e) {
                    Log.e(TAG,"getFreeMemory: "+e.getMessage());
                }
            }

            if (localBufferedReader != null) {
                try {
                    localBufferedReader.close();
                } catch (IOException e) {
                    Log.e(TAG,"getFreeMemory: "+e.getMessage());
                }
            }
        }

        return Formatter.formatFileSize(context, initial_memory);
    }


    /***
     * 获取内存使用率
     * @return
     */
    public static int getUsageRate(Context context){
        int usageRate = 0;
        Process process = null;
        try {
            // The line of this package's dumpsys meminfo report that contains TOTAL: holds the
            // process total in kilobytes.
            String packageName = AppUtils.getPackageName(context);
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // largeMemoryClass is in megabytes and becomes the denominator, so the rate measures
            // process memory against the large heap limit, not against device RAM.
            int largeMemoryClass = activityManager.getLargeMemoryClass();
            process = Runtime.getRuntime().exec("dumpsys meminfo " + packageName);// 启动一个子进程来执行命令

            InputStream inputStream = process.getInputStream();
            BufferedReader br = new BufferedReader(new InputStreamReader(inputStream));
            String line = "";
            while ((line = br.readLine()) != null) {
                if(line.contains("TOTAL:")){
                    break;
                }
            }
            if (line == null) {
                return 0;
            }

            // Token 2 is read because an indented line such as "   TOTAL:   131072 ..." splits
            // into an empty first token, then "TOTAL:", then the number.
            String[] userLineStr = line.split("\\s+");
            String thermalInfo = userLineStr[2];
            double totalSize = (Double.parseDouble(thermalInfo) / 1024);
            // Example: 131072 KB / 1024 = 128 MB, and 128 / 512 = 0.25, which at two decimal
            // places stays 0.25 and becomes 25 below.
            double dataFormat = FormatConvertUtils.getDataFormat(totalSize / largeMemoryClass);//获取两位小数的double
            Log.d(TAG, "总申请大小: " + largeMemoryClass + ",总使用大小: " + totalSize+",usageRate:"+dataFormat);

            usageRate = (int) (dataFormat * 100);
        }catch (Exception e){
            e.printStackTrace();

            Log.e(TAG, "getUsageRate: 获取cpu使用率数据异常，"+e.getMessage() );
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
        return usageRate;
    }


    /***
     * 获取当前可用内存大小
     *
     * @param context
     * @return
     */
    public static String getAvailMemory(Context context) {

        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(mi);
        String availMem = Formatter.formatFileSize(context, mi.availMem);
        Log.d(TAG, "getAvailMemory: totalMem:" + Formatter.formatFileSize(context, mi.totalMem)
                + "\navailMem:" +availMem
                + "\nthreshold:" + Formatter.formatFileSize(context, mi.threshold)
                + "\nlowMemory:" + mi.lowMemory
                + "\nmi.availMem:" + mi.availMem / 1024L);
        // Integer division truncates to whole megabytes, so 1610612736 bytes gives "1536"; the
        // formatted strings above go only to the log.
        return String.valueOf(mi.availMem / (1024 * 1024));
    }


    /***
     * 获取应用内存信息
     *
     * @param context 可传入应用程序上下文。
     * @return largeMemoryClass，单位为MB
     */
    public  static  int getMemoryInfo(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        int memory = activityManager.getMemoryClass();
        // The Runtime figures are converted from bytes to megabytes for the log only; memory and
        // memoryClass hold the same getMemoryClass value.
        float maxMemory = (float) (Runtime.getRuntime().maxMemory() * 1.0 / (1024 * 1024));
        float totalMemory = (float) (Runtime.getRuntime().totalMemory() * 1.0 / (1024 * 1024));
        float freeMemory = (float) (Runtime.getRuntime().freeMemory() * 1.0 / (1024 * 1024));
        int memoryClass = activityManager.getMemoryClass();
        int largeMemoryClass = activityManager.getLargeMemoryClass();
        Log.d(TAG, "getMemoryInfo: memory: " + memory + "\nmaxMemory: " + maxMemory
                + "\ntotalMemory: " + totalMemory + "\nfreeMemory: " + freeMemory
                + "\nmemoryClass" + memoryClass +"\nlargeMemoryClass" + largeMemoryClass);
        // Returns only the large heap limit in megabytes, the same denominator getUsageRate
        // divides by.
        return largeMemoryClass;
    }
}
