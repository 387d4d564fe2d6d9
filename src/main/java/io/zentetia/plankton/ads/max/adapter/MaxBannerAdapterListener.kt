/*
 * Bridges a MAX banner view's callbacks to an AdMob custom event banner listener, so AdMob
 * mediation sees MAX loads, load failures, clicks, opens and closes. A successful load hands over
 * the MaxAdView given at construction, so the listener must be attached to that same view.
 * Collapse, expand and display failures are only logged and are not forwarded.
 */
package io.zentetia.plankton.ads.max.adapter

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener
import io.zentetia.plankton.storage.LogHelper

class MaxBannerAdapterListener (
    private val bannerListener: CustomEventBannerListener,
    private val adView: MaxAdView,
) : MaxAdViewAdListener, MaxAdRevenueListener {
    companion object {
        private const val TAG = "MaxBannerAdapterListener"
    }

    override fun onAdRevenuePaid(ad: MaxAd?) {
        TODO("Not yet implemented")
    }

    override fun onAdClicked(ad: MaxAd) {
        LogHelper.debug(TAG, "onAdClicked() called with: ad = $ad")
        bannerListener.onAdClicked()
    }

    override fun onAdCollapsed(ad: MaxAd) {
        LogHelper.debug(TAG, "onAdCollapsed() called with: ad = $ad")
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        LogHelper.debug(TAG, "onAdDisplayFailed() called with: ad = $ad, error = $error")
    }

    override fun onAdDisplayed(ad: MaxAd) {
        LogHelper.debug(TAG, "onAdDisplayed() called with: ad = $ad")
        // A MAX display is reported to AdMob as the ad opening, and onAdHidden below reports it as
        // closed.
        bannerListener.onAdOpened()
    }

    override fun onAdExpanded(ad: MaxAd) {
        LogHelper.debug(TAG, "onAdExpanded() called with: ad = $ad")
    }

    override fun onAdHidden(ad: MaxAd) {
        LogHelper.debug(TAG, "onAdHidden() called with: ad = $ad")
        bannerListener.onAdClosed()
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        LogHelper.debug(TAG, "onAdLoadFailed() called with: adUnitId = $adUnitId, error = $error")
        // The MAX error code and message carry over, and the error domain is fixed as "undefined".
        bannerListener.onAdFailedToLoad(AdError(error.code, error.message, "undefined"))
    }

    override fun onAdLoaded(ad: MaxAd) {
        LogHelper.debug(TAG, "onAdLoaded() called with: ad = $ad")
        // Passes the constructor's adView rather than the MaxAd, because AdMob needs a view to
        // place.
        bannerListener.onAdLoaded(adView)
    }
}
