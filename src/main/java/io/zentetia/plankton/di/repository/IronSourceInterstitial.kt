/*
 * Shows interstitial ads through IronSource with the same deferred startup as the rewarded class:
 * the SDK starts on the first activity pause observed after construction. Unlike the rewarded
 * path, loading is explicit. The supported flow is to call load, receive the loaded event through
 * the listener, and then call show. Every SDK callback either logs or forwards an event tagged
 * "Interstitial" to AdEvents.
 */
package io.zentetia.plankton.di.repository

import android.app.Activity
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.InterstitialListener
import io.zentetia.plankton.ads2.InterstitialAdFormat
import io.zentetia.plankton.model.AdConfig
import io.zentetia.plankton.callback.ActivityCallback
import io.zentetia.plankton.storage.LogHelper
import io.zentetia.plankton.events.UnityBridge.AdEvents
import io.zentetia.plankton.tracker.ActivityTracker
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

/**
 * IronSource interstitial implementation that mirrors [IronSourceRewarded] behavior:
 * - Lazy init on first tracked activity pause
 * - Register listener and call IronSource.init with INTERSTITIAL ad unit
 * - On show: if ready show, otherwise fail to show and notify Unity
 */
class IronSourceInterstitial @Inject constructor(
    private val adConfig: AdConfig,
) : InterstitialAdFormat {
    /**
     * Set once by whichever pause callback runs first; this instance never initializes the SDK a
     * second time.
     */
    private val initialized = AtomicBoolean(false)

    init {
        // Observe the activity lifecycle via ActivityTracker to initialize the SDK lazily.
        ActivityTracker.callbacks().add(object : ActivityCallback {
            override fun onActivityPaused(activity: Activity) {
                if (initialized.compareAndSet(false, true)) {
                    initSdk(activity)
                }
            }

            override fun onActivityResumed(activity: Activity) {
            }
        })
    }

    private fun initSdk(activity: Activity) {
        registerListener()
        // Only the INTERSTITIAL unit is initialized here; IronSourceRewarded starts the rewarded
        // unit with its own init call.
        IronSource.init(activity, adConfig.ironSourceKey, IronSource.AD_UNIT.INTERSTITIAL)
    }

    private fun registerListener() {
        IronSource.setInterstitialListener(IronSourceInterstitialListener())
    }

    override fun show(
        activity: Activity,
        placement: String,
    ) {
        // The zone shown is interstitialZoneId from config, whatever placement argument is passed.
        if (IronSource.isInterstitialReady()) {
            IronSource.showInterstitial(adConfig.interstitialZoneId)
        } else {
            LogHelper.debug(TAG, "Failed to show interstitial: Ad is not loaded yet")
            AdEvents.notifyAdFailedToShow("Interstitial")
        }
    }

    /**
     * Cancelling requests the next interstitial load, whose result arrives through
     * IronSourceInterstitialListener.
     */
    override fun load() {
        IronSource.loadInterstitial()
    }

    class IronSourceInterstitialListener : InterstitialListener {
        override fun onInterstitialAdReady() {
            AdEvents.notifyAdLoaded("Interstitial")
        }

        /**
         * Nothing here retries a failed load, so another load call is needed before show can
         * succeed.
         */
        override fun onInterstitialAdLoadFailed(error: IronSourceError) {
            LogHelper.debug(TAG, "Failed to load interstitial: $error")
            AdEvents.notifyAdFailedToLoad("Interstitial")
        }

        override fun onInterstitialAdOpened() {
            AdEvents.notifyAdShowed("Interstitial", MEDIATION_NAME, null)
        }

        override fun onInterstitialAdClosed() {
            AdEvents.notifyAdClosed("Interstitial")
        }

        /**
         * The showed event is already sent from onInterstitialAdOpened, so this callback only
         * logs.
         */
        override fun onInterstitialAdShowSucceeded() {
            LogHelper.debug(TAG, "onInterstitialAdShowSucceeded() called")
        }

        /**
         * A show failure from the SDK and the not-ready branch in show both end in the same
         * notifyAdFailedToShow event.
         */
        override fun onInterstitialAdShowFailed(error: IronSourceError) {
            LogHelper.debug(TAG, "Failed to show interstitial: $error")
            AdEvents.notifyAdFailedToShow("Interstitial")
        }

        override fun onInterstitialAdClicked() {
            LogHelper.debug(TAG, "onInterstitialAdClicked() called")
        }
    }

    companion object {
        private const val TAG = "IronSourceInterstitial"
        private const val MEDIATION_NAME = "ironsource_mediation"
    }
}
