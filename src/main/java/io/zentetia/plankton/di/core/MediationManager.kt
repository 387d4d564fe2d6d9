/*
 * Holds one ad object per format, each taken at construction from the provider that the ad config
 * names for that format. It forwards load, show and banner show/hide calls to those objects.
 * Construction also fills activeProviders, so initializeProviders only works once the instance
 * exists, and it reaches each distinct provider once even when several formats share it. Show
 * calls get the activity from PlanktonUtils.getCurrentActivity at the moment of the call.
 */
package io.zentetia.plankton.di.core

import io.zentetia.plankton.ads2.AppOpenAdFormat
import io.zentetia.plankton.ads2.BannerAdView
import io.zentetia.plankton.ads2.RewardedInterstitialAdFormat
import io.zentetia.plankton.ads2.RewardedAdFormat
import io.zentetia.plankton.ads2.InterstitialAdFormat
import io.zentetia.plankton.PlanktonUtils
import io.zentetia.plankton.model.AdConfig
import javax.inject.Inject

class MediationManager @Inject constructor(
    private val mediationProviderFactory: MediationProviderFactory,
    adConfig: AdConfig
) {

    /**
     * A set, so a provider picked for several formats is stored once; this holds because each Lazy
     * in the factory returns the same instance on every get.
     */
    private val activeProviders = mutableSetOf<MediationProvider>()
    private var bannerAd: BannerAdView? = null
    private var interstitialAd: InterstitialAdFormat? = null
    private var rewardedAd: RewardedAdFormat? = null
    private var rewardedInterstitialAd: RewardedInterstitialAdFormat? = null
    private var appOpenAd: AppOpenAdFormat? = null
    /**
     * A format stays null when its provider returns none, as with providers that keep the
     * interface defaults for rewarded interstitial or app open; the matching load and show calls
     * then do nothing.
     */
    init {
        bannerAd = resolveProvider(adConfig.bannerProvider).getBannerAd()
        interstitialAd = resolveProvider(adConfig.interstitialProvider).getInterstitialAd()
        rewardedAd = resolveProvider(adConfig.rewardedProvider).getRewardedAd()
        rewardedInterstitialAd = resolveProvider(adConfig.rewarditialProvider).getRewardedInterstitialAd()
        appOpenAd = resolveProvider(adConfig.appOpenProvider).getAppOpenAd()
    }

    /**
     * Registers every provider it returns, so only providers named in the config (or the fallback)
     * are initialized later.
     */
    private fun resolveProvider(providerKey: String?): MediationProvider =
        mediationProviderFactory.providerFor(providerKey)
            .also(activeProviders::add)

    /**
     * Formats are neither loaded nor shown here; this only starts the SDKs of providers registered
     * during construction.
     */
    fun initializeProviders() {
        activeProviders.forEach {
            it.initialize()
        }
    }

    fun showInterstitial(placement: String) {
        interstitialAd?.show(PlanktonUtils.getCurrentActivity(), placement)
    }

    fun loadAppOpen() {
        appOpenAd?.load()
    }

    fun showRewarded(placement: String) {
        rewardedAd?.show(PlanktonUtils.getCurrentActivity(), placement)
    }

    fun loadInterstitial() {
        interstitialAd?.load()
    }

    fun showRewardedInterstitial(placement: String) {
        rewardedInterstitialAd?.show(PlanktonUtils.getCurrentActivity(), placement)
    }

    fun loadRewarded() {
        rewardedAd?.load()
    }

    fun loadRewardedInterstitial() {
        rewardedInterstitialAd?.load()
    }

    fun showAppOpen() {
        appOpenAd?.show(PlanktonUtils.getCurrentActivity())
    }

    fun showBanner() {
        bannerAd?.show()
    }

    fun hideBanner() {
        bannerAd?.hide()
    }
}
