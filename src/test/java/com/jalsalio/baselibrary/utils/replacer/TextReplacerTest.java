package com.jalsalio.baselibrary.utils.replacer;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The update notice's line breaks: every "</br>" becomes a line break; no match gives "".
 */
public class TextReplacerTest {

    @Test
    public void replacesEveryMatch() {
        assertEquals("1.修复问题\r\n2.优化体验\r\n", TextReplacer.getReplaceStr("1.修复问题</br>2.优化体验</br>", "</br>", "\r\n"));
    }

    @Test
    public void noMatchGivesEmptyText() {
        assertEquals("", TextReplacer.getReplaceStr("没有换行", "</br>", "\r\n"));
    }
}
