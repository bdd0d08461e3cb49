/*
 * Maps a pinyin string to a section header: the upper-cased first letter for a letter, or one of
 * two fixed labels otherwise.
 */
package com.kl.klapp.trip.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class PinyinUtils {

    public static String getFirstLetter(String pinyin) {
        // A leading "1" gives "热门"; a leading "0", any other non-letter, null or empty all give
        // "定位".
        if (TextUtils.isEmpty(pinyin)) return "定位";
        String c = pinyin.substring(0, 1);
        Pattern p = Pattern.compile("^[A-Za-z]+$");
        if (p.matcher(c).matches()) {
            return c.toUpperCase();
        } else if ("0".equals(c)) {
            return "定位";
        } else if ("1".equals(c)) {
            return "热门";
        } else {
            return "定位";
        }
    }
}
