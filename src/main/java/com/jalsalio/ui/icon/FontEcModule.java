/*
 * Describes a custom icon font for Iconify: glyphs come from iconfont.ttf and the icon set is
 * every EcIcons value.
 */
package com.jalsalio.ui.icon;

import com.joanzapata.iconify.Icon;
import com.joanzapata.iconify.IconFontDescriptor;

/**
 * 描述：自定义图标类
 */

public class FontEcModule implements IconFontDescriptor {
    @Override
    public String ttfFileName() {
        return "iconfont.ttf";
    }

    @Override
    public Icon[] characters() {
        return EcIcons.values();
    }
}
