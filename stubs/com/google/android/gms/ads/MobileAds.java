// Stand-in for the Google Mobile Ads SDK class com.google.android.gms.ads.MobileAds, written for this project.
package com.google.android.gms.ads;

import android.content.Context;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import java.util.Collections;

public class MobileAds {
    private static volatile RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().build();

    private MobileAds() {
    }

    /** Calls the listener on the main thread with the state of this SDK for the given context. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        long start = System.currentTimeMillis();
        AdapterStatus status = context == null
                ? new AdapterStatus(AdapterStatus.State.NOT_READY, "No context given.", 0)
                : new AdapterStatus(AdapterStatus.State.READY, "Ready for " + context.getPackageName() + ".",
                        (int) (System.currentTimeMillis() - start));
        // This stub holds a single status, keyed by this class's name, whereas the Google Mobile
        // Ads SDK holds one per mediation adapter.
        InitializationStatus initializationStatus =
                new InitializationStatus(Collections.singletonMap(MobileAds.class.getName(), status));
        if (listener != null) {
            StandInAds.postToMain(() -> listener.onInitializationComplete(initializationStatus));
        }
    }

    public static RequestConfiguration getRequestConfiguration() {
        return requestConfiguration;
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("Null passed to setRequestConfiguration.");
        }
        requestConfiguration = configuration;
    }
}
