/*
 * Loads and shows an AdMob rewarded interstitial and reports each step to Unity through
 * UnityBridge using the "Rewarditial" label. load() requests an ad on the UI thread. When the ad
 * arrives it is stored in rewardedAd, and registerCallbacks attaches the revenue and full-screen
 * callbacks to it. show() presents the stored ad only if one exists and otherwise reports an
 * "ad_null" failure. Once the ad is on screen, the field is cleared, so load() must succeed again
 * before the next show.
 */
package io.zentetia.plankton.ads.admob.rewarded2

import android.app.Activity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback
import dagger.Lazy
import io.zentetia.plankton.PlanktonUtils
import io.zentetia.plankton.ads2.RewardedInterstitialAdFormat
import io.zentetia.plankton.di.core.network.AdMobRevenueListener
import io.zentetia.plankton.events.UnityBridge
import io.zentetia.plankton.model.AdType
import io.zentetia.plankton.storage.LogHelper
import io.zentetia.plankton.targeting.TargetingManager

/**
 * @Description: AdMob Rewarded Interstitial implementation of [RewardedInterstitialAdFormat].
 */
class AdMobRewardedInterstitial(
  private val planktonTargeting: Lazy<TargetingManager>,
  private val unitId: String,
  private val revenueListener: AdMobRevenueListener
) : RewardedInterstitialAdFormat {

  /**
   * Holds the ad between load and show. Null means nothing is ready: it is set by onAdLoaded and
   * cleared on a load failure or once the ad has shown.
   */
  private var rewardedAd: RewardedInterstitialAd? = null

  override fun load() {
    val loadCallback = object : RewardedInterstitialAdLoadCallback() {
      override fun onAdLoaded(ad: RewardedInterstitialAd) {
        rewardedAd = ad
        // Must run after the field is assigned, because registerCallbacks works on rewardedAd
        // rather than on the ad parameter.
        registerCallbacks()
        UnityBridge.AdEvents.notifyAdLoaded("Rewarditial")
      }

      override fun onAdFailedToLoad(error: LoadAdError) {
        rewardedAd = null
        PlanktonUtils.logAdError(TAG, "OnAdFailedToLoad", error)
        UnityBridge.AdEvents.notifyAdFailedToLoad("Rewarditial")
      }
    }
    // The AdMob load call is posted to the current activity's UI thread and is given that
    // activity's application as context.
    PlanktonUtils.getCurrentActivity().runOnUiThread {
      RewardedInterstitialAd.load(
        PlanktonUtils.getCurrentActivity().application,
        unitId,
        planktonTargeting.get().adRequest,
        loadCallback
      )
    }
  }

  override fun show(activity: Activity, placement: String) {
    if (rewardedAd != null) {
      activity.runOnUiThread {
        // The null check repeats inside the posted block because the field may be cleared before
        // the block runs.
        rewardedAd?.show(activity, RewardEarnedListener)
      }
    } else {
      LogHelper.debug(TAG, "The rewarditial ad is not loaded yet.")
      UnityBridge.AdEvents.notifyAdFailedToShow("Rewarditial", "ad_null")
    }
  }

  private fun registerCallbacks() {
    // The revenue listener is shared, and its format is set again on every successful load.
    revenueListener.adFormat = AdType.Rewarditial
    rewardedAd?.apply {
      onPaidEventListener = revenueListener
      this.fullScreenContentCallback = object : FullScreenContentCallback() {
        override fun onAdFailedToShowFullScreenContent(error: AdError) {
          PlanktonUtils.logAdError(TAG, "OnAdFailedToShow", error)
          UnityBridge.AdEvents.notifyAdFailedToShow("Rewarditial", "admob_failure")
        }

        override fun onAdImpression() {
          LogHelper.debug(TAG, "onAdImpression() called")
        }

        override fun onAdShowedFullScreenContent() {
          // responseInfo is read here, before the field is cleared below, so that the ad source
          // and show info are still available.
          revenueListener.setAdSource(rewardedAd?.responseInfo?.mediationAdapterClassName)
          UnityBridge.AdEvents.notifyAdShowedWithInfo("Rewarditial", rewardedAd?.responseInfo)
          // After this, a second show() reports "ad_null" until another load succeeds.
          rewardedAd = null
        }

        override fun onAdDismissedFullScreenContent() {
          UnityBridge.AdEvents.notifyAdClosed("Rewarditial")
        }
      }
    }
  }

  /**
   * A single stateless listener object is shared by every show call.
   */
  private object RewardEarnedListener : OnUserEarnedRewardListener {
    override fun onUserEarnedReward(rewardItem: RewardItem) {
      UnityBridge.AdEvents.notifyAdRewarded("Rewarditial")
    }
  }

  companion object {
    private const val TAG = "AdMobRewarditial"
  }
}
