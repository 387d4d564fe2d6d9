// Stand-in for the AppLovin SDK class com.applovin.sdk.AppLovinPrivacySettings, written for this project.
package com.applovin.sdk;

import android.content.Context;

/** Keeps the privacy flags for the process, as given. */
public class AppLovinPrivacySettings {
    private static volatile boolean ageRestrictedUser;
    private static volatile boolean userConsent;

    private AppLovinPrivacySettings() {
    }

    public static void setIsAgeRestrictedUser(boolean isAgeRestrictedUser, Context context) {
        ageRestrictedUser = isAgeRestrictedUser;
    }

    public static boolean isAgeRestrictedUser(Context context) {
        return ageRestrictedUser;
    }

    public static void setHasUserConsent(boolean hasUserConsent, Context context) {
        userConsent = hasUserConsent;
    }

    public static boolean hasUserConsent(Context context) {
        return userConsent;
    }
}
