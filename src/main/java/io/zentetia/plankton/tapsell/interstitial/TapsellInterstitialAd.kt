/*
 * Wraps TapsellPlus interstitials in InterstitialAdFormat and reports each event to Unity under
 * the "Interstitial" label. load() sends a request whose callback stores the returned response id.
 * show() passes that id to TapsellPlus with TapsellInterstitialListener, which forwards open,
 * error and close events. Calling show() before any successful load reports a show failure and
 * does not contact the SDK.
 */
package io.zentetia.plankton.tapsell.interstitial

import android.app.Activity
import io.zentetia.plankton.PlanktonUtils
import io.zentetia.plankton.ads2.InterstitialAdFormat
import io.zentetia.plankton.events.UnityBridge
import io.zentetia.plankton.storage.LogHelper
import ir.tapsell.plus.AdRequestCallback
import ir.tapsell.plus.AdShowListener
import ir.tapsell.plus.TapsellPlus
import ir.tapsell.plus.model.TapsellPlusAdModel
import ir.tapsell.plus.model.TapsellPlusErrorModel

/**
 * Interstitial adapter for the TapsellPlus SDK: load requests an ad and show shows it.
 */
class TapsellInterstitialAd(private val unitId: String) : InterstitialAdFormat {
    /**
     * Null until the first successful load response. Each later response overwrites it.
     */
    private var responseId: String? = null

    companion object {
        private const val LOG_TAG = "TapsellPlusInterstitial"
        private const val MEDIATION_NAME = "tapsellplus_mediation"
    }

    /**
     * Only relays SDK show events to Unity, using the responseId from the SDK's model rather than
     * the stored field.
     */
    private class TapsellInterstitialListener : AdShowListener() {
        override fun onOpened(tapsellPlusAdModel: TapsellPlusAdModel) {
            UnityBridge.AdEvents.notifyAdShowed(
                "Interstitial",
                MEDIATION_NAME,
                tapsellPlusAdModel.responseId
            )
        }

        override fun onError(tapsellPlusErrorModel: TapsellPlusErrorModel) {
            UnityBridge.AdEvents.notifyAdFailedToShow("Interstitial")
        }

        override fun onClosed(tapsellPlusAdModel: TapsellPlusAdModel) {
            UnityBridge.AdEvents.notifyAdClosed("Interstitial")
        }
    }

    private val loadCallback = object : AdRequestCallback() {
        // message may be null, in which case the template prints "null" in the log.
        override fun error(message: String?) {
            LogHelper.debug(LOG_TAG, "Failed to load interstitial: $message")
            UnityBridge.AdEvents.notifyAdFailedToLoad("Interstitial")
        }

        override fun response(tapsellPlusAdModel: TapsellPlusAdModel) {
            UnityBridge.AdEvents.notifyAdLoaded("Interstitial")

            responseId = tapsellPlusAdModel.responseId
        }
    }

    private val showListener = TapsellInterstitialListener()

    override fun load() {
        TapsellPlus.requestInterstitialAd(
            PlanktonUtils.getCurrentActivity(),
            unitId,
            loadCallback
        )
    }

    /**
     * The null check guards the !! below, so an unloaded ad produces notifyAdFailedToShow instead
     * of an exception. The SDK receives PlanktonUtils' current activity.
     */
    override fun show(activity: Activity, placement: String) {
        if (responseId != null) {
            TapsellPlus.showInterstitialAd(
                PlanktonUtils.getCurrentActivity(),
                responseId!!,
                showListener
            )
        } else {
            LogHelper.debug(LOG_TAG, "Interstitial ad is not loaded yet")
            UnityBridge.AdEvents.notifyAdFailedToShow("Interstitial")
        }
    }
}
