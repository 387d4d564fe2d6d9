// Stand-in for the Google Mobile Ads SDK class com.google.android.gms.ads.appopen.AppOpenAd, written for this project.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.StandInAds;

public class AppOpenAd {
    public static final int APP_OPEN_AD_ORIENTATION_PORTRAIT = 1;
    public static final int APP_OPEN_AD_ORIENTATION_LANDSCAPE = 2;

    /** Weight of an app open impression in the derived paid value. */
    private static final int FORMAT_WEIGHT = 5;

    private final String adUnitId;
    private final ResponseInfo responseInfo;
    private FullScreenContentCallback fullScreenContentCallback;
    private OnPaidEventListener onPaidEventListener;
    private boolean shown;

    private AppOpenAd(String adUnitId, ResponseInfo responseInfo) {
        this.adUnitId = adUnitId;
        this.responseInfo = responseInfo;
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
        AppOpenAd ad = new AppOpenAd(adUnitId, StandInAds.newResponseInfo(adUnitId));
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

    public void setOnPaidEventListener(OnPaidEventListener onPaidEventListener) {
        this.onPaidEventListener = onPaidEventListener;
    }

    /** Shown, impression, paid and dismissed on the main thread; an ad shows once. */
    public void show(Activity activity) {
        if (StandInAds.showFullScreen(activity, shown, adUnitId, FORMAT_WEIGHT,
                this::getFullScreenContentCallback, () -> onPaidEventListener, null, null)) {
            shown = true;
        }
    }

    public abstract static class AppOpenAdLoadCallback {
        public void onAdLoaded(AppOpenAd appOpenAd) {
        }

        public void onAdFailedToLoad(LoadAdError loadAdError) {
        }
    }
}
