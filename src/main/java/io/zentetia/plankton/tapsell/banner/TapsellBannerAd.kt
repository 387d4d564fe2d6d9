/*
 * Adapts the TapsellPlus standard banner to BannerAdView and reports each stage to Unity under the
 * "Banner" label. show() requests a 320x50 ad. A successful response stores its id and at once
 * calls displayBanner, which prepares the layout and has TapsellPlus render into it, while
 * TapsellBannerListener forwards open and show-error events. hide() destroys the banner using the
 * stored id and layout.
 */
package io.zentetia.plankton.tapsell.banner

import android.widget.RelativeLayout
import io.zentetia.plankton.PlanktonUtils
import io.zentetia.plankton.ads2.BannerAdView
import io.zentetia.plankton.events.UnityBridge
import io.zentetia.plankton.storage.LogHelper
import ir.tapsell.plus.AdRequestCallback
import ir.tapsell.plus.AdShowListener
import ir.tapsell.plus.TapsellPlus
import ir.tapsell.plus.TapsellPlusBannerType
import ir.tapsell.plus.model.TapsellPlusAdModel
import ir.tapsell.plus.model.TapsellPlusErrorModel

class TapsellBannerAd(private val unitId: String) : BannerAdView {
    private var bannerView: RelativeLayout? = null

    /**
     * A plain pass-through to bannerView: the container that displayBanner renders into and hide()
     * destroys.
     */
    override var layout: RelativeLayout?
        get() = bannerView
        set(value) {
            bannerView = value
        }

    /**
     * Written only by a successful load response, so it always holds the id of the most recent
     * banner loaded.
     */
    private var responseId: String? = null

    companion object {
        private const val LOG_TAG = "TapsellPlusBanner"
        private const val MEDIATION_NAME = "tapsellplus_mediation"
    }

    private val loadCallback = object : AdRequestCallback() {
        // A load failure only logs and notifies Unity, and no retry is made.
        override fun error(message: String) {
            LogHelper.debug(LOG_TAG, "Failed to load banner: $message")
            UnityBridge.AdEvents.notifyAdFailedToLoad("Banner")
        }

        override fun response(tapsellPlusAdModel: TapsellPlusAdModel) {
            UnityBridge.AdEvents.notifyAdLoaded("Banner")

            responseId = tapsellPlusAdModel.responseId

            // The banner is displayed as soon as it has loaded
            displayBanner(responseId!!)
        }
    }

    /**
     * Nested rather than inner, so it reads no banner state and reports the responseId carried by
     * the SDK's own model.
     */
    private class TapsellBannerListener : AdShowListener() {
        override fun onOpened(tapsellPlusAdModel: TapsellPlusAdModel) {
            UnityBridge.AdEvents.notifyAdShowed(
                "Banner",
                MEDIATION_NAME,
                tapsellPlusAdModel.responseId
            )
        }

        override fun onError(tapsellPlusErrorModel: TapsellPlusErrorModel) {
            UnityBridge.AdEvents.notifyAdFailedToShow("Banner")
        }
    }

    private val showListener = TapsellBannerListener()

    /**
     * Reuses an existing layout by clearing its views, so a new banner replaces the previous one
     * instead of stacking on it.
     */
    private fun displayBanner(responseId: String) {
        if (layout == null) {
            attachToActivity(PlanktonUtils.getCurrentActivity())
        } else {
            layout?.removeAllViews()
        }

        // The current activity is looked up again here, so the banner goes to whichever activity
        // is current when the load response arrives.
        TapsellPlus.showStandardBannerAd(
            PlanktonUtils.getCurrentActivity(),
            responseId,
            layout,
            showListener
        )
    }

    /**
     * Requests a new 320x50 banner, and the load callback then displays it.
     */
    override fun show() {
        TapsellPlus.requestStandardBannerAd(
            PlanktonUtils.getCurrentActivity(),
            unitId,
            TapsellPlusBannerType.BANNER_320x50,
            loadCallback
        )
    }

    /**
     * Destroys the banner; before any load, responseId and layout may still
     * be null.
     */
    override fun hide() {
        LogHelper.debug(LOG_TAG, "hide() called")
        TapsellPlus.destroyStandardBanner(PlanktonUtils.getCurrentActivity(), responseId, layout)
    }
}
