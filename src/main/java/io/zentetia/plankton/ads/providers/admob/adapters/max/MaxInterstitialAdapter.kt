/*
 * Loads and shows a MAX interstitial through the Google mediation custom event API.
 * requestInterstitialAd creates the ad for the ad unit in serverParameter, wires a listener that
 * forwards to the given interstitial listener plus the shared revenue listener, starts loading,
 * and keeps the ad in interstitialAd. showInterstitial must come after a request, and it shows
 * only an ad that reports itself ready. onDestroy destroys whatever was requested.
 */
package io.zentetia.plankton.ads.providers.admob.adapters.max

import android.content.Context
import android.os.Bundle
import com.applovin.mediation.ads.MaxInterstitialAd
import com.google.android.gms.ads.mediation.MediationAdRequest
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitial
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener
import io.zentetia.plankton.PlanktonUtils
import io.zentetia.plankton.ads.max.adapter.MaxAdapterInitializer
import io.zentetia.plankton.ads.max.adapter.MaxInterstitialAdapterListener
import io.zentetia.plankton.storage.LogHelper

class MaxInterstitialAdapter : CustomEventInterstitial {

  companion object {
    private const val TAG = "MaxInterstitialAdapter"
  }

  /**
   * Interstitial ad instance
   */
  private var interstitialAd: MaxInterstitialAd? = null

  override fun onDestroy() {
    LogHelper.debug(TAG, "onDestroy: ")
    interstitialAd?.let { it.destroy() }
  }

  override fun onPause() {
    LogHelper.debug(TAG, "onPause() called")
  }

  override fun onResume() {
    LogHelper.debug(TAG, "onResume() called")
  }

  override fun requestInterstitialAd(
    context: Context,
    listener: CustomEventInterstitialListener,
    serverParameter: String?,
    mediationAdRequest: MediationAdRequest,
    customEventExtras: Bundle?,
  ) {
    // Uses the activity from PlanktonUtils, which is Unity's current activity when Unity is present,
    // instead of the given context.
    val interstitialAd = MaxInterstitialAd(serverParameter, PlanktonUtils.getCurrentActivity())
    interstitialAd.setListener(MaxInterstitialAdapterListener(listener))

    // Add revenue listener
    interstitialAd.setRevenueListener(MaxAdapterInitializer.revenueListener)
    interstitialAd.loadAd()
    this.interstitialAd = interstitialAd
  }

  override fun showInterstitial() {
    // Both a missing request and an ad that is still loading take this branch, so showAd is never
    // called on an ad that is not ready.
    if (interstitialAd == null || !requireNotNull(interstitialAd).isReady) {
      LogHelper.debug(TAG, "The interstitial ad is not loaded yet")
      return
    }
    interstitialAd?.showAd()
  }
}
