package com.jalsalio.baselibrary.utils.replacer;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 文本字符替换
 */
public class TextReplacer {
    /**
     * 替换字符串，无匹配时返回空字符串
     *
     * @param text 待替换的字符串
     * @param s    正则表达式
     * @param r    待替换的元素
     */
    public static String getReplaceStr(String text, String s, String r) {
        Pattern p = Pattern.compile(s);
        Matcher m = p.matcher(text);
        // The loop body runs at most once: on the first find, replaceAll resets the matcher and
        // replaces every match, not only that one.
        while (m.find()) {
            return m.replaceAll(r);
        }
        return "";
    }
}
