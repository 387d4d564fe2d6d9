// Stand-in for AppsFlyer's com.appsflyer.AppsFlyerLib, written for this project.
// init() keeps the dev key and conversion listener; start() reports success (or an error for an
// empty key) and hands the conversion listener data derived from the key and the app.
package com.appsflyer;

import android.content.Context;

import com.appsflyer.attribution.AppsFlyerRequestListener;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class AppsFlyerLib {

    /** Error code reported to the request listener when start() gets no dev key. */
    public static final int ERROR_NO_DEV_KEY = 41;

    private static final AppsFlyerLib instance = new AppsFlyerLib();

    private final Set<String> launchedKeys = new HashSet<>();
    private String devKey;
    private AppsFlyerConversionListener conversionListener;
    private boolean started;

    public static AppsFlyerLib getInstance() {
        return instance;
    }

    public synchronized AppsFlyerLib init(String key, AppsFlyerConversionListener listener, Context context) {
        devKey = key;
        conversionListener = listener;
        System.out.println("AppsFlyerLib init: key=" + key);
        return this;
    }

    public void start(Context context, String key, AppsFlyerRequestListener listener) {
        if (key == null || key.isEmpty()) {
            System.out.println("AppsFlyerLib start failed: no dev key");
            if (listener != null) {
                listener.onError(ERROR_NO_DEV_KEY, "No dev key");
            }
            return;
        }
        boolean firstLaunch;
        AppsFlyerConversionListener conversion;
        synchronized (this) {
            devKey = key;
            started = true;
            // Remembered only for the process; the real SDK keeps first launch across restarts.
            firstLaunch = launchedKeys.add(key);
            conversion = conversionListener;
        }
        System.out.println("AppsFlyerLib start: key=" + key + ", first launch=" + firstLaunch);
        if (listener != null) {
            listener.onSuccess();
        }
        // Always organic and immediate here; the real SDK fetches conversion data from AppsFlyer's
        // servers.
        if (conversion != null) {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("af_status", "Organic");
            data.put("is_first_launch", firstLaunch);
            data.put("app_id", context != null ? context.getPackageName() : null);
            conversion.onConversionDataSuccess(data);
        }
    }

    /** For tests: the dev key last given to init or start. */
    public synchronized String getDevKey() {
        return devKey;
    }

    /** For tests: whether start succeeded at least once. */
    public synchronized boolean isStarted() {
        return started;
    }

    /** For tests: forgets keys, listener and launches. */
    public synchronized void reset() {
        launchedKeys.clear();
        devKey = null;
        conversionListener = null;
        started = false;
    }
}
