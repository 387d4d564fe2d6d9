/*
 * Shows an anchored adaptive AdMob banner inside a RelativeLayout container, building and loading
 * a fresh AdView on every show call. show first hides any current view, sizes the new one from the
 * container width, wires the revenue and ad listeners, then posts the load to the UI thread. A
 * successful load places the view in the container; a failed load destroys it through
 * handleAdFailure. adView is the shared state: hide clears it at once and defers teardown to the
 * UI thread, and the posted load checks it again before loading.
 */
package io.zentetia.plankton.admob.banner

import android.util.DisplayMetrics
import android.view.View
import android.widget.RelativeLayout
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import dagger.Lazy
import io.zentetia.plankton.PlanktonUtils
import io.zentetia.plankton.ads2.BannerAdView
import io.zentetia.plankton.di.core.network.AdMobRevenueListener
import io.zentetia.plankton.events.UnityBridge.AdEvents
import io.zentetia.plankton.storage.LogHelper
import io.zentetia.plankton.model.AdType
import io.zentetia.plankton.targeting.TargetingManager

/**
 * Anchored adaptive banner placed inside layout; a new AdView is built on every show call.
 */
class AdMobBanner(
    private val planktonTargeting: Lazy<TargetingManager>,
    private val unitId: String,
    private val revenueListener: AdMobRevenueListener,
) : BannerAdView {
    /**
     * Backing field for layout; when it is still null at display time, showAdView calls
     * attachToActivity with the current activity to supply a container.
     */
    private var bannerContainer: RelativeLayout? = null
    private var adView: AdView? = null

    override var layout: RelativeLayout?
        get() = bannerContainer;
        set(value) { bannerContainer = value }

    companion object {
        @Suppress("MayBeConstant")
        private val TAG = "AdMobBanner"
    }

    /**
     * Destroys and drops the failed view so a later show starts clean; error is null when no view
     * existed to load.
     */
    private fun handleAdFailure(error: AdError? = null) {
        adView?.destroy()
        adView = null
        PlanktonUtils.logAdError(TAG, "OnAdFailedToLoad", error)
        AdEvents.notifyAdFailedToLoad("Banner")
    }


    private fun calculateAdSize(): AdSize {
        PlanktonUtils.getCurrentActivity().windowManager.defaultDisplay
            .let { DisplayMetrics().also(it::getMetrics) }
            .run {
                LogHelper.debug(TAG, "density: $density")
                // Calculate the banner view size.
                var adWidthPixels = layout?.width?.toFloat()
                LogHelper.debug(TAG, "1 adWidthPixels: $adWidthPixels")
                // The container reports width 0 before it is laid out, and null when none is set,
                // so both cases fall back to the full screen width.
                if (adWidthPixels == 0f || adWidthPixels == null) {
                    adWidthPixels = widthPixels.toFloat()
                }
                LogHelper.debug(TAG, "2 adWidthPixels: $adWidthPixels")
                // The adaptive size API takes dp, so pixels are divided by density and truncated,
                // for example 1080 pixels at density 2.75 gives 392.
                val adWidth = (adWidthPixels / density).toInt()
                LogHelper.debug(TAG, "adWidth: $adWidth")
                return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                    PlanktonUtils.getCurrentActivity(),
                    adWidth
                )
            }
    }

    private fun setUpListeners() {
        // Setting the format here tags paid events from every new AdView as banner revenue, since
        // each show call passes through this method.
        revenueListener.adFormat = AdType.Banner
        adView?.setOnPaidEventListener(revenueListener)
        adView?.adListener = object : AdListener() {
            override fun onAdClicked() {
                LogHelper.debug(TAG, "onAdClicked() called")
            }

            override fun onAdClosed() {
                AdEvents.notifyAdClosed("Banner")
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                handleAdFailure(adError)
            }

            override fun onAdImpression() {
                // Record the ad source once the ad is shown.
                val responseInfo = adView?.responseInfo
                // The mediation adapter name is known only after a response, so the source is
                // recorded at impression rather than at load.
                revenueListener.setAdSource(responseInfo?.mediationAdapterClassName)
                AdEvents.notifyAdShowedWithInfo(
                    "Banner",
                    adView?.responseInfo
                )
            }

            override fun onAdLoaded() {
                // The view is added to the container only after a successful load, so a failed
                // request never leaves an empty banner on screen.
                showAdView()
                AdEvents.notifyAdLoaded("Banner")
            }

            override fun onAdOpened() {
                LogHelper.debug(TAG, "onAdOpened() called")
            }
        }
    }

    private fun showAdView() {
        // adView is null here when hide ran after the load started, and that case is reported as
        // ad_null instead of attaching a dropped view.
        adView?.let {
            PlanktonUtils.getCurrentActivity().runOnUiThread {
                if (layout == null) { attachToActivity(PlanktonUtils.getCurrentActivity()) }
                // Clearing the container first keeps at most one banner view inside it.
                layout?.removeAllViews()
                layout?.addView(adView)
                adView?.visibility = View.VISIBLE
            }
        } ?: AdEvents.notifyAdFailedToShow(
            "Banner",
            "ad_null"
        )
    }

    override fun show() {
        if (adView != null) {
            // The old view's destroy and removal are queued on the UI thread ahead of the new
            // view's load, so they cannot remove the replacement later.
            hide()
        }
        AdView(PlanktonUtils.getCurrentActivity().application).run {
            adUnitId = unitId
            setAdSize(calculateAdSize())
            adView = this
            setUpListeners()
            PlanktonUtils.getCurrentActivity().runOnUiThread {
                // A hideAd called after this one clears adView before the load runs; the check
                // catches that case.
                if (adView == null) { handleAdFailure() }
                else { adView?.loadAd(planktonTargeting.get().adRequest) }
            }
        }
    }

    /**
     * The current view is taken at once, so a replacement that show makes before the posted
     * destroy and removal run on the UI thread is left alone.
     */
    override fun hide() {
        LogHelper.debug(TAG, "hideAd() called")
        val shown = adView
        adView = null
        PlanktonUtils.getCurrentActivity().runOnUiThread {
            shown?.destroy()
            layout?.removeAllViews()
        }
    }
}
