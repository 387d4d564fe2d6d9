/*
 * Wraps an AppLovin MAX interstitial behind InterstitialAdFormat, so callers need only load and
 * show. load builds a fresh ad on the UI thread and swaps it in for the previous one. show records
 * the placement, then either shows the ad or reports failure at once. The shared listener turns
 * SDK callbacks into UnityBridge events and analytics calls tagged with that placement, so load
 * must run, and the ad must be ready, before show can succeed.
 */
package io.zentetia.plankton.ads.mediation.applovin.interstitial

import android.app.Activity
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import io.zentetia.plankton.PlanktonUtils
import io.zentetia.plankton.ads2.InterstitialAdFormat
import io.zentetia.plankton.ads.applovin.AppLovinRevenueListener
import io.zentetia.plankton.analytics.Analytics
import io.zentetia.plankton.events.UnityBridge
import io.zentetia.plankton.storage.LogHelper

class AppLovinInterstitial(
  private val unitId: String,
  private val revenueListener: AppLovinRevenueListener,
  private val planktonAnalytics: Analytics
) : InterstitialAdFormat {

  companion object {
    private const val TAG = "AppLovinInterstitial"
  }

  private var interstitialAd: MaxInterstitialAd? = null
  /**
   * Holds the placement from the most recent show call and stays empty until the first one. The
   * display callbacks read it, so their analytics carry that placement.
   */
  private var placement: String = ""

  /**
   * One listener object serves every instance that load creates, so events from a replaced ad look
   * the same as events from the current one.
   */
  private val listener = object : MaxAdListener {
    override fun onAdLoaded(ad: MaxAd) {
      UnityBridge.AdEvents.notifyAdLoaded("Interstitial")
    }

    override fun onAdDisplayed(ad: MaxAd) {
      // On success, adsStarted(true) and then adsWatch are recorded. On failure, only
      // adsStarted(false) is recorded.
      trackAdStarted(true)
      trackAdWatch()
      UnityBridge.AdEvents.notifyAdShowed("Interstitial", ad.networkName, null)

      // The reference is dropped once displayed, so the same ad is never shown twice and show
      // reports not ready until load fetches a new one.
      interstitialAd = null
    }

    override fun onAdHidden(ad: MaxAd) {
      UnityBridge.AdEvents.notifyAdClosed("Interstitial")
    }

    override fun onAdClicked(ad: MaxAd) {
      LogHelper.debug(TAG, "onAdClicked() called")
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
      UnityBridge.AdEvents.notifyAdFailedToLoad("Interstitial")
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
      trackAdStarted(false)
      UnityBridge.AdEvents.notifyAdFailedToShow("Interstitial")
    }
  }

  private fun trackAdAvailable(isAvailable: Boolean) {
    planktonAnalytics.adsAvailable(
      "Interstitial",
      placement,
      isAvailable
    )
  }

  private fun trackAdWatch() {
    planktonAnalytics.adsWatch(
      "Interstitial",
      placement
    )
  }

  private fun trackAdStarted(isStarted: Boolean) {
    planktonAnalytics.adsStarted(
      "Interstitial",
      placement,
      isStarted
    )
  }

  /**
   * Builds and starts loading a fresh interstitial on the UI thread; the new instance replaces any
   * previous one, which is destroyed. One already displayed was dropped then and is not touched.
   */
  override fun load() {
    val activity = PlanktonUtils.getCurrentActivity()
    activity.runOnUiThread {
      val ad = MaxInterstitialAd(unitId, activity).also {
        it.setListener(listener)
        it.setRevenueListener(revenueListener)
        it.loadAd()
      }
      // The new ad is built before the old one is destroyed.
      interstitialAd?.destroy()
      interstitialAd = ad
    }
  }

  override fun show(activity: Activity, placement: String) {
    this.placement = placement
    // A null reference, meaning load never ran or the last ad was already displayed, counts as not
    // ready.
    val isReady = interstitialAd?.isReady == true
    if (isReady) {
      trackAdAvailable(true)
      interstitialAd?.showAd()
    } else {
      LogHelper.debug(TAG, "The interstitial ad is not loaded yet")
      trackAdAvailable(false)
      // The not-ready path sends the same failed-to-show event as onAdDisplayFailed, so Unity
      // handles both cases the same way.
      UnityBridge.AdEvents.notifyAdFailedToShow("Interstitial")
    }
  }
}
