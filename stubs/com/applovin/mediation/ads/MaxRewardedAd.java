// Stand-in for the AppLovin MAX SDK class com.applovin.mediation.ads.MaxRewardedAd, written for this project.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import java.util.HashMap;
import java.util.Map;

public class MaxRewardedAd {
    private static final Map<String, MaxRewardedAd> INSTANCES = new HashMap<>();

    private final String adUnitId;
    private Activity activity;
    private MaxRewardedAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private MaxAd loadedAd;

    private MaxRewardedAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
        this.activity = activity;
    }

    /** One instance per ad unit id, as the SDK keeps them. */
    public static synchronized MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        String key = adUnitId == null ? "" : adUnitId;
        MaxRewardedAd ad = INSTANCES.get(key);
        if (ad == null) {
            ad = new MaxRewardedAd(adUnitId, activity);
            INSTANCES.put(key, ad);
        } else {
            ad.activity = activity;
        }
        return ad;
    }

    public void setListener(MaxRewardedAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener revenueListener) {
        this.revenueListener = revenueListener;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public Activity getActivity() {
        return activity;
    }

    /** Loads an ad for the unit; a null or empty unit id fails to load. */
    public void loadAd() {
        post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                loadedAd = null;
                if (listener != null) {
                    listener.onAdLoadFailed(adUnitId == null ? "" : adUnitId,
                            new MaxError(MaxError.INVALID_AD_UNIT_ID, "Invalid ad unit id"));
                }
                return;
            }
            loadedAd = new MaxAd(adUnitId, MaxAdFormat.REWARDED);
            if (listener != null) {
                listener.onAdLoaded(loadedAd);
            }
        });
    }

    public boolean isReady() {
        return loadedAd != null;
    }

    /** Shows the loaded ad once: displayed, revenue paid, video started/completed, rewarded, hidden. */
    public void showAd() {
        final MaxAd ad = loadedAd;
        if (ad == null) {
            final MaxAd failed = new MaxAd(adUnitId, MaxAdFormat.REWARDED);
            post(() -> {
                if (listener != null) {
                    listener.onAdDisplayFailed(failed,
                            new MaxError(MaxError.AD_NOT_READY, "Ad is not ready"));
                }
            });
            return;
        }
        loadedAd = null;
        post(() -> {
            if (listener != null) {
                listener.onAdDisplayed(ad);
            }
        });
        post(() -> {
            if (revenueListener != null) {
                revenueListener.onAdRevenuePaid(ad);
            }
        });
        post(() -> {
            if (listener != null) {
                listener.onRewardedVideoStarted(ad);
                listener.onRewardedVideoCompleted(ad);
                listener.onUserRewarded(ad, new MaxReward("coins", 1));
            }
        });
        post(() -> {
            if (listener != null) {
                listener.onAdHidden(ad);
            }
        });
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
