package com.galvofen.nfc.nfctools.utils;

import java.lang.reflect.Array;

/**
 * 判断对象是否有内容：null、空字符串和空数组都算没有
 */
public class ObjectNotNull {

    public static boolean notNull(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof CharSequence) {
            return ((CharSequence) obj).length() > 0;
        }
        if (obj.getClass().isArray()) {
            return Array.getLength(obj) > 0;
        }
        return true;
    }
}
