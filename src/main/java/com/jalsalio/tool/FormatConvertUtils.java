package com.jalsalio.tool;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Number formats.
 */
public class FormatConvertUtils {

    /**
     * The value rounded half-up to two decimals.
     */
    public static double getDataFormat(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * A size in bytes in the unit num: 1 B, 2 KB, 3 MB, 4 GB; two decimals.
     */
    public static double formatFileSize(long size, int num) {
        double value = size;
        for (int i = 1; i < num && i < 4; i++) {
            value /= 1024;
        }
        return getDataFormat(value);
    }
}
