/*
 * Adapts AdMob to the MediationProvider contract. initialize starts the Mobile Ads SDK with a
 * listener that logs each adapter's startup result, then runs the AppLovin MAX adapter
 * initializer. Each format getter hands out an AdMob ad object that its Lazy builds on first
 * request. Because the class is a singleton holding one Lazy per format, every caller receives the
 * same ad objects.
 */
package io.zentetia.plankton.di.core.network

import android.content.Context
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import dagger.Lazy
import dagger.hilt.android.qualifiers.ApplicationContext
import io.zentetia.plankton.ads.admob.interstitial.AdMobInterstitial
import io.zentetia.plankton.ads.admob.rewarded.AdMobRewarded
import io.zentetia.plankton.ads.admob.rewarded2.AdMobRewardedInterstitial
import io.zentetia.plankton.ads.max.adapter.MaxAdapterInitializer
import io.zentetia.plankton.ads2.AppOpenAdFormat
import io.zentetia.plankton.ads2.RewardedInterstitialAdFormat
import io.zentetia.plankton.admob.appopen.AdMobAppOpen
import io.zentetia.plankton.admob.banner.AdMobBanner
import io.zentetia.plankton.di.core.MediationProvider
import io.zentetia.plankton.storage.LogHelper
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AdMobMediationProvider @Inject constructor(
    @ApplicationContext private val context: Context,
    private val bannerProvider: Lazy<AdMobBanner>,
    private val interstitialProvider: Lazy<AdMobInterstitial>,
    private val rewardedProvider: Lazy<AdMobRewarded>,
    private val rewardedInterstitialProvider: Lazy<AdMobRewardedInterstitial>,
    private val appOpenProvider: Lazy<AdMobAppOpen>,
    private val maxAdapterInitializer: MaxAdapterInitializer,
) : MediationProvider {

    /**
     * MobileAds.initialize returns before setup finishes and reports through the listener later,
     * so the SDK may not be ready when this method returns.
     */
    override fun initialize() {
        // Initialize AdMob
        MobileAds.initialize(context, AdMobInitializationListener)

        // Initialize AppLovin MAX Adapters
        maxAdapterInitializer.initialize(context)
    }

    /**
     * None of these getters returns null, even though the return types allow it; Lazy.get builds
     * the object on the first call and returns that same object afterwards.
     */
    override fun getInterstitialAd(): AdMobInterstitial? = interstitialProvider.get()

    override fun getBannerAd(): AdMobBanner? = bannerProvider.get()

    override fun getRewardedInterstitialAd(): RewardedInterstitialAdFormat? = rewardedInterstitialProvider.get()

    override fun getAppOpenAd(): AppOpenAdFormat? = appOpenProvider.get()

    override fun getRewardedAd(): AdMobRewarded? = rewardedProvider.get()

    /**
     * A stateless object, so one listener instance serves every initialize call.
     */
    private object AdMobInitializationListener : OnInitializationCompleteListener {
        override fun onInitializationComplete(initializationStatus: InitializationStatus) {
            // Log each outcome
            for ((adapterName, status) in initializationStatus.adapterStatusMap) {
                // The SDK reports latency as the adapter's startup time in milliseconds.
                val description = status.description
                val latency = status.latency

                LogHelper.debug(
                    TAG,
                    "\nAdapter name: $adapterName, " +
                        "\nDescription: $description, " +
                        "\nLatency: $latency " +
                        "\nStatus: ${status.initializationState}",
                )
            }
        }
    }

    companion object {
        private const val TAG = "AdMobMediationProvider"
    }
}
