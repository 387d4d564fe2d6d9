/*
 * Shows rewarded video ads through IronSource, but does not start the SDK when the object is
 * constructed. The constructor instead registers an activity callback. On the first activity pause
 * that callback sees, it sets the rewarded listener and initializes IronSource for the rewarded
 * unit, guarded so this runs once. show checks that a video is available and either plays the
 * configured zone or reports a show failure. The listener turns SDK events into AdEvents
 * notifications, and load does nothing.
 */
package io.zentetia.plankton.di.network

import android.app.Activity
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.model.Placement
import com.ironsource.mediationsdk.sdk.RewardedVideoListener
import io.zentetia.plankton.ads2.RewardedAdFormat
import io.zentetia.plankton.model.AdConfig
import io.zentetia.plankton.callback.ActivityCallback
import io.zentetia.plankton.storage.LogHelper
import io.zentetia.plankton.events.UnityBridge.AdEvents
import io.zentetia.plankton.tracker.ActivityTracker
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

class IronSourceRewarded @Inject constructor(
    private val adConfig: AdConfig,
) : RewardedAdFormat {
    /**
     * Goes from false to true once and is never reset, so later pauses leave the SDK alone.
     */
    private val initialized = AtomicBoolean(false)

    init {
        ActivityTracker.callbacks().add(object : ActivityCallback {
            override fun onActivityPaused(activity: Activity) {
                // compareAndSet lets only the first pause through, even when pauses repeat for
                // other activities or arrive on different threads.
                if (initialized.compareAndSet(false, true)) {
                    initSdk(activity)
                }
            }
            
            override fun onActivityResumed(activity: Activity) {
            }
        })
    }

    private fun initSdk(activity: Activity) {
        // The listener is set before IronSource.init, so it is in place for every rewarded event
        // the SDK raises after init.
        registerListener()
        IronSource.init(activity, adConfig.ironSourceKey, IronSource.AD_UNIT.REWARDED_VIDEO)
    }

    private fun registerListener() {
        IronSource.setRewardedVideoListener(RewardedListener())
    }

    override fun show(
        activity: Activity,
        placement: String,
    ) {
        // When no video is available, the caller gets a failed-to-show event rather than a silent
        // no-op.
        if (IronSource.isRewardedVideoAvailable()) {
            // The shown zone is rewardedZoneId from config; the placement parameter is not used.
            IronSource.showRewardedVideo(adConfig.rewardedZoneId)
        } else {
            LogHelper.debug(TAG, "Failed to show rewarded: Ad is not loaded yet")
            AdEvents.notifyAdFailedToShow("Rewarded")
        }
    }

    override fun load() {
        // No action needed for cancel
    }

    /** Listener for IronSource rewarded event */
    class RewardedListener : RewardedVideoListener {
        override fun onRewardedVideoAdOpened() {
            AdEvents.notifyAdShowed("Rewarded", MEDIATION_NAME, null)
        }
        override fun onRewardedVideoAdClosed() {
            AdEvents.notifyAdClosed("Rewarded")
        }
        /**
         * Availability changes are only logged and raise no loaded event, unlike
         * onInterstitialAdReady in the interstitial listener.
         */
        override fun onRewardedVideoAvailabilityChanged(available: Boolean) {
            LogHelper.debug(TAG, "onRewardedVideoAvailabilityChanged() called with: available = $available")
        }
        override fun onRewardedVideoAdStarted() {
            LogHelper.debug(TAG, "onRewardedVideoAdStarted() called")
        }
        override fun onRewardedVideoAdEnded() {
            LogHelper.debug(TAG, "onRewardedVideoAdEnded() called")
        }
        /**
         * The reward is forwarded only as the "Rewarded" format; the placement's details are not
         * passed on.
         */
        override fun onRewardedVideoAdRewarded(placement: Placement) {
            AdEvents.notifyAdRewarded("Rewarded")
        }
        override fun onRewardedVideoAdShowFailed(error: IronSourceError) {
            AdEvents.notifyAdFailedToShow("Rewarded")
        }
        override fun onRewardedVideoAdClicked(placement: Placement) {
            LogHelper.debug(TAG, "onRewardedVideoAdClicked() called with: placement = $placement")
        }
    }

    companion object {
        private const val TAG = "IronSourceRewarded"
        private const val MEDIATION_NAME = "ironsource_mediation"
    }
}
