// Stand-in for the Google Mobile Ads SDK class com.google.android.gms.ads.appopen.AppOpenAd, written for this project.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.StandInAds;

public class AppOpenAd extends StandInAds.FullScreenAd {
    public static final int APP_OPEN_AD_ORIENTATION_PORTRAIT = 1;
    public static final int APP_OPEN_AD_ORIENTATION_LANDSCAPE = 2;

    /** Weight of an app open impression in the derived paid value. */
    private static final int FORMAT_WEIGHT = 5;

    private AppOpenAd(String adUnitId) {
        super(adUnitId, FORMAT_WEIGHT);
    }

    /**
     * Calls back loaded, or failed to load for an empty ad unit id or an unknown orientation, on
     * the main thread.
     */
    public static void load(Context context, String adUnitId, AdRequest adRequest, int orientation,
            AppOpenAdLoadCallback loadCallback) {
        LoadAdError error = StandInAds.checkRequest(context, adUnitId, adRequest);
        if (error == null && orientation != APP_OPEN_AD_ORIENTATION_PORTRAIT
                && orientation != APP_OPEN_AD_ORIENTATION_LANDSCAPE) {
            error = new LoadAdError(StandInAds.ERROR_CODE_INVALID_REQUEST,
                    "Invalid request: unknown orientation " + orientation + ".", StandInAds.DOMAIN);
        }
        if (error != null) {
            LoadAdError failure = error;
            StandInAds.postToMain(() -> loadCallback.onAdFailedToLoad(failure));
            return;
        }
        AppOpenAd ad = new AppOpenAd(adUnitId);
        StandInAds.postToMain(() -> loadCallback.onAdLoaded(ad));
    }

    /** Shown, impression, paid and dismissed on the main thread; an ad shows once. */
    public void show(Activity activity) {
        showOnce(activity, null);
    }

    public abstract static class AppOpenAdLoadCallback {
        public void onAdLoaded(AppOpenAd appOpenAd) {
        }

        public void onAdFailedToLoad(LoadAdError loadAdError) {
        }
    }
}
