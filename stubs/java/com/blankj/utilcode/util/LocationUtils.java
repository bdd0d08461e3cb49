// Stand-in for utilcodex's LocationUtils (com.blankj.utilcode.util; not in the served utilcodex):
// whether the device's location service is on. The rest of utilcodex is the served library.
package com.blankj.utilcode.util;

import android.app.Application;
import android.content.Context;
import android.location.LocationManager;

public final class LocationUtils {
    private LocationUtils() {
    }

    /** The running application (the call is given no Context). */
    private static Application app() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** True when the GPS or the network location provider is enabled. */
    public static boolean isLocationEnabled() {
        LocationManager lm = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        return lm != null && (lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                || lm.isProviderEnabled(LocationManager.GPS_PROVIDER));
    }
}
