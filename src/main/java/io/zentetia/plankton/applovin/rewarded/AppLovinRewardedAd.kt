package io.zentetia.plankton.applovin.rewarded

import android.app.Activity
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxRewardedAd
import io.zentetia.plankton.PlanktonUtils
import io.zentetia.plankton.ads.applovin.AppLovinRevenueListener
import io.zentetia.plankton.ads2.RewardedAdFormat
import io.zentetia.plankton.analytics.Analytics
import io.zentetia.plankton.events.UnityBridge
import io.zentetia.plankton.storage.LogHelper

/**
 *  AppLovinRewardedAd is a component that provides a rewarded ad functionality.
 *  It is based on a RewardedAd placement of the AppLovin ad SDK.
 */
class AppLovinRewardedAd(
    private val unitId: String,
    private val revenueListener: AppLovinRevenueListener,
    private val planktonAnalytics: Analytics
) : RewardedAdFormat {

    companion object {
        private const val TAG = "AppLovinRewarded"
    }

    /**
     * Set on every show call and read by each analytics dispatch, so events from the listener
     * carry the placement of the most recent show request, or the empty initial value if none was
     * made.
     */
    private var placement: String = ""

    private fun dispatchAvailable(success: Boolean) {
        planktonAnalytics.adsAvailable("Rewarded", placement, success)
    }

    private fun dispatchWatch() {
        planktonAnalytics.adsWatch("Rewarded", placement)
    }

    private fun dispatchStarted(success: Boolean) {
        planktonAnalytics.adsStarted("Rewarded", placement, success)
    }


    private var rewardedAd: MaxRewardedAd? = null

    /**
     * Builds a fresh instance on the UI thread and starts loading it, with the listener and
     * revenue listener attached before loadAd so no callback is missed.
     */
    override fun load() {
        val activity = PlanktonUtils.getCurrentActivity()
        activity.runOnUiThread {
            rewardedAd = MaxRewardedAd.getInstance(unitId, activity)
                .also {
                    it.setListener(this.listener)
                    it.setRevenueListener(this.revenueListener)
                    it.loadAd()
                }
        }
    }

    override fun show(activity: Activity, placement: String) {
        this.placement = placement
        // Only a loaded, unconsumed ad is shown. A null reference, before the first load or after
        // a display, goes to the failure branch.
        if (rewardedAd?.isReady == true) {
            dispatchAvailable(true)
            rewardedAd?.showAd()
        } else {
            LogHelper.debug(TAG, "The rewarded ad is not loaded yet")
            dispatchAvailable(false)
            // A show request on an unready ad gets a failed-to-show event and never starts a load
            // here, so a new load has to come from a load call.
            UnityBridge.AdEvents.notifyAdFailedToShow("Rewarded")
        }
    }

    /**
     * Forwards the ad lifecycle to analytics and the Unity bridge. Every event is tagged
     * "Rewarded".
     */
    private val listener: MaxRewardedAdListener = object : MaxRewardedAdListener {

        /*--*- Implement ads -*----------*----------*----------*----------*----------*----------*/

        override fun onAdLoaded(ad: MaxAd) {
            UnityBridge.AdEvents.notifyAdLoaded("Rewarded")
        }

        override fun onAdDisplayed(ad: MaxAd) {
            dispatchStarted(true)
            dispatchWatch()
            // Inform that the rewarded ad is shown
            UnityBridge.AdEvents.notifyAdShowed("Rewarded", ad.networkName, null)
            // The rewarded ad is consumed
            rewardedAd = null
        }

        override fun onAdClicked(ad: MaxAd) {
            LogHelper.debug(TAG, "onAdClicked() called")
        }

        override fun onAdHidden(ad: MaxAd) {
            UnityBridge.AdEvents.notifyAdClosed("Rewarded")
        }

        // The reference is kept here, so a later show may try this same ad again if it still
        // reports ready.
        override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
            dispatchStarted(false)
            UnityBridge.AdEvents.notifyAdFailedToShow("Rewarded")
        }

        override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
            UnityBridge.AdEvents.notifyAdFailedToLoad("Rewarded")
        }

        /*--*- Implement rewarded ads -*----------*----------*----------*----------*----------*/

        override fun onUserRewarded(ad: MaxAd?, reward: MaxReward?) {
            UnityBridge.AdEvents.notifyAdRewarded("Rewarded")
        }

        override fun onRewardedVideoStarted(ad: MaxAd?) {
            LogHelper.debug(TAG, "onRewardedVideoStarted()")
        }

        override fun onRewardedVideoCompleted(ad: MaxAd?) {
            LogHelper.debug(TAG, "onRewardedVideoCompleted()")
        }
    }
}
