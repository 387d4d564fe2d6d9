// Stand-in for the Google Mobile Ads SDK class com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd, written for this project.
package com.google.android.gms.ads.rewardedinterstitial;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.StandInAds;

public class RewardedInterstitialAd extends StandInAds.FullScreenAd {
    /** Weight of a rewarded interstitial impression in the derived paid value. */
    private static final int FORMAT_WEIGHT = 15;

    private RewardedInterstitialAd(String adUnitId) {
        super(adUnitId, FORMAT_WEIGHT);
    }

    /** Calls back loaded, or failed to load for an empty ad unit id, on the main thread. */
    public static void load(Context context, String adUnitId, AdRequest adRequest, RewardedInterstitialAdLoadCallback loadCallback) {
        LoadAdError error = StandInAds.checkRequest(context, adUnitId, adRequest);
        if (error != null) {
            StandInAds.postToMain(() -> loadCallback.onAdFailedToLoad(error));
            return;
        }
        RewardedInterstitialAd ad = new RewardedInterstitialAd(adUnitId);
        StandInAds.postToMain(() -> loadCallback.onAdLoaded(ad));
    }

    /** Shown, impression, paid, the reward and dismissed on the main thread; an ad shows once. */
    public void show(Activity activity, OnUserEarnedRewardListener userEarnedRewardListener) {
        showOnce(activity, userEarnedRewardListener);
    }
}
