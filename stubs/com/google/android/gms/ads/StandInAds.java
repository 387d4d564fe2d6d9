// Part of the stand-in for the Google Mobile Ads SDK, written for this project: not an SDK class,
// it holds what the stand-in ad classes share (main-thread posting, request checks, derived
// responses, paid values and rewards, and the full-screen ads' state and show sequence).
package com.google.android.gms.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.rewarded.RewardItem;
import java.nio.charset.StandardCharsets;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Supplier;

public final class StandInAds {
    public static final String DOMAIN = "com.google.android.gms.ads";
    public static final int ERROR_CODE_INTERNAL_ERROR = 0;
    public static final int ERROR_CODE_INVALID_REQUEST = 1;
    public static final int ERROR_CODE_AD_REUSED = 1;
    public static final int ERROR_CODE_APP_NOT_IN_FOREGROUND = 3;
    /** AdValue precision type "estimated". */
    public static final int PRECISION_ESTIMATED = 1;

    private static final AtomicLong RESPONSE_COUNTER = new AtomicLong();

    private StandInAds() {
    }

    public static void postToMain(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /** Null when the request can load, else the error to report. */
    public static LoadAdError checkRequest(Context context, String adUnitId, AdRequest adRequest) {
        if (adUnitId == null || adUnitId.trim().isEmpty()) {
            return new LoadAdError(ERROR_CODE_INVALID_REQUEST, "Invalid request: the ad unit id is empty.", DOMAIN);
        }
        // A null context or request becomes a load failure here; the SDK's static load methods
        // throw on null arguments instead.
        if (context == null) {
            return new LoadAdError(ERROR_CODE_INVALID_REQUEST, "Invalid request: no context.", DOMAIN);
        }
        if (adRequest == null) {
            return new LoadAdError(ERROR_CODE_INVALID_REQUEST, "Invalid request: no AdRequest.", DOMAIN);
        }
        return null;
    }

    /** A new response for one load of that ad unit: its id is derived from the unit id and the load number. */
    public static ResponseInfo newResponseInfo(String adUnitId) {
        // The id comes from the unit and a process-wide load count, so the first load of a unit
        // gets the same id every run.
        String seed = adUnitId + "#" + RESPONSE_COUNTER.incrementAndGet();
        String responseId = UUID.nameUUIDFromBytes(seed.getBytes(StandardCharsets.UTF_8)).toString();
        return new ResponseInfo(AdMobAdapter.class.getName(), responseId);
    }

    /** The paid value of one impression, derived from the ad unit id and scaled by format. */
    public static AdValue adValueFor(String adUnitId, int formatWeight) {
        long base = 1_000L + Math.floorMod(String.valueOf(adUnitId).hashCode(), 9_000);
        return new AdValue(PRECISION_ESTIMATED, "USD", base * formatWeight);
    }

    /** The reward of a rewarded ad unit, derived from its id. */
    public static RewardItem rewardFor(String adUnitId) {
        return new RewardItem("reward", 1 + Math.floorMod(String.valueOf(adUnitId).hashCode(), 10));
    }

    /**
     * Shows a full-screen ad: on the main thread, shown, impression, paid, reward (when a listener
     * is given) and dismissed; or failed to show when it was shown before or there is no activity.
     * Returns whether the show started. Callbacks and listeners are read when each call is made.
     */
    public static boolean showFullScreen(
            Activity activity,
            boolean alreadyShown,
            String adUnitId,
            int formatWeight,
            Supplier<FullScreenContentCallback> callback,
            Supplier<OnPaidEventListener> paidListener,
            OnUserEarnedRewardListener rewardListener,
            RewardItem rewardItem) {
        AdError error = null;
        if (alreadyShown) {
            error = new AdError(ERROR_CODE_AD_REUSED, "The ad has already been shown.", DOMAIN);
        } else if (activity == null || activity.isFinishing()) {
            error = new AdError(ERROR_CODE_APP_NOT_IN_FOREGROUND, "No activity to show the ad in.", DOMAIN);
        }
        if (error != null) {
            AdError failure = error;
            postToMain(() -> {
                FullScreenContentCallback c = callback.get();
                if (c != null) c.onAdFailedToShowFullScreenContent(failure);
            });
            return false;
        }
        // The whole show runs at once and ends in dismissed; in the SDK, dismissal waits for the
        // user to close the ad.
        postToMain(() -> {
            FullScreenContentCallback c = callback.get();
            if (c != null) c.onAdShowedFullScreenContent();
        });
        postToMain(() -> {
            FullScreenContentCallback c = callback.get();
            if (c != null) c.onAdImpression();
        });
        postToMain(() -> {
            OnPaidEventListener l = paidListener.get();
            if (l != null) l.onPaidEvent(adValueFor(adUnitId, formatWeight));
        });
        if (rewardListener != null) {
            postToMain(() -> rewardListener.onUserEarnedReward(rewardItem));
        }
        postToMain(() -> {
            FullScreenContentCallback c = callback.get();
            if (c != null) c.onAdDismissedFullScreenContent();
        });
        return true;
    }

    /** What the full-screen stand-in ads share: their response, callback, paid listener and one show. */
    public abstract static class FullScreenAd {
        private final String adUnitId;
        private final int formatWeight;
        private final ResponseInfo responseInfo;
        private FullScreenContentCallback fullScreenContentCallback;
        private OnPaidEventListener onPaidEventListener;
        private boolean shown;

        protected FullScreenAd(String adUnitId, int formatWeight) {
            this.adUnitId = adUnitId;
            this.formatWeight = formatWeight;
            this.responseInfo = newResponseInfo(adUnitId);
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

        /** Shown, impression, paid, the reward (with a listener) and dismissed; an ad shows once. */
        protected void showOnce(Activity activity, OnUserEarnedRewardListener rewardListener) {
            if (showFullScreen(activity, shown, adUnitId, formatWeight, this::getFullScreenContentCallback,
                    this::getOnPaidEventListener, rewardListener, rewardListener == null ? null : rewardFor(adUnitId))) {
                shown = true;
            }
        }
    }
}
