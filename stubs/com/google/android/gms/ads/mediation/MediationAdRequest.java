// Stand-in for the Google Mobile Ads SDK interface com.google.android.gms.ads.mediation.MediationAdRequest, written for this project.
package com.google.android.gms.ads.mediation;

/** The request AdMob hands a custom event; the project reads nothing from it. */
public interface MediationAdRequest {
}
