/*
 * Static conversion helpers between hex strings, byte arrays and ints, plus left zero padding;
 * none of them keeps state.
 */
package com.kl.klapp.home.utils;

import android.text.TextUtils;

public class ConvertUtil {
    /**
     * 将16进制字符串转换为byte[]
     *
     * @param str
     * @return byte[]
     */
    public final static byte[] hexStringToByteArray(String str) throws IllegalArgumentException {
        byte[] byteArray = null;
        // Null or empty input returns null rather than an empty array, and an odd length cannot
        // form whole bytes, so it throws.
        if (str == null || str.length() <= 0) {
            return null;
        }
        if (str.length() % 2 != 0) {
            throw new IllegalArgumentException();
        }
        char[] charArray = str.toCharArray();
        byteArray = new byte[str.length() / 2];
        for (int i = 0, j = 0; i < charArray.length; j++) {
            String tempStr = "";
            tempStr += charArray[i++];
            tempStr += charArray[i++];
            // Each pair of characters is parsed in base 16: "0aFF" gives 0x0A, then 0xFF stored as
            // byte -1. A non-hex pair makes parseInt throw NumberFormatException.
            int tempInt = Integer.parseInt(tempStr, 16);
            tempInt = tempInt & 0xff;
            byteArray[j] = new Integer(tempInt).byteValue();
        }
        return byteArray;
    }

    /**
     * byte[]转换为16进制字符串
     *
     * @param byteArray
     * @return string
     */
    public static String byteArrayToHexString(byte[] byteArray) {
        StringBuilder str = new StringBuilder("");
        // Null or empty input returns null.
        if (byteArray == null || byteArray.length <= 0) {
            return null;
        }
        char[] tmpCharArray = new char[2];
        for (int i = 0; i < byteArray.length; i++) {
            // The unsigned shift and the 0x0F mask take the high and low nibble, so {-1, 10}
            // becomes lowercase "ff0a".
            tmpCharArray[0] = Character.forDigit((byteArray[i] >>> 4) & 0x0F, 16);
            tmpCharArray[1] = Character.forDigit(byteArray[i] & 0x0F, 16);
            str.append(tmpCharArray);
        }
        return str.toString();
    }

    /**
     * int转十六进制字符串
     *
     * @param v
     * @return string
     */
    public static String intToHexString(int v) {
        return Integer.toHexString(v);
    }

    /**
     * 十六进制字符串转int
     *
     * @param str
     * @return int
     */
    public static int hexStringToInt(String str) {
        // Throws NumberFormatException on null or non-hex text; a leading minus sign is accepted.
        return Integer.parseInt(str, 16);
    }

    public static int byteToInt(byte[] b, int cnt) {
        int s = 0;
        for (int i = 0; i < cnt; i++) {
            // Folds the first cnt bytes big-endian, each masked to 0..255; with cnt above 4, the
            // earliest bytes are shifted out.
            s = (s << 8) | (b[i] & 0xff);
        }
        // Results outside ±100000 have 0x80000000 subtracted in int arithmetic, which flips the
        // sign bit: 100001 becomes -2147383647.
        if (s > 100000 || s < -100000) {
            s = s - 0x80000000;
        }
        return s;
    }

    /**
     * Left-pads with zeros up to cmdlen, so ("7f", 4) gives "007f"; null, empty or already longer
     * strings come back unchanged.
     */
    public static String fillZero(String oldx, int cmdlen) {
        if (TextUtils.isEmpty(oldx)) {
            return oldx;
        }

        int countZore = cmdlen - oldx.length();

        if (countZore < 0) {
            return oldx;
        }

        while (countZore > 0) {
            oldx = "0" + oldx;
            countZore--;
        }

        return oldx;
    }

}
