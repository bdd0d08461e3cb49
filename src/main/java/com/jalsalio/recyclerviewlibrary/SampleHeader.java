/*
 * Inflates the sample_header layout as the content of a RelativeLayout. Every constructor hands
 * its arguments to the same-shaped superclass constructor, logs a numbered tag naming the overload
 * used, then calls init.
 */
package com.jalsalio.recyclerviewlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.github.jdsjlzx.R;
import com.jalsalio.log.AppLogger;

public class SampleHeader extends RelativeLayout {

    public SampleHeader(Context context) {
        super(context);
        AppLogger.d("SampleHeader: 1");
        init(context);
    }

    /**
     * This overload is the one a LayoutInflater uses when the view is declared in XML, so
     * "SampleHeader: 2" in the log marks that route.
     */
    public SampleHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        AppLogger.d("SampleHeader: 2");
        init(context);
    }

    public SampleHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        AppLogger.d("SampleHeader: 3");
        init(context);
    }

    public SampleHeader(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        AppLogger.d("SampleHeader: 4");
        init(context);
    }

    private void init(Context context) {
        // With this as the root, the inflated views become children of this layout; calling it
        // again would add a second copy of them.
        inflate(context, R.layout.sample_header, this);
    }
}
