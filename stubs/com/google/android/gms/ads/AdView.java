// Stand-in for the Google Mobile Ads SDK class com.google.android.gms.ads.AdView, written for this project.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    /** Weight of a banner impression in the derived paid value. */
    private static final int FORMAT_WEIGHT = 1;

    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;
    private OnPaidEventListener onPaidEventListener;
    private ResponseInfo responseInfo;
    private boolean destroyed;

    public AdView(Context context) {
        super(context);
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void setOnPaidEventListener(OnPaidEventListener onPaidEventListener) {
        this.onPaidEventListener = onPaidEventListener;
    }

    /** Null until a load succeeds. */
    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    /**
     * On the main thread: loaded, impression and paid; or failed to load when the ad unit id is
     * empty or no ad size was set. Nothing is called after destroy().
     */
    public void loadAd(AdRequest adRequest) {
        LoadAdError error = StandInAds.checkRequest(getContext(), adUnitId, adRequest);
        if (error == null && adSize == null) {
            error = new LoadAdError(StandInAds.ERROR_CODE_INVALID_REQUEST, "Invalid request: no ad size.", StandInAds.DOMAIN);
        }
        if (error != null) {
            LoadAdError failure = error;
            StandInAds.postToMain(() -> {
                if (!destroyed && adListener != null) adListener.onAdFailedToLoad(failure);
            });
            return;
        }
        String unitId = adUnitId;
        // Loads without any network request, and impression and paid follow at once, unlike the
        // SDK.
        StandInAds.postToMain(() -> {
            if (destroyed) return;
            responseInfo = StandInAds.newResponseInfo(unitId);
            if (adListener != null) adListener.onAdLoaded();
        });
        StandInAds.postToMain(() -> {
            if (!destroyed && adListener != null) adListener.onAdImpression();
        });
        StandInAds.postToMain(() -> {
            if (!destroyed && onPaidEventListener != null) {
                onPaidEventListener.onPaidEvent(StandInAds.adValueFor(unitId, FORMAT_WEIGHT));
            }
        });
    }

    public void destroy() {
        // Only silences pending callbacks; nothing else is released here.
        destroyed = true;
    }
}
