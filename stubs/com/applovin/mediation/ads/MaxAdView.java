// Stand-in for the AppLovin MAX SDK class com.applovin.mediation.ads.MaxAdView, written for this project.
package com.applovin.mediation.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

import java.util.HashMap;
import java.util.Map;

/** A banner view: loadAd calls loaded; once loaded and on screen it counts one impression. */
public class MaxAdView extends FrameLayout {
    private final String adUnitId;
    private final Map<String, String> extraParameters = new HashMap<>();
    /** The extra parameters as they stood when the last load was requested. */
    private Map<String, String> requestedParameters = new HashMap<>();
    private MaxAdViewAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private MaxAd loadedAd;
    private boolean impressionCounted;
    private boolean destroyed;

    public MaxAdView(String adUnitId, Context context) {
        super(context);
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener revenueListener) {
        this.revenueListener = revenueListener;
    }

    public void setExtraParameter(String key, String value) {
        extraParameters.put(key, value);
    }

    public String getExtraParameter(String key) {
        return extraParameters.get(key);
    }

    public String getRequestedParameter(String key) {
        return requestedParameters.get(key);
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public boolean isLoaded() {
        return loadedAd != null;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    /** Loads a banner for the unit; a null or empty unit id fails to load. */
    public void loadAd() {
        requestedParameters = new HashMap<>(extraParameters);
        // Every load succeeds at once with no request; the real view can fail to fill and also
        // refreshes banners on its own, which this stub never does.
        postMain(() -> {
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
            loadedAd = new MaxAd(adUnitId, MaxAdFormat.BANNER);
            impressionCounted = false;
            if (listener != null) {
                listener.onAdLoaded(loadedAd);
            }
            if (isAttachedToWindow()) {
                countImpression();
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (loadedAd != null && !impressionCounted) {
            postMain(this::countImpression);
        }
    }

    private void countImpression() {
        MaxAd ad = loadedAd;
        if (ad == null || impressionCounted || destroyed) {
            return;
        }
        impressionCounted = true;
        if (listener != null) {
            listener.onAdDisplayed(ad);
        }
        if (revenueListener != null) {
            revenueListener.onAdRevenuePaid(ad);
        }
    }

    public void destroy() {
        destroyed = true;
        loadedAd = null;
        listener = null;
        revenueListener = null;
    }

    private static void postMain(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
