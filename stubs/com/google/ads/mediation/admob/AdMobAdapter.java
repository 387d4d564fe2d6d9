// Stand-in for the Google Mobile Ads SDK class com.google.ads.mediation.admob.AdMobAdapter, written for this project.
package com.google.ads.mediation.admob;

/** Named as the key of AdMob's own network extras in an AdRequest, and as the adapter of its responses. */
public class AdMobAdapter {
    public AdMobAdapter() {
    }
}
