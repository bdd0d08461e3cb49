package com.jalsalio.tool;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date formats.
 */
public class DateUtil {

    /**
     * A time in milliseconds as yyyy-MM-dd HH:mm:ss.
     */
    public static String stampToDateStr(long stamp) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(stamp));
    }
}
