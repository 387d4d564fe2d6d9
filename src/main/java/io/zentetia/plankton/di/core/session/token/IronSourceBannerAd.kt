/*
 * Shows an IronSource banner inside a container view that callers assign through layout. Setup
 * waits for the first activity resume, when the SDK is started for banners, the banner layout is
 * built, its listener is hooked and the banner is added to the container. Listener events go to
 * the game through UnityBridge, and a failed load empties the container. show() loads an ad, first
 * rebuilding the banner if hide() destroyed it, so show and hide can alternate repeatedly.
 */
package io.zentetia.plankton.di.core.session.token

import android.app.Activity
import android.widget.RelativeLayout
import com.ironsource.mediationsdk.ISBannerSize
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.IronSourceBannerLayout
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.BannerListener
import io.zentetia.plankton.PlanktonUtils
import io.zentetia.plankton.tracker.ActivityTracker
import io.zentetia.plankton.ads2.BannerAdView
import io.zentetia.plankton.callback.ActivityCallback
import io.zentetia.plankton.events.UnityBridge
import io.zentetia.plankton.model.AdConfig
import io.zentetia.plankton.storage.LogHelper
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

class IronSourceBannerAd @Inject constructor(
    private val adConfig: AdConfig
) : BannerAdView {

    companion object {
        private const val TAG = "IronSourceBanner"
        private const val mediationName = "ironsource_mediation"
    }

    /**
     * Set before the SDK setup runs, so later resumes skip initialization.
     */
    private val initialized = AtomicBoolean(false)
    /**
     * Assigned only in initialize() and show(), so show() and hide() need the first resume to have
     * happened, or reading it throws.
     */
    private lateinit var banner: IronSourceBannerLayout
    private var container: RelativeLayout? = null

    init {
        ActivityTracker.callbacks().add(object : ActivityCallback {
            override fun onActivityResumed(activity: Activity) {
                if (!initialized.get()) {
                    initialize(activity)
                }
            }
            override fun onActivityPaused(activity: Activity) {}
        })
    }

    private fun initialize(activity: Activity) {
        initialized.set(true)

        IronSource.init(
            activity,
            adConfig.ironSourceKey,
            IronSource.AD_UNIT.BANNER
        )

        banner = createBanner()
        attachBannerListener()
        attachToActivity(PlanktonUtils.getCurrentActivity())

        // If no container has been assigned yet, the banner is added nowhere here; only a rebuild
        // in show() adds it again.
        layout?.addView(banner)
    }

    private fun createBanner(): IronSourceBannerLayout {
        return IronSource.createBanner(PlanktonUtils.getCurrentActivity(), ISBannerSize.BANNER)
    }

    private fun attachBannerListener() {
        banner.setBannerListener(object : BannerListener {

            /*--*- Implement ads -*--------*--------*--------*--------*--------*--------*/

            override fun onBannerAdLoaded() {
                UnityBridge.AdEvents.notifyAdLoaded("Banner")
            }

            override fun onBannerAdLoadFailed(error: IronSourceError) {
                // Only the container's views are removed, on the UI thread; the banner is not
                // destroyed, so the next show() skips the rebuild branch.
                PlanktonUtils.getCurrentActivity().runOnUiThread(ClearBannerRunnable(this@IronSourceBannerAd))
                LogHelper.debug(TAG, "Failed to load banner: $error")
                UnityBridge.AdEvents.notifyAdFailedToLoad("Banner")
            }

            override fun onBannerAdClicked() {
                LogHelper.debug(TAG, "onAdClicked() called")
            }

            override fun onBannerAdScreenPresented() {
                // A fixed mediation name is reported because this callback gets no ad object to
                // read a network from.
                UnityBridge.AdEvents.notifyAdShowed("Banner", mediationName, null)
            }

            override fun onBannerAdScreenDismissed() {
                UnityBridge.AdEvents.notifyAdClosed("Banner")
            }

            override fun onBannerAdLeftApplication() {
                LogHelper.debug(TAG, "onBannerAdLeftApplication() called")
            }
        })
    }

    /*--*- Implement BannerAdView -*--------*--------*--------*--------*--------*--------*/

    override fun show() {
        // hide() destroys the layout, so a destroyed one is rebuilt before loading again. The game
        // calls from its own thread, so the view is added on the UI thread.
        if (banner.isDestroyed) {
            banner = createBanner()
            attachBannerListener()
            val rebuilt = banner
            PlanktonUtils.getCurrentActivity().runOnUiThread { layout?.addView(rebuilt) }
        }
        IronSource.loadBanner(banner, adConfig.bannerZoneId)
    }

    /**
     * Starts null; the banner is attached only if a container is assigned before setup or before a
     * rebuild in show().
     */
    override var layout: RelativeLayout?
        get() = this.container
        set(value) { this.container = value }

    /**
     * Destroying the banner makes the next show() build a fresh layout; the container is cleared
     * separately on the UI thread.
     */
    override fun hide() {
        LogHelper.debug(TAG, "hide() called")
        IronSource.destroyBanner(banner)
        PlanktonUtils.getCurrentActivity().runOnUiThread {
            layout?.removeAllViews()
        }
    }
}
