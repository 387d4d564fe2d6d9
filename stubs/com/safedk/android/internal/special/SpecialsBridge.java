// Stand-in for the SafeDK class com.safedk.android.internal.special.SpecialsBridge, written for this project.
package com.safedk.android.internal.special;

import android.app.Activity;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

/** SafeDK's wrappers around AdMob shows: here they only show the ad. */
public class SpecialsBridge {
    private SpecialsBridge() {
    }

    public static void interstitialAdShow(InterstitialAd interstitialAd, Activity activity) {
        interstitialAd.show(activity);
    }

    public static void rewardedAdShow(RewardedAd rewardedAd, Activity activity,
            OnUserEarnedRewardListener userEarnedRewardListener) {
        rewardedAd.show(activity, userEarnedRewardListener);
    }
}
