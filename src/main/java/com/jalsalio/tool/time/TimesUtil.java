package com.jalsalio.tool.time;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Time formatting.
 */
public class TimesUtil {

    /**
     * The device time as yyyyMMddHHmmss.
     */
    public static String getNowDate() {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(new Date());
    }

    /**
     * A duration in seconds as hours and minutes, e.g. 4500 gives "1小时15分", 600 gives "10分".
     */
    public static String secToTime(int seconds) {
        int minutes = seconds / 60;
        int hours = minutes / 60;
        minutes = minutes % 60;
        return hours > 0 ? hours + "小时" + minutes + "分" : minutes + "分";
    }
}
