// Part of the stand-in for the AppLovin MAX SDK, written for this project: not an SDK class, it holds
// what the stand-in interstitial and rewarded ads share (loading, one show, the callbacks' order).
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;

public abstract class StandInFullscreenAd {
    private final String adUnitId;
    private final MaxAdFormat format;
    Activity activity;
    MaxAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private MaxAd loadedAd;
    boolean destroyed;

    StandInFullscreenAd(String adUnitId, Activity activity, MaxAdFormat format) {
        this.adUnitId = adUnitId;
        this.activity = activity;
        this.format = format;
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
        // Only an empty unit id fails here; real loads can fail, for example with no fill.
        post(() -> {
            if (destroyed) {
                return;
            }
            if (adUnitId == null || adUnitId.isEmpty()) {
                loadedAd = null;
                if (listener != null) {
                    listener.onAdLoadFailed(adUnitId == null ? "" : adUnitId,
                            new MaxError(MaxError.INVALID_AD_UNIT_ID, "Invalid ad unit id"));
                }
                return;
            }
            loadedAd = new MaxAd(adUnitId, format);
            if (listener != null) {
                listener.onAdLoaded(loadedAd);
            }
        });
    }

    public boolean isReady() {
        return loadedAd != null && !destroyed;
    }

    /** Shows the loaded ad once: displayed, revenue paid, what the format adds, hidden. */
    public void showAd() {
        final MaxAd ad = loadedAd;
        if (ad == null || destroyed) {
            final MaxAd failed = new MaxAd(adUnitId, format);
            post(() -> {
                if (listener != null) {
                    listener.onAdDisplayFailed(failed, new MaxError(MaxError.AD_NOT_READY, "Ad is not ready"));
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
                onShown(ad);
            }
        });
        post(() -> {
            if (listener != null) {
                listener.onAdHidden(ad);
            }
        });
    }

    /** Between the revenue and hidden callbacks: nothing for an interstitial. */
    void onShown(MaxAd ad) {
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
