package com.jalsalio.base.util;

import android.os.Build;

import java.util.UUID;

/**
 * Device facts.
 */
public class SystemUtil {

    /**
     * An id of this device made from its build properties: the same on each call.
     */
    public static String getUniqueID() {
        String devInfo = Build.BOARD + Build.BRAND + Build.DEVICE + Build.HARDWARE + Build.MANUFACTURER
                + Build.MODEL + Build.PRODUCT;
        return UUID.nameUUIDFromBytes(devInfo.getBytes()).toString();
    }
}
