// Stand-in for the AdColony AdMob mediation adapter class com.google.ads.mediation.adcolony.AdColonyMediationAdapter, written for this project.
package com.google.ads.mediation.adcolony;

import com.adcolony.sdk.AdColonyAppOptions;

public class AdColonyMediationAdapter {
    private static final AdColonyAppOptions APP_OPTIONS = new AdColonyAppOptions();

    /** The one set of app options the adapter hands to AdColony. */
    public static AdColonyAppOptions getAppOptions() {
        return APP_OPTIONS;
    }
}
