package com.galvofen.nfc.nfctools.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 当前时间的字符串格式
 */
public class CalendarUtil {

    /**
     * 如 20191018161313
     */
    public static String getDefaultYYYYMMddHHmmss() {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date());
    }

    /**
     * 如 2019-10-18 16:13:13
     */
    public static String getDefaultYYYY_MM_ddHH_mm_ss() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}
