// Stand-in for the AppLovin SDK class com.applovin.sdk.AppLovinSdkConfiguration, written for this project.
package com.applovin.sdk;

import android.content.Context;

import java.util.Locale;

public class AppLovinSdkConfiguration {
    private final String countryCode;
    private final String mediationProvider;
    private final boolean ageRestrictedUser;
    private final boolean userConsent;

    AppLovinSdkConfiguration(Context context, String mediationProvider) {
        // Read from the device locale in this stub, whereas the AppLovin SDK reports the country
        // its servers give.
        this.countryCode = Locale.getDefault().getCountry();
        this.mediationProvider = mediationProvider;
        this.ageRestrictedUser = AppLovinPrivacySettings.isAgeRestrictedUser(context);
        this.userConsent = AppLovinPrivacySettings.hasUserConsent(context);
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getMediationProvider() {
        return mediationProvider;
    }

    @Override
    public String toString() {
        return "AppLovinSdkConfiguration{countryCode=" + countryCode
                + ", mediationProvider=" + mediationProvider
                + ", ageRestrictedUser=" + ageRestrictedUser
                + ", hasUserConsent=" + userConsent + "}";
    }
}
