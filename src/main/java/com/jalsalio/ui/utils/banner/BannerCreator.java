/*
 * Applies one default setup to a ConvenientBanner. The setup uses HolderCreator pages, two
 * indicator drawables, the caller's alignment and click listener, and automatic looping page
 * turns.
 */
package com.jalsalio.ui.utils.banner;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.jalsalio.ui.machine.R;

import java.util.List;

public class BannerCreator {
    public static void setDefault(ConvenientBanner<Object> banner, List<Object> list, ConvenientBanner.PageIndicatorAlign align , OnItemClickListener listener) {
        // The banner advances every 3000 ms and wraps around from the last page back to the first.
        banner.setPages(new HolderCreator(), list)
                .setPageIndicator(new int[]{R.drawable.ic_circle_dot_shape, R.drawable.ic_rect_dot_shape})
                .setPageIndicatorAlign(align)
                .setOnItemClickListener(listener)
                .startTurning(3000L)
                .setCanLoop(true);
    }
}
