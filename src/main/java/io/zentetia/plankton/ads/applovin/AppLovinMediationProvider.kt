/*
 * Supplies the AppLovin MAX banner, interstitial and rewarded ad objects through Dagger Lazy, and
 * starts the AppLovin SDK from activity lifecycle callbacks. initialize() only registers
 * AppLovinSdkInitializer with ActivityTracker. The SDK is actually set up later, in
 * onActivityPaused, using the paused activity as context and "max" as the mediation provider. When
 * setup completes, the listener logs the configuration and the mediated networks.
 */
package io.zentetia.plankton.ads.applovin

import android.app.Activity
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkConfiguration
import dagger.Lazy
import io.zentetia.plankton.di.core.MediationProvider
import io.zentetia.plankton.applovin.banner.AppLovinBanner
import io.zentetia.plankton.ads.mediation.applovin.interstitial.AppLovinInterstitial
import io.zentetia.plankton.applovin.rewarded.AppLovinRewardedAd
import io.zentetia.plankton.callback.ActivityCallback
import io.zentetia.plankton.tracker.ActivityTracker
import io.zentetia.plankton.storage.LogHelper
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AppLovinMediationProvider @Inject constructor(
  private val banner: Lazy<AppLovinBanner>,
  private val interstitial: Lazy<AppLovinInterstitial>,
  private val rewarded: Lazy<AppLovinRewardedAd>
) : MediationProvider {
  override fun initialize() {
    // No SDK work happens here; it waits for the first activity pause.
    ActivityTracker.callbacks().add(AppLovinSdkInitializer())
  }

  override fun getBannerAd(): AppLovinBanner? {
    // Dagger Lazy creates the object on the first get and returns that same instance afterwards.
    return banner.get()
  }

  override fun getInterstitialAd(): AppLovinInterstitial? {
    return interstitial.get()
  }

  override fun getRewardedAd(): AppLovinRewardedAd? {
    return rewarded.get()
  }

  class AppLovinSdkInitializer: ActivityCallback {
    /**
     * Runs on every pause and sets verbose logging each time. Initialization only starts while the
     * SDK reports that it is not initialized.
     */
    override fun onActivityPaused(activity: Activity) {
      val sdk = AppLovinSdk.getInstance(activity)
      sdk.settings.setVerboseLogging(true)
      if (!sdk.isInitialized) {
        sdk.setMediationProvider("max")
        sdk.initializeSdk(AppLovinSdkInitListener(sdk))
      }
    }

    override fun onActivityResumed(activity: Activity) {}

    class AppLovinSdkInitListener(
      private val sdk: AppLovinSdk
    ): AppLovinSdk.SdkInitializationListener {
      override fun onSdkInitialized(configuration: AppLovinSdkConfiguration) {
        LogHelper.debug(
          AppLovinMediationProvider.TAG,
          "MAX SDK Initialized. Configuration: $configuration"
        )
        LogHelper.debug(
          AppLovinMediationProvider.TAG,
          sdk.availableMediatedNetworks.toString()
        )
      }
    }
  }

  companion object {
    private const val TAG = "AppLovinMediationProvider"
  }
}
