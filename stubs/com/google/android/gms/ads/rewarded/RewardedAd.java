// Stand-in for the Google Mobile Ads SDK class com.google.android.gms.ads.rewarded.RewardedAd, written for this project.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.StandInAds;

public class RewardedAd {
    /** Weight of a rewarded impression in the derived paid value. */
    private static final int FORMAT_WEIGHT = 20;

    private final String adUnitId;
    private final ResponseInfo responseInfo;
    private FullScreenContentCallback fullScreenContentCallback;
    private OnPaidEventListener onPaidEventListener;
    private boolean shown;

    private RewardedAd(String adUnitId, ResponseInfo responseInfo) {
        this.adUnitId = adUnitId;
        this.responseInfo = responseInfo;
    }

    /** Calls back loaded, or failed to load for an empty ad unit id, on the main thread. */
    public static void load(Context context, String adUnitId, AdRequest adRequest, RewardedAdLoadCallback loadCallback) {
        LoadAdError error = StandInAds.checkRequest(context, adUnitId, adRequest);
        if (error != null) {
            StandInAds.postToMain(() -> loadCallback.onAdFailedToLoad(error));
            return;
        }
        RewardedAd ad = new RewardedAd(adUnitId, StandInAds.newResponseInfo(adUnitId));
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

    /** Shown, impression, paid, the reward and dismissed on the main thread; an ad shows once. */
    public void show(Activity activity, OnUserEarnedRewardListener userEarnedRewardListener) {
        if (StandInAds.showFullScreen(activity, shown, adUnitId, FORMAT_WEIGHT,
                this::getFullScreenContentCallback, this::getOnPaidEventListener,
                userEarnedRewardListener, StandInAds.rewardFor(adUnitId))) {
            shown = true;
        }
    }
}
