// Stand-in for Google Play services' com.google.android.gms.common.wrappers.InstantApps, written
// for this project. Asks the package manager whether this app runs as an instant app.
package com.google.android.gms.common.wrappers;

import android.content.Context;
import android.os.Build;

public final class InstantApps {

    private InstantApps() {
    }

    public static boolean isInstantApp(Context context) {
        if (context == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return false;
        }
        return context.getPackageManager().isInstantApp();
    }
}
