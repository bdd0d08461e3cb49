// Stand-in for LRecyclerView (com.github.jdsjlzx): a main-thread Handler that screens subclass.
package com.github.jdsjlzx.util;

import android.os.Handler;
import android.os.Looper;

public class WeakHandler extends Handler {
    public WeakHandler() {
        super(Looper.getMainLooper());
    }
}
