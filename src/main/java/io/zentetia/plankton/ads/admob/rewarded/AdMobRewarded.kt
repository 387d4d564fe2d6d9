/*
 * Holds at most one AdMob rewarded ad in a nullable field that load fills and show consumes. load
 * makes the SDK request on the UI thread. A loaded ad gets the revenue listener and full-screen
 * callbacks, and Unity hears of load success or failure. show stores the placement, then either
 * reports availability on the UI thread and passes the ad with RewardEarnedListener to
 * SpecialsBridge, or reports "ad_null" at once. Rewards arrive through that listener, not through
 * the callbacks attached here.
 */
package io.zentetia.plankton.ads.admob.rewarded

import android.app.Activity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.safedk.android.internal.special.SpecialsBridge
import dagger.Lazy
import io.zentetia.plankton.PlanktonUtils
import io.zentetia.plankton.ads2.RewardedAdFormat
import io.zentetia.plankton.di.core.network.AdMobRevenueListener
import io.zentetia.plankton.analytics.Analytics
import io.zentetia.plankton.events.UnityBridge
import io.zentetia.plankton.storage.LogHelper
import io.zentetia.plankton.model.AdType
import io.zentetia.plankton.targeting.TargetingManager

/**
 * A class for managing AdMob rewarded ads.
 */
class AdMobRewarded(
  private val planktonTargeting : Lazy<TargetingManager>,
  private val unitId : String,
  private val revenueListener : AdMobRevenueListener,
  private val planktonAnalytics : Analytics,
) : RewardedAdFormat {
  private var rewardedAd : RewardedAd? = null
  /**
   * Last placement passed to show, read by every analytics report including later show
   * callbacks.
   */
  private var placement = ""

  private fun reportAvailable(available : Boolean) {
    planktonAnalytics.adsAvailable("Rewarded", placement, available)
  }
  private fun reportWatch() {
    planktonAnalytics.adsWatch("Rewarded", placement)
  }
  private fun reportStarted(started : Boolean) {
    planktonAnalytics.adsStarted("Rewarded", placement, started)
  }

  private fun attachCallbacks() {
    // This is set again on each successful load, so paid events from this ad are tagged Rewarded.
    revenueListener.adFormat = AdType.Rewarded

    rewardedAd?.onPaidEventListener = revenueListener

    rewardedAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
      override fun onAdDismissedFullScreenContent() {
        UnityBridge.AdEvents.notifyAdClosed("Rewarded")
      }
      override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        PlanktonUtils.logAdError(
          TAG,
          "OnAdFailedToShow",
          adError
        )
        // The ad is kept after a failed show, so the next show call offers the same ad again.
        reportStarted(false)
        UnityBridge.AdEvents.notifyAdFailedToShow("Rewarded", "admob_failure")
      }
      override fun onAdImpression() {
        LogHelper.debug(TAG, "onAdImpression() called")
      }
      override fun onAdShowedFullScreenContent() {
        // responseInfo is read here and below before the field is nulled at the end of this
        // callback.
        revenueListener.setAdSource(rewardedAd?.responseInfo?.mediationAdapterClassName)
        reportStarted(true)
        reportWatch()
        UnityBridge.AdEvents.notifyAdShowedWithInfo("Rewarded", rewardedAd?.responseInfo)
        // A rewarded ad shows only once; show fails with "ad_null" until load fetches
        // another.
        rewardedAd = null
      }
    }
  }

  override fun load() {
    val rewardedAdLoadCallback = object : RewardedAdLoadCallback() {
      override fun onAdLoaded(ad: RewardedAd) {
        rewardedAd = ad
        attachCallbacks()
        UnityBridge.AdEvents.notifyAdLoaded("Rewarded")
      }
      override fun onAdFailedToLoad(adError: LoadAdError) {
        // When a reload fails, this clears any ad left over from an earlier load.
        rewardedAd = null
        PlanktonUtils.logAdError(
          TAG,
          "OnAdFailedToLoad",
          adError
        )
        UnityBridge.AdEvents.notifyAdFailedToLoad("Rewarded")
      }
    }
    PlanktonUtils.getCurrentActivity().runOnUiThread {
      // planktonTargeting.get() is called on every load, so each request uses the adRequest the
      // targeting manager holds at that moment.
      RewardedAd.load(
        PlanktonUtils.getCurrentActivity(),
        unitId,
        planktonTargeting.get().adRequest,
        rewardedAdLoadCallback
      )
    }
  }

  override fun show(activity: Activity, placement: String) {
    this.placement = placement
    if (rewardedAd != null) {
      activity.runOnUiThread {
        // In this branch the availability report is made inside the posted block, after the post,
        // whereas the not-loaded branch reports at once.
        reportAvailable(true)
        // The null check is repeated because the field can be cleared between the outer check and
        // the time this block runs.
        rewardedAd?.let { ad ->
          SpecialsBridge.rewardedAdShow(ad, activity, RewardEarnedListener)
        }
      }
    } else {
      LogHelper.debug(TAG, "The rewarded ad is not loaded yet.")
      reportAvailable(false)
      UnityBridge.AdEvents.notifyAdFailedToShow("Rewarded", "ad_null")
    }
  }

  companion object {
    private const val TAG = "AdMobRewarded"
  }
}
