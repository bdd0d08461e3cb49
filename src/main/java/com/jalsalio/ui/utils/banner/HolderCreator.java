/*
 * Supplies the banner with a new ImageHolder for each page it builds.
 */
package com.jalsalio.ui.utils.banner;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;

/**
 * Banner创建持有类
 */

public class HolderCreator implements CBViewHolderCreator<ImageHolder> {
    @Override
    public ImageHolder createHolder() {
        return new ImageHolder();
    }
}
