// Stand-in for the TapsellPlus SDK class ir.tapsell.plus.TapsellPlus, written for this project.
package ir.tapsell.plus;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import ir.tapsell.plus.model.AdNetworkError;
import ir.tapsell.plus.model.AdNetworks;
import ir.tapsell.plus.model.TapsellPlusAdModel;
import ir.tapsell.plus.model.TapsellPlusErrorModel;

import java.util.HashMap;
import java.util.Map;

/**
 * Static entry point. Each request for a zone yields a response id; an interstitial or rewarded
 * response id can be shown once, a banner response id stays until it is destroyed.
 */
public class TapsellPlus {
    /**
     * No ad network is contacted: any non-empty key initializes, any non-empty zone id at once
     * gets a response id of the form zone:count, and every Activity argument is ignored, where the
     * real SDK loads ads over the network.
     */
    private enum Kind { INTERSTITIAL, REWARDED, BANNER }

    private static final Map<String, Kind> responses = new HashMap<>();
    private static final Map<String, View> shownBanners = new HashMap<>();
    private static String appKey;
    private static int requestCount;

    private TapsellPlus() {
    }

    /** A null or empty key fails to initialize. */
    public static void initialize(Context context, final String key, final TapsellPlusInitListener listener) {
        post(() -> {
            if (key == null || key.isEmpty()) {
                listener.onInitializeFailed(AdNetworks.TAPSELL, new AdNetworkError("Invalid app key"));
                return;
            }
            synchronized (TapsellPlus.class) {
                appKey = key;
            }
            listener.onInitializeSuccess(AdNetworks.TAPSELL);
        });
    }

    public static synchronized boolean isInitialized() {
        return appKey != null;
    }

    public static synchronized String getAppKey() {
        return appKey;
    }

    public static void requestInterstitialAd(Activity activity, String zoneId, AdRequestCallback callback) {
        request(zoneId, Kind.INTERSTITIAL, callback);
    }

    public static void requestRewardedVideoAd(Activity activity, String zoneId, AdRequestCallback callback) {
        request(zoneId, Kind.REWARDED, callback);
    }

    public static void requestStandardBannerAd(Activity activity, String zoneId,
            TapsellPlusBannerType bannerType, AdRequestCallback callback) {
        request(zoneId, Kind.BANNER, callback);
    }

    public static void showInterstitialAd(Activity activity, String responseId, AdShowListener listener) {
        showFullscreen(responseId, Kind.INTERSTITIAL, listener);
    }

    public static void showRewardedVideoAd(Activity activity, String responseId, AdShowListener listener) {
        showFullscreen(responseId, Kind.REWARDED, listener);
    }

    /** Adds the banner's view to the container and reports it opened. */
    public static void showStandardBannerAd(Activity activity, final String responseId,
            final RelativeLayout container, final AdShowListener listener) {
        post(() -> {
            boolean known;
            synchronized (TapsellPlus.class) {
                known = responseId != null && responses.get(responseId) == Kind.BANNER;
            }
            if (!known || container == null) {
                listener.onError(new TapsellPlusErrorModel(responseId,
                        known ? "No container to show the banner in" : "Unknown response id"));
                return;
            }
            View old;
            synchronized (TapsellPlus.class) {
                old = shownBanners.remove(responseId);
            }
            if (old != null && old.getParent() instanceof ViewGroup) {
                ((ViewGroup) old.getParent()).removeView(old);
            }
            float density = container.getResources().getDisplayMetrics().density;
            View banner = new View(container.getContext());
            banner.setTag(responseId);
            // This is always a blank 320x50 view, whatever banner type was requested, and never a
            // loaded ad.
            TapsellPlusBannerType type = TapsellPlusBannerType.BANNER_320x50;
            container.addView(banner, new RelativeLayout.LayoutParams(
                    Math.round(type.getWidth() * density), Math.round(type.getHeight() * density)));
            synchronized (TapsellPlus.class) {
                shownBanners.put(responseId, banner);
            }
            listener.onOpened(new TapsellPlusAdModel(zoneOf(responseId), responseId));
        });
    }

    /** Removes the banner's view from the container and forgets the response id. */
    public static void destroyStandardBanner(Activity activity, final String responseId,
            final RelativeLayout container) {
        if (responseId == null) {
            return;
        }
        post(() -> {
            View banner;
            synchronized (TapsellPlus.class) {
                banner = shownBanners.remove(responseId);
                responses.remove(responseId);
            }
            if (banner != null && container != null) {
                container.removeView(banner);
            }
        });
    }

    private static void request(final String zoneId, final Kind kind, final AdRequestCallback callback) {
        post(() -> {
            if (zoneId == null || zoneId.isEmpty()) {
                callback.error("Invalid zone id");
                return;
            }
            String responseId;
            synchronized (TapsellPlus.class) {
                requestCount++;
                responseId = zoneId + ":" + requestCount;
                responses.put(responseId, kind);
            }
            callback.response(new TapsellPlusAdModel(zoneId, responseId));
        });
    }

    private static void showFullscreen(final String responseId, final Kind kind, final AdShowListener listener) {
        final boolean known;
        synchronized (TapsellPlus.class) {
            known = responseId != null && responses.get(responseId) == kind;
            if (known) {
                responses.remove(responseId);
            }
        }
        final TapsellPlusAdModel model = new TapsellPlusAdModel(zoneOf(responseId), responseId);
        if (!known) {
            post(() -> listener.onError(new TapsellPlusErrorModel(responseId, "Unknown response id")));
            return;
        }
        // Nothing appears on screen. Opened, rewarded (rewarded kind only) and closed are posted
        // back to back, unlike the SDK, which shows the ad and reports closed only when the user
        // closes it.
        post(() -> listener.onOpened(model));
        if (kind == Kind.REWARDED) {
            post(() -> listener.onRewarded(model));
        }
        post(() -> listener.onClosed(model));
    }

    private static String zoneOf(String responseId) {
        if (responseId == null) {
            return null;
        }
        int colon = responseId.lastIndexOf(':');
        return colon < 0 ? responseId : responseId.substring(0, colon);
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
