// Stand-in for the Google Mobile Ads SDK class com.google.android.gms.ads.interstitial.InterstitialAd, written for this project.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.StandInAds;

public class InterstitialAd extends StandInAds.FullScreenAd {
    /** Weight of an interstitial impression in the derived paid value. */
    private static final int FORMAT_WEIGHT = 10;

    private InterstitialAd(String adUnitId) {
        super(adUnitId, FORMAT_WEIGHT);
    }

    /** Calls back loaded, or failed to load for an empty ad unit id, on the main thread. */
    public static void load(Context context, String adUnitId, AdRequest adRequest, InterstitialAdLoadCallback loadCallback) {
        LoadAdError error = StandInAds.checkRequest(context, adUnitId, adRequest);
        if (error != null) {
            StandInAds.postToMain(() -> loadCallback.onAdFailedToLoad(error));
            return;
        }
        InterstitialAd ad = new InterstitialAd(adUnitId);
        StandInAds.postToMain(() -> loadCallback.onAdLoaded(ad));
    }

    /** Shown, impression, paid and dismissed on the main thread; an ad shows once. */
    public void show(Activity activity) {
        showOnce(activity, null);
    }
}
