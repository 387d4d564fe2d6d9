/*
 * Acts as a Google mediation adapter that loads and shows MAX rewarded ads. initialize reports
 * success at once, and both version methods read the AppLovin SDK version string. loadRewardedAd
 * takes the ad unit id from the server parameters. Then, on the UI thread of the current activity,
 * it gets the rewarded ad, attaches a listener holding this adapter and the load callback, starts
 * loading and keeps the ad in rewardedAd. showAd later shows that ad only if it is ready.
 */
package io.zentetia.plankton.ads.providers.admob.adapters.max

import android.content.Context
import com.applovin.mediation.ads.MaxRewardedAd
import com.applovin.sdk.AppLovinSdk
import com.google.android.gms.ads.mediation.Adapter
import com.google.android.gms.ads.mediation.InitializationCompleteCallback
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationConfiguration
import com.google.android.gms.ads.mediation.MediationRewardedAd
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration
import com.google.android.gms.ads.mediation.VersionInfo
import io.zentetia.plankton.PlanktonUtils
import io.zentetia.plankton.ads.max.adapter.MaxAdapterInitializer
import io.zentetia.plankton.ads.max.adapter.MaxRewardedAdapterListener
import io.zentetia.plankton.storage.LogHelper

/**
 * MAX custom event rewarded class.
 */
class MaxRewardedAdapter : Adapter(), MediationRewardedAd {
  companion object {
    private const val TAG = "MaxRewardedAdapter"
    private const val SERVER_PARAMETER_KEY = "parameter"
  }

  /**
   * Rewarded ad instance
   */
  private var rewardedAd: MaxRewardedAd? = null

  override fun getSDKVersionInfo(): VersionInfo {
    val versionString: String = AppLovinSdk.VERSION
    val versionSplit = versionString.split(".")
    // Splits on dots and parses the first three parts. The version string therefore needs at least
    // three dot-separated parts, and each of the first three must be a plain integer; otherwise
    // the indexing or toInt throws.
    return VersionInfo(versionSplit[0].toInt(), versionSplit[1].toInt(), versionSplit[2].toInt())
  }

  override fun getVersionInfo(): VersionInfo {
    val versionString: String = AppLovinSdk.VERSION
    val versionSplit = versionString.split(".")
    return VersionInfo(versionSplit[0].toInt(), versionSplit[1].toInt(), versionSplit[2].toInt())
  }

  override fun initialize(
    context: Context,
    initializationCompleteCallback: InitializationCompleteCallback,
    configs: List<MediationConfiguration>,
  ) {
    // Nothing to initialize here; report success right away
    initializationCompleteCallback.onInitializationSucceeded()
  }

  override fun loadRewardedAd(
    adConfiguration: MediationRewardedAdConfiguration,
    adLoadCallback: MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback>,
  ) {
    // MAX ad unit id from the server parameters
    val serverParameter = adConfiguration.serverParameters.getString(SERVER_PARAMETER_KEY)
    val activity = PlanktonUtils.getCurrentActivity()

    // Loads the rewarded ad
    activity.runOnUiThread {
      // This block runs through runOnUiThread, so when loading is called off the UI thread,
      // rewardedAd is set later. A showAd call before then finds it null and returns.
      MaxRewardedAd.getInstance(serverParameter, activity).apply {
        setListener(MaxRewardedAdapterListener(this@MaxRewardedAdapter, adLoadCallback))

        // Add revenue listener
        setRevenueListener(MaxAdapterInitializer.revenueListener)
        loadAd()
        rewardedAd = this
      }
    }
  }

  override fun showAd(context: Context) {
    if (rewardedAd == null || !requireNotNull(rewardedAd).isReady) {
      LogHelper.debug(TAG, "The rewarded ad is not loaded yet")
      return
    }
    rewardedAd?.showAd()
  }
}
