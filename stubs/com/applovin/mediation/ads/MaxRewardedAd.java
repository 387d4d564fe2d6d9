// Stand-in for the AppLovin MAX SDK class com.applovin.mediation.ads.MaxRewardedAd, written for this project.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import java.util.HashMap;
import java.util.Map;

public class MaxRewardedAd extends StandInFullscreenAd {
    private static final Map<String, MaxRewardedAd> INSTANCES = new HashMap<>();

    private MaxRewardedAd(String adUnitId, Activity activity) {
        super(adUnitId, activity, MaxAdFormat.REWARDED);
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

    /** The video starts and completes, and the user is rewarded an amount derived from the ad unit. */
    @Override
    void onShown(MaxAd ad) {
        MaxRewardedAdListener rewardedListener = (MaxRewardedAdListener) listener;
        rewardedListener.onRewardedVideoStarted(ad);
        rewardedListener.onRewardedVideoCompleted(ad);
        // Always rewards with a derived amount; the real SDK gives the unit's configured reward.
        rewardedListener.onUserRewarded(ad, new MaxReward("coins", 1 + Math.floorMod(ad.getAdUnitId().hashCode(), 10)));
    }
}
