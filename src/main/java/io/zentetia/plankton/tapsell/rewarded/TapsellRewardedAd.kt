/*
 * Wraps TapsellPlus rewarded videos in RewardedAdFormat and reports each event to Unity under the
 * "Rewarded" label. load() requests an ad, and its callback stores the returned response id.
 * show() passes that id to TapsellPlus with TapsellRewardedListener, which forwards open, error,
 * close and reward events. Calling show() before any successful load reports a show failure
 * instead of reaching the SDK.
 */
package io.zentetia.plankton.tapsell.rewarded

import android.app.Activity
import io.zentetia.plankton.PlanktonUtils
import io.zentetia.plankton.ads2.RewardedAdFormat
import io.zentetia.plankton.events.UnityBridge
import io.zentetia.plankton.storage.LogHelper
import ir.tapsell.plus.AdRequestCallback
import ir.tapsell.plus.AdShowListener
import ir.tapsell.plus.TapsellPlus
import ir.tapsell.plus.model.TapsellPlusAdModel
import ir.tapsell.plus.model.TapsellPlusErrorModel

/**
 * Rewarded video adapter for the TapsellPlus SDK: load requests an ad and show shows it.
 */
class TapsellRewardedAd(private val unitId: String) : RewardedAdFormat {
    /**
     * Null until a load response arrives. It then keeps the id of the latest successful load.
     */
    private var responseId: String? = null

    companion object {
        private const val LOG_TAG = "TapsellPlusRewarded"
        private const val MEDIATION_NAME = "tapsellplus_mediation"
    }

    /**
     * Reports with the responseId from the SDK's model, not the stored field, so the ids match
     * what the SDK actually showed.
     */
    private class TapsellRewardedListener : AdShowListener() {
        override fun onOpened(tapsellPlusAdModel: TapsellPlusAdModel) {
            UnityBridge.AdEvents.notifyAdShowed(
                "Rewarded",
                MEDIATION_NAME,
                tapsellPlusAdModel.responseId
            )
        }

        override fun onError(tapsellPlusErrorModel: TapsellPlusErrorModel) {
            UnityBridge.AdEvents.notifyAdFailedToShow("Rewarded")
        }

        override fun onClosed(tapsellPlusAdModel: TapsellPlusAdModel) {
            UnityBridge.AdEvents.notifyAdClosed("Rewarded")
        }

        /**
         * The reward event is separate from onClosed, so one viewing can send both notifications
         * to Unity, in whatever order the SDK calls them.
         */
        override fun onRewarded(tapsellPlusAdModel: TapsellPlusAdModel) {
            UnityBridge.AdEvents.notifyAdRewarded("Rewarded")
        }
    }

    private val loadCallback = object : AdRequestCallback() {
        // A null message is logged as "null", and a failed load leaves any earlier responseId in
        // place.
        override fun error(message: String?) {
            LogHelper.debug(LOG_TAG, "Failed to load rewarded: $message")
            UnityBridge.AdEvents.notifyAdFailedToLoad("Rewarded")
        }

        override fun response(tapsellPlusAdModel: TapsellPlusAdModel) {
            UnityBridge.AdEvents.notifyAdLoaded("Rewarded")

            responseId = tapsellPlusAdModel.responseId
        }
    }

    private val showListener = TapsellRewardedListener()

    override fun load() {
        TapsellPlus.requestRewardedVideoAd(
            PlanktonUtils.getCurrentActivity(),
            unitId,
            loadCallback
        )
    }

    /**
     * The null check makes the !! safe from a null dereference and turns a show before load into
     * notifyAdFailedToShow. The SDK is handed PlanktonUtils' current activity.
     */
    override fun show(activity: Activity, placement: String) {
        if (responseId != null) {
            TapsellPlus.showRewardedVideoAd(
                PlanktonUtils.getCurrentActivity(),
                responseId!!,
                showListener
            )
        } else {
            LogHelper.debug(LOG_TAG, "Rewarded ad is not loaded yet")
            UnityBridge.AdEvents.notifyAdFailedToShow("Rewarded")
        }
    }
}
