package io.zentetia.plankton.admob.appopen

import android.app.Activity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import dagger.Lazy
import io.zentetia.plankton.PlanktonUtils
import io.zentetia.plankton.ads2.AppOpenAdFormat
import io.zentetia.plankton.di.core.network.AdMobRevenueListener
import io.zentetia.plankton.events.UnityBridge.AdEvents
import io.zentetia.plankton.storage.LogHelper
import io.zentetia.plankton.model.AdType
import io.zentetia.plankton.targeting.TargetingManager

/**
 * Loads and shows one AdMob app open ad at a time; appOpenAd holds at most one loaded ad, cleared
 * once shown or on a failed load.
 */
class AdMobAppOpen(
    private val planktonTargeting: Lazy<TargetingManager>,
    private val unitId: String,
    private val revenueListener: AdMobRevenueListener,
) : AppOpenAdFormat {
    private var appOpenAd: AppOpenAd? = null

    companion object {
        @Suppress("MayBeConstant")
        private val TAG = "AdMobAppOpen"
    }

    private fun setUpListeners() {
        revenueListener.adFormat = AdType.AppOpen
        appOpenAd?.setOnPaidEventListener(revenueListener)
        appOpenAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                PlanktonUtils.logAdError(TAG, "OnAdFailedToShow", adError)
                AdEvents.notifyAdFailedToShow(
                    "AppOpen",
                    "admob_failure"
                )
            }
            override fun onAdShowedFullScreenContent() {
                // Record the ad source once the ad is shown.
                val responseInfo = appOpenAd?.responseInfo
                // Ad source is read from the ad that was just shown, before appOpenAd is cleared
                // below.
                revenueListener.setAdSource(responseInfo?.mediationAdapterClassName)
                AdEvents.notifyAdShowedWithInfo(
                    "AppOpen",
                    appOpenAd?.responseInfo
                )
                // The ad is dropped as soon as it is shown, so the next load call starts a fresh
                // load instead of reporting this one as loaded.
                appOpenAd = null
            }

            override fun onAdDismissedFullScreenContent() {
                AdEvents.notifyAdClosed("AppOpen")
            }

            override fun onAdImpression() {
                LogHelper.debug(TAG, "onAdImpression() called")
            }
        }
    }

    /**
     * Starts a load; with an ad already held it only reports it
     * as loaded again and never requests a duplicate.
     */
    override fun load() {
        if (appOpenAd != null) {
            AdEvents.notifyAdLoaded("AppOpen")
            return
        }
        val loadCallback = object: AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdLoaded(appOpenAd: AppOpenAd) {
                this@AdMobAppOpen.appOpenAd = appOpenAd
                setUpListeners()
                AdEvents.notifyAdLoaded("AppOpen")
            }
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                appOpenAd = null
                PlanktonUtils.logAdError(TAG, "OnAdFailedToLoad", loadAdError)
                AdEvents.notifyAdFailedToLoad("AppOpen")
            }
        }
        // AppOpenAd.load is posted to the UI thread; the ad is stored only once the callback
        // fires, so show before then reports ad_null.
        PlanktonUtils.getCurrentActivity().runOnUiThread {
            AppOpenAd.load(
                PlanktonUtils.getCurrentActivity().application,
                unitId,
                planktonTargeting.get().adRequest,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                loadCallback
            )
        }
    }

    /**
     * Shows only an ad already loaded; nothing is loaded here when none is held.
     */
    override fun show(activity: Activity) {
        // Show app open immediately.
        if (appOpenAd != null) {
            activity.runOnUiThread {
                // Null-safe call because the ad may be cleared between the check and the posted
                // show.
                appOpenAd?.show(activity)
            }
        } else {
            LogHelper.debug(TAG, "The appOpen ad is not loaded yet.")
            AdEvents.notifyAdFailedToShow(
                "AppOpen",
                "ad_null"
            )
        }
    }

}
