// Stand-in for the Google Mobile Ads SDK class com.google.android.gms.ads.interstitial.InterstitialAd, written for this project.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.StandInAds;

public class InterstitialAd {
    /** Weight of an interstitial impression in the derived paid value. */
    private static final int FORMAT_WEIGHT = 10;

    private final String adUnitId;
    private final ResponseInfo responseInfo;
    private FullScreenContentCallback fullScreenContentCallback;
    private OnPaidEventListener onPaidEventListener;
    private boolean shown;

    private InterstitialAd(String adUnitId, ResponseInfo responseInfo) {
        this.adUnitId = adUnitId;
        this.responseInfo = responseInfo;
    }

    /** Calls back loaded, or failed to load for an empty ad unit id, on the main thread. */
    public static void load(Context context, String adUnitId, AdRequest adRequest, InterstitialAdLoadCallback loadCallback) {
        LoadAdError error = StandInAds.checkRequest(context, adUnitId, adRequest);
        if (error != null) {
            StandInAds.postToMain(() -> loadCallback.onAdFailedToLoad(error));
            return;
        }
        InterstitialAd ad = new InterstitialAd(adUnitId, StandInAds.newResponseInfo(adUnitId));
        StandInAds.postToMain(() -> loadCallback.onAdLoaded(ad));
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return fullScreenContentCallback;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback fullScreenContentCallback) {
        this.fullScreenContentCallback = fullScreenContentCallback;
    }

    public OnPaidEventListener getOnPaidEventListener() {
        return onPaidEventListener;
    }

    public void setOnPaidEventListener(OnPaidEventListener onPaidEventListener) {
        this.onPaidEventListener = onPaidEventListener;
    }

    /** Shown, impression, paid and dismissed on the main thread; an ad shows once. */
    public void show(Activity activity) {
        if (StandInAds.showFullScreen(activity, shown, adUnitId, FORMAT_WEIGHT,
                this::getFullScreenContentCallback, this::getOnPaidEventListener, null, null)) {
            shown = true;
        }
    }
}
