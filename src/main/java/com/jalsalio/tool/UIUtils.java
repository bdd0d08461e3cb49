/*
 * Looks up strings, string arrays, colours and the Resources object from a caller-supplied
 * context. getContext hands back its argument unchanged, so every lookup uses exactly the context
 * it was given.
 */
package com.jalsalio.tool;

import android.content.Context;
import android.content.res.Resources;

public class UIUtils {
    public static Resources getResources(Context mContext) {
        return getContext(mContext).getResources();
    }

    public static String getString(int resId, Context mContext) {
        return getResources(mContext).getString(resId);
    }

    public static String[] getStrings(int resId, Context mContext) {
        return getResources(mContext).getStringArray(resId);
    }

    public static int getColor(int resId, Context mContext) {
        // The single-argument getColor resolves the colour without applying any theme.
        return getResources(mContext).getColor(resId);
    }

    public static Context getContext(Context mContext) {
        return mContext;
    }
}
