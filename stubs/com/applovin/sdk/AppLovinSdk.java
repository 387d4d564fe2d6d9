// Stand-in for the AppLovin SDK class com.applovin.sdk.AppLovinSdk, written for this project.
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class AppLovinSdk {
    public static final String VERSION = "12.4.0";

    private static AppLovinSdk instance;

    private final Context context;
    private final AppLovinSdkSettings settings = new AppLovinSdkSettings();
    private String mediationProvider;
    private AppLovinSdkConfiguration configuration;

    private AppLovinSdk(Context context) {
        this.context = context;
    }

    /** One instance per process, kept with the application context. */
    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) {
            Context app = context.getApplicationContext();
            instance = new AppLovinSdk(app != null ? app : context);
        }
        return instance;
    }

    public AppLovinSdkSettings getSettings() {
        return settings;
    }

    public String getMediationProvider() {
        return mediationProvider;
    }

    public void setMediationProvider(String mediationProvider) {
        this.mediationProvider = mediationProvider;
    }

    public synchronized boolean isInitialized() {
        return configuration != null;
    }

    public synchronized AppLovinSdkConfiguration getConfiguration() {
        return configuration;
    }

    /** Initializes once; every call reports the configuration on the main thread. */
    public void initializeSdk(final SdkInitializationListener listener) {
        // Nothing goes over the network in this stub: the configuration is built on the device
        // from the locale and the privacy flags, unlike the AppLovin SDK, which gets it from its
        // servers.
        new Handler(Looper.getMainLooper()).post(() -> {
            AppLovinSdkConfiguration config;
            synchronized (AppLovinSdk.this) {
                if (configuration == null) {
                    configuration = new AppLovinSdkConfiguration(context, mediationProvider);
                }
                config = configuration;
            }
            if (listener != null) {
                listener.onSdkInitialized(config);
            }
        });
    }

    /** Networks available to MAX mediation; only this SDK's own network is bundled here. */
    public List<String> getAvailableMediatedNetworks() {
        if (!isInitialized()) {
            return Collections.emptyList();
        }
        return Arrays.asList("AppLovin");
    }

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }
}
