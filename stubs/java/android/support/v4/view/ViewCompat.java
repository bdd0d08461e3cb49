// Stand-in for the old support library's ViewCompat (Iconify 2.2.2 calls it); hands on to AndroidX's.
package android.support.v4.view;

import android.view.View;

public class ViewCompat {

    public static boolean isAttachedToWindow(View view) {
        return androidx.core.view.ViewCompat.isAttachedToWindow(view);
    }
}
