/*
 * Loads a MAX banner on request from the Google mediation custom event API. requestBannerAd builds
 * a MaxAdView for the ad unit in serverParameter, attaches a listener that reports to the given
 * banner listener, and starts loading. The view is kept in adView so onDestroy can destroy it,
 * while pause and resume only log.
 */
package io.zentetia.plankton.ads.providers.admob.adapters.max

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.applovin.mediation.ads.MaxAdView
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.mediation.MediationAdRequest
import com.google.android.gms.ads.mediation.customevent.CustomEventBanner
import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener
import io.zentetia.plankton.ads.max.adapter.MaxAdapterInitializer
import io.zentetia.plankton.ads.max.adapter.MaxBannerAdapterListener
import io.zentetia.plankton.storage.LogHelper

/**
 * MAX custom event banner class.
 */
class MaxBannerAdapter : CustomEventBanner {

  companion object {
    private const val TAG = "MaxBannerAdapter"
  }

  /**
   * Banner custom event instance
   */
  private var adView: MaxAdView? = null

  /**
   * If no request has been made yet, adView is still null and nothing is destroyed.
   */
  override fun onDestroy() {
    adView?.let { it.destroy() }
    LogHelper.debug(TAG, "onDestroy() called")
  }

  override fun onPause() {
    LogHelper.debug(TAG, "onPause() called")
  }

  override fun onResume() {
    LogHelper.debug(TAG, "onResume() called")
  }

  override fun requestBannerAd(
    context: Context,
    listener: CustomEventBannerListener,
    serverParameter: String?,
    size: AdSize,
    mediationAdRequest: MediationAdRequest,
    customEventExtras: Bundle?,
  ) {
    // The context is cast to Activity, so a context that is not an Activity throws
    // ClassCastException here.
    val adView = MaxAdView(serverParameter, context as Activity)
    adView.setListener(MaxBannerAdapterListener(listener, adView))

    // Add revenue listener
    adView.setRevenueListener(MaxAdapterInitializer.revenueListener)
    adView.loadAd()
    this.adView = adView
  }
}
