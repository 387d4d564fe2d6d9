// Stand-in for the ironSource SDK class com.ironsource.mediationsdk.IronSource, written for this project.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/** Static entry point; remembers which ad units were initialized and with which app key. */
public class IronSource {
    public enum AD_UNIT {
        REWARDED_VIDEO,
        INTERSTITIAL,
        OFFERWALL,
        BANNER
    }

    private static final Set<AD_UNIT> initializedUnits = EnumSet.noneOf(AD_UNIT.class);
    private static final Map<String, String> metaData = new HashMap<>();
    private static String appKey;
    private static Boolean consent;
    private static RewardedVideoListener rewardedVideoListener;
    private static InterstitialListener interstitialListener;
    private static boolean rewardedVideoAvailable;
    private static boolean interstitialReady;

    private IronSource() {
    }

    /** A null or empty app key initializes nothing. Rewarded video becomes available after init. */
    public static synchronized void init(Activity activity, String appKey, AD_UNIT... adUnits) {
        if (appKey == null || appKey.isEmpty()) {
            return;
        }
        IronSource.appKey = appKey;
        for (AD_UNIT unit : adUnits) {
            // Here rewarded video becomes available as soon as its unit is first initialized,
            // while the real SDK reports availability only once a network has an ad loaded.
            if (initializedUnits.add(unit) && unit == AD_UNIT.REWARDED_VIDEO) {
                setRewardedVideoAvailable(true);
            }
        }
    }

    public static synchronized boolean isInitialized(AD_UNIT unit) {
        return initializedUnits.contains(unit);
    }

    public static synchronized String getAppKey() {
        return appKey;
    }

    public static synchronized void setMetaData(String key, String value) {
        metaData.put(key, value);
    }

    public static synchronized String getMetaData(String key) {
        return metaData.get(key);
    }

    public static synchronized void setConsent(boolean consent) {
        IronSource.consent = consent;
    }

    /** The consent last given, or null if none was. */
    public static synchronized Boolean getConsent() {
        return consent;
    }

