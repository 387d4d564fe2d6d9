/*
 * Relays MAX interstitial lifecycle callbacks to an AdMob CustomEventInterstitialListener: display
 * becomes opened, hide becomes closed, and a load failure becomes an AdError. Display failures are
 * only logged, so AdMob gets no signal when showing fails. Unlike the banner listener, no view is
 * passed on load.
 */
package io.zentetia.plankton.ads.max.adapter

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener
import io.zentetia.plankton.storage.LogHelper

/**
 * Adapt Max SDK to AdMob's CustomEventInterstitial.
 */
class MaxInterstitialAdapterListener (
    private val interstitialListener: CustomEventInterstitialListener,
) : MaxAdListener {
    companion object {
        private const val TAG = "MaxInterstitialAdapterListener"
    }

    override fun onAdClicked(ad: MaxAd) {
        LogHelper.debug(TAG, "onAdClicked() called with: ad = $ad")
        interstitialListener.onAdClicked()
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        LogHelper.debug(TAG, "onAdDisplayFailed() called with: ad = $ad, error = $error")
    }

    override fun onAdDisplayed(ad: MaxAd) {
        LogHelper.debug(TAG, "onAdDisplayed() called with: ad = $ad")
        interstitialListener.onAdOpened()
    }

    override fun onAdHidden(ad: MaxAd) {
        LogHelper.debug(TAG, "onAdHidden() called with: ad = $ad")
        interstitialListener.onAdClosed()
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        LogHelper.debug(TAG, "onAdLoadFailed() called with: adUnitId = $adUnitId, error = $error")
        // The MAX code and message are wrapped with the domain "undefined" so AdMob can report the
        // failure.
        interstitialListener.onAdFailedToLoad(AdError(error.code, error.message, "undefined"))
    }

    override fun onAdLoaded(ad: MaxAd) {
        LogHelper.debug(TAG, "onAdLoaded() called with: ad = $ad")
        interstitialListener.onAdLoaded()
    }
}
