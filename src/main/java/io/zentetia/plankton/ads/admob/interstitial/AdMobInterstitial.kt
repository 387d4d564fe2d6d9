/*
 * Loads and shows at most one AdMob interstitial at a time, keeping it in a nullable field between
 * a load callback and a show call. load makes the SDK request on the UI thread. On success it
 * stores the ad, attaches paid-event and full-screen callbacks, and tells Unity the ad loaded.
 * show records the placement, reports availability to analytics, and either hands the ad to
 * SpecialsBridge or reports an "ad_null" failure. The showed callback reports start and watch,
 * passes on the response info, then clears the field.
 */
package io.zentetia.plankton.ads.admob.interstitial

import android.app.Activity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.safedk.android.internal.special.SpecialsBridge
import dagger.Lazy
import io.zentetia.plankton.PlanktonUtils
import io.zentetia.plankton.ads2.InterstitialAdFormat
import io.zentetia.plankton.di.core.network.AdMobRevenueListener
import io.zentetia.plankton.analytics.Analytics
import io.zentetia.plankton.events.UnityBridge
import io.zentetia.plankton.storage.LogHelper
import io.zentetia.plankton.model.AdType
import io.zentetia.plankton.targeting.TargetingManager

/**
 * A class for managing AdMob interstitial ads.
 */
class AdMobInterstitial(
  private val planktonTargeting : Lazy<TargetingManager>,
  private val unitId : String,
  private val revenueListener : AdMobRevenueListener,
  private val planktonAnalytics : Analytics,
) : InterstitialAdFormat {
  /**
   * Set only by a successful load and cleared by a failed load or once the content has shown, so
   * null means nothing is ready to show.
   */
  private var interstitialAd : InterstitialAd? = null
  /**
   * Last placement passed to show; every analytics report below reads it, so show callbacks
   * report against the most recent call.
   */
  private var placement = ""

  private fun reportAvailable(available : Boolean) {
    planktonAnalytics.adsAvailable("Interstitial", placement, available)
  }
  private fun reportWatch() {
    planktonAnalytics.adsWatch("Interstitial", placement)
  }
  private fun reportStarted(started : Boolean) {
    planktonAnalytics.adsStarted("Interstitial", placement, started)
  }

  private fun attachCallbacks() {
    // This runs on every successful load, so the revenue listener is tagged Interstitial before
    // any paid event from this ad reaches it.
    revenueListener.adFormat = AdType.Interstitial

    interstitialAd?.onPaidEventListener = revenueListener

    interstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
      override fun onAdDismissedFullScreenContent() {
        UnityBridge.AdEvents.notifyAdClosed("Interstitial")
      }
      override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        PlanktonUtils.logAdError(
          TAG,
          "OnAdFailedToShow",
          adError
        )
        // The field is not cleared here, so a later show still finds the same ad and offers it
        // again.
        reportStarted(false)
        UnityBridge.AdEvents.notifyAdFailedToShow("Interstitial", "admob_failure")
      }
      override fun onAdImpression() {
        LogHelper.debug(TAG, "onAdImpression() called")
      }
      override fun onAdShowedFullScreenContent() {
        // The ad source and response info are read before the field is cleared below; read after
        // that point, they would be null.
        revenueListener.setAdSource(interstitialAd?.responseInfo?.mediationAdapterClassName)
        reportStarted(true)
        reportWatch()
        UnityBridge.AdEvents.notifyAdShowedWithInfo("Interstitial", interstitialAd?.responseInfo)
        // An interstitial shows only once, so the reference is dropped here and show reports
        // "ad_null" until load fetches a new one.
        interstitialAd = null
      }
    }
  }

  override fun load() {
    val interstitialAdLoadCallback = object : InterstitialAdLoadCallback() {
      override fun onAdLoaded(ad: InterstitialAd) {
        interstitialAd = ad
        attachCallbacks()
        UnityBridge.AdEvents.notifyAdLoaded("Interstitial")
      }
      override fun onAdFailedToLoad(adError: LoadAdError) {
        // A failed reload also discards any ad still held from an earlier load.
        interstitialAd = null
        PlanktonUtils.logAdError(
          TAG,
          "OnAdFailedToLoad",
          adError
        )
        UnityBridge.AdEvents.notifyAdFailedToLoad("Interstitial")
      }
    }
    // The ad SDK load call is made on the UI thread of the shared activity, whichever thread
    // invoked load.
    PlanktonUtils.getCurrentActivity().runOnUiThread {
      InterstitialAd.load(
        PlanktonUtils.getCurrentActivity(),
        unitId,
        planktonTargeting.get().adRequest,
        interstitialAdLoadCallback
      )
    }
  }

  override fun show(activity: Activity, placement: String) {
    this.placement = placement
    // For example, show(activity, "level_end") with no ad loaded reports available false for
    // level_end and sends ad_null without posting anything to the UI thread.
    if (interstitialAd != null) {
      reportAvailable(true)
      activity.runOnUiThread {
        // The null check is repeated inside the posted block, since the field may have been
        // cleared before the block runs.
        interstitialAd?.let { ad ->
          SpecialsBridge.interstitialAdShow(ad, activity)
        }
      }
    } else {
      LogHelper.debug(TAG, "The interstitial ad is not loaded yet")
      reportAvailable(false)
      UnityBridge.AdEvents.notifyAdFailedToShow("Interstitial", "ad_null")
    }
  }

  companion object {
    private const val TAG = "AdMobInterstitial"
  }
}