    /* Banner */

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity, size);
    }

    /** Loads into the layout; fails if banners were not initialized or the layout was destroyed. */
    public static void loadBanner(final IronSourceBannerLayout banner, final String placementName) {
        final boolean ready = isInitialized(AD_UNIT.BANNER);
        // Any initialized banner loads at once with a blank creative, so no fill failure can
        // occur, unlike the real SDK.
        post(() -> {
            if (banner.isDestroyed()) {
                return;
            }
            if (!ready) {
                if (banner.getBannerListener() != null) {
                    banner.getBannerListener().onBannerAdLoadFailed(new IronSourceError(
                            IronSourceError.ERROR_CODE_INIT_FAILED, "Banner was not initialized"));
                }
                return;
            }
            banner.showCreative(placementOrDefault(placementName, "DefaultBanner"));
            if (banner.getBannerListener() != null) {
                banner.getBannerListener().onBannerAdLoaded();
            }
        });
    }

    public static void destroyBanner(IronSourceBannerLayout banner) {
        if (banner != null) {
            banner.destroy();
        }
    }

    /* Interstitial */

    public static synchronized void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    public static synchronized boolean isInterstitialReady() {
        return interstitialReady;
    }

    public static void loadInterstitial() {
        final boolean ready = isInitialized(AD_UNIT.INTERSTITIAL);
        post(() -> {
            InterstitialListener listener = currentInterstitialListener();
            if (!ready) {
                if (listener != null) {
                    listener.onInterstitialAdLoadFailed(new IronSourceError(
                            IronSourceError.ERROR_CODE_LOAD_FAILED, "Interstitial was not initialized"));
                }
                return;
            }
            // Loading succeeds whenever interstitials were initialized, while the real SDK can
            // still fail for lack of fill.
            synchronized (IronSource.class) {
                interstitialReady = true;
            }
            if (listener != null) {
                listener.onInterstitialAdReady();
            }
        });
    }

    /** Shows the loaded interstitial once: opened, show succeeded, closed. */
    public static void showInterstitial(String placementName) {
        final boolean ready;
        synchronized (IronSource.class) {
            ready = interstitialReady;
            interstitialReady = false;
        }
        post(() -> {
            InterstitialListener listener = currentInterstitialListener();
            if (listener == null) {
                return;
            }
            if (!ready) {
                listener.onInterstitialAdShowFailed(new IronSourceError(
                        IronSourceError.ERROR_CODE_NO_ADS_TO_SHOW, "No ads to show"));
                return;
            }
            listener.onInterstitialAdOpened();
            listener.onInterstitialAdShowSucceeded();
        });
        // The close callback is posted right after the show callbacks, whereas the real SDK calls
        // it only when the user dismisses the ad.
        if (ready) {
            post(() -> {
                InterstitialListener listener = currentInterstitialListener();
                if (listener != null) {
                    listener.onInterstitialAdClosed();
                }
            });
        }
    }

    /* Rewarded video */

    public static synchronized void setRewardedVideoListener(RewardedVideoListener listener) {
        rewardedVideoListener = listener;
    }

    public static synchronized boolean isRewardedVideoAvailable() {
        return rewardedVideoAvailable;
    }

    /**
     * Shows a rewarded video: opened, started, ended, rewarded with the placement, closed; then
     * the next video becomes available again.
     */
    public static void showRewardedVideo(String placementName) {
        final boolean available;
        synchronized (IronSource.class) {
            available = rewardedVideoAvailable;
        }
        if (!available) {
            post(() -> {
                RewardedVideoListener listener = currentRewardedVideoListener();
                if (listener != null) {
                    listener.onRewardedVideoAdShowFailed(new IronSourceError(
                            IronSourceError.ERROR_CODE_NO_ADS_TO_SHOW, "No ads to show"));
                }
            });
            return;
        }
        setRewardedVideoAvailable(false);
        // The reward is fixed here (id 0, "Virtual Item", amount 1) whatever the placement, while
        // the real SDK reads it from the placement's server-side settings.
        final Placement placement = new Placement(0,
                placementOrDefault(placementName, "DefaultRewardedVideo"), "Virtual Item", 1);
        post(() -> {
            RewardedVideoListener listener = currentRewardedVideoListener();
            if (listener != null) {
                listener.onRewardedVideoAdOpened();
                listener.onRewardedVideoAdStarted();
            }
        });
        post(() -> {
            RewardedVideoListener listener = currentRewardedVideoListener();
            if (listener != null) {
                listener.onRewardedVideoAdEnded();
                listener.onRewardedVideoAdRewarded(placement);
            }
        });
        post(() -> {
            RewardedVideoListener listener = currentRewardedVideoListener();
            if (listener != null) {
                listener.onRewardedVideoAdClosed();
            }
        });
        // A next video is always made available again after a show, with no new ad loaded as the
        // real SDK would need.
        setRewardedVideoAvailable(true);
    }

    private static void setRewardedVideoAvailable(final boolean available) {
        synchronized (IronSource.class) {
            if (!available) {
                rewardedVideoAvailable = false;
            }
        }
        post(() -> {
            if (available) {
                synchronized (IronSource.class) {
                    rewardedVideoAvailable = true;
                }
            }
            RewardedVideoListener listener = currentRewardedVideoListener();
            if (listener != null) {
                listener.onRewardedVideoAvailabilityChanged(available);
            }
        });
    }

    private static synchronized RewardedVideoListener currentRewardedVideoListener() {
        return rewardedVideoListener;
    }

    private static synchronized InterstitialListener currentInterstitialListener() {
        return interstitialListener;
    }

    private static String placementOrDefault(String placementName, String fallback) {
        return placementName == null || placementName.isEmpty() ? fallback : placementName;
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
