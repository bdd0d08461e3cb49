/*
 * Inflates the sample_footer layout as the content of a RelativeLayout, so the view works both
 * from XML and from code. Each of the four constructors passes its arguments to the matching
 * superclass constructor, logs which overload ran, then calls init.
 */
package com.jalsalio.recyclerviewlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.github.jdsjlzx.R;
import com.jalsalio.log.AppLogger;

public class SampleFooter extends RelativeLayout {
    public SampleFooter(Context context) {
        super(context);
        AppLogger.d("SampleFooter: 1");
        init(context);
    }

    /**
     * A LayoutInflater uses this overload when the view appears in an XML layout, so
     * "SampleFooter: 2" in the log marks that route.
     */
    public SampleFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        AppLogger.d("SampleFooter: 2");
        init(context);
    }

    public SampleFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        AppLogger.d("SampleFooter: 3");
        init(context);
    }

    public SampleFooter(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        AppLogger.d("SampleFooter: 4");
        init(context);
    }

    private void init(Context context) {
        // Passing this as the root attaches the layout's views inside this RelativeLayout instead
        // of returning a separate tree; a second call would add a second copy.
        inflate(context, R.layout.sample_footer, this);
    }
}
