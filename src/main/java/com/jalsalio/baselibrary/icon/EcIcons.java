package com.jalsalio.baselibrary.icon;

import com.joanzapata.iconify.Icon;

/**
 * 自定义图标 (字体 iconfont_bkh.ttf), 在布局中写作 {icon-close}
 */
public enum EcIcons implements Icon {
    icon_close('\u00d7');

    private char character;

    EcIcons(char character) {
        this.character = character;
    }

    @Override
    public String key() {
        return name().replace('_', '-');
    }

    @Override
    public char character() {
        return character;
    }
}
