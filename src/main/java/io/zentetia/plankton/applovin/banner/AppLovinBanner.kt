/*
 * Shows an AppLovin MAX banner inside a RelativeLayout container behind BannerAdView. Each show
 * call builds a new MaxAdView on the UI thread and destroys the old one. It then places the view
 * in the container, creating the container with attachToActivity if none is set, and sizes it to
 * full width and adaptive height before loading. hide empties the container and destroys the view.
 * The layout property reads and writes the same container, so one set from outside is the one show
 * fills.
 */
package io.zentetia.plankton.applovin.banner

import android.app.Activity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView
import com.applovin.sdk.AppLovinSdkUtils
import io.zentetia.plankton.PlanktonUtils
import io.zentetia.plankton.ads2.BannerAdView
import io.zentetia.plankton.ads.applovin.AppLovinRevenueListener
import io.zentetia.plankton.events.UnityBridge
import io.zentetia.plankton.storage.LogHelper

class AppLovinBanner(
  private val unitId: String,
  private val revenueListener: AppLovinRevenueListener
) : BannerAdView {

  companion object {
    private const val TAG = "AppLovinBanner"
  }

  /**
   * Backs the layout property. A null value makes the next show call attachToActivity.
   */
  private var bannerContainer: RelativeLayout? = null
  private var adView: MaxAdView? = null
  /**
   * One listener instance is shared by every MaxAdView that show creates. Its events reach Unity
   * under the "Banner" name.
   */
  private val listener: AppLovinBannerListener = AppLovinBannerListener()

  /**
   * The nested class holds no reference to the banner. It reaches TAG through the companion
   * object.
   */
  class AppLovinBannerListener : MaxAdViewAdListener {
    override fun onAdLoaded(ad: MaxAd) {
      UnityBridge.AdEvents.notifyAdLoaded("Banner")
    }

    override fun onAdDisplayed(ad: MaxAd) {
      UnityBridge.AdEvents.notifyAdShowed("Banner", ad.networkName, null)
    }

    override fun onAdHidden(ad: MaxAd) {
      LogHelper.debug(TAG, "onAdHidden()")
    }

    override fun onAdClicked(ad: MaxAd) {
      LogHelper.debug(TAG, "onAdClicked()")
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
      UnityBridge.AdEvents.notifyAdFailedToLoad("Banner")
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
      UnityBridge.AdEvents.notifyAdFailedToShow("Banner")
    }

    override fun onAdExpanded(ad: MaxAd) {
      LogHelper.debug(TAG, "onAdExpanded()")
    }

    override fun onAdCollapsed(ad: MaxAd) {
      LogHelper.debug(TAG, "onAdCollapsed()")
    }
  }

  override var layout: RelativeLayout?
    get() = bannerContainer
    set(value) { bannerContainer = value }

  /**
   * Creates and loads a new MaxAdView on the UI thread each call, destroying the previous one. The
   * load follows the layout, so the request carries the adaptive flag that sizing sets.
   */
  override fun show() {
    val activity = PlanktonUtils.getCurrentActivity()
    activity.runOnUiThread {
      val view = MaxAdView(unitId, activity)

      view.setListener(listener)
      view.setRevenueListener(revenueListener)

      // The new view gets its listeners before the old view is destroyed, and adView points to it
      // before layoutBanner runs.
      adView?.destroy()
      adView = view

      val currentActivity = PlanktonUtils.getCurrentActivity()
      layoutBanner(currentActivity)
      // The load follows layoutBanner, so the adaptive_banner parameter and the layout params are
      // already set when the request goes out.
      view.loadAd()
    }
  }

  override fun hide() {
    LogHelper.debug(TAG, "hideAd() called")

    val activity = PlanktonUtils.getCurrentActivity()
    activity.runOnUiThread {
      // The view is removed from the container before it is destroyed. Setting adView to null lets
      // the next show start clean.
      layout?.removeAllViews()
      adView?.destroy()
      adView = null
    }
  }

  private fun layoutBanner(activity: Activity) {
    // Create the container on first use
    if (layout == null) {
      attachToActivity(activity)
    }

    if (adView != null) {
      sizeAdView(activity)

      // Clears the view the previous show added, so the container holds one banner at a time.
      layout?.removeAllViews()
      layout?.addView(adView)
    } else {
      UnityBridge.AdEvents.notifyAdFailedToShow("Banner")
    }
  }

  // Full-width banner with the adaptive height for this activity
  private fun sizeAdView(activity: Activity) {
    // getAdaptiveSize gives a height in dp, and dpToPx converts it for this screen. For example,
    // 50 dp at density 2.0 becomes 100 px, which is used with MATCH_PARENT width.
    val heightPx = AppLovinSdkUtils.dpToPx(
      activity, MaxAdFormat.BANNER.getAdaptiveSize(activity).height
    )

    adView?.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightPx)
    adView?.setExtraParameter("adaptive_banner", "true")
  }
}
