/*
 * Registers an icon font with Iconify, mapping the EcIcons enum values onto glyphs in the bundled
 * TTF file.
 */
package com.jalsalio.baselibrary.icon;

import com.joanzapata.iconify.Icon;
import com.joanzapata.iconify.IconFontDescriptor;

public class FontEcModule implements IconFontDescriptor {

    @Override
    public Icon[] characters() {
        return EcIcons.values();
    }

    @Override
    public String ttfFileName() {
        return "iconfont_bkh.ttf";
    }
}
