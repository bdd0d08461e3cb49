package com.jalsalio.baselibrary.utils;

import com.jalsalio.tool.Md5Utils;

/**
 * The form in which passwords are sent to the server and kept on the device.
 */
public class EncryptionUtil {

    /**
     * The password's MD5 as 32 lower-case hex digits; null stays null.
     */
    public static String finalEncrypt(String password) {
        return password == null ? null : Md5Utils.encrypt(password);
    }
}
