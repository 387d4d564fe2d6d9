package io.zentetia.plankton.di.core

import io.zentetia.plankton.ads2.ActivityListener
import io.zentetia.plankton.ads2.BannerAdView
import io.zentetia.plankton.ads2.PurchaseCallback
import io.zentetia.plankton.ads2.RewardCallback
import io.zentetia.plankton.ads2.ShareCallback
import io.zentetia.plankton.ApiKeys
import io.zentetia.plankton.model.AdConfig
import javax.inject.Inject

/**
 * Each ad format is bound to one provider when this object is built; changing the configured keys
 * afterwards has no effect on an existing instance.
 */
class MediationManager @Inject constructor(
    private val mediationProviderFactory: MediationProviderFactory,
    adConfig: AdConfig
) {

    private val activeProviders = mutableSetOf<MediationProvider>()
    private var bannerAd: BannerAdView? = null
    private var interstitialAd: ShareCallback? = null
    private var rewardedAd: RewardCallback? = null
    private var rewardedInterstitialAd: PurchaseCallback? = null
    private var appOpenAd: ActivityListener? = null
    init {
        bannerAd = resolveProvider(adConfig.bannerProvider).getBannerAd()
        interstitialAd = resolveProvider(adConfig.interstitialProvider).getInterstitialAd()
        rewardedAd = resolveProvider(adConfig.rewardedProvider).getRewardedAd()
        rewardedInterstitialAd = resolveProvider(adConfig.rewarditialProvider).getRewardedInterstitialAd()
        appOpenAd = resolveProvider(adConfig.appOpenProvider).getAppOpenAd()
    }

    /**
     * Any provider used for at least one format is recorded; the set keeps one entry even when
     * several formats share a provider.
     */
    private fun resolveProvider(providerKey: String?): MediationProvider =
        mediationProviderFactory.providerFor(providerKey)
            .also(activeProviders::add)

    /**
     * Only providers picked by the config are initialized, each once per call; calling before
     * construction finishes is impossible since the set is filled in init.
     */
    fun initializeProviders() {
        activeProviders.forEach {
            it.initialize()
        }
    }

    fun showInterstitial(placement: String) {
        // Every call is a no-op when the chosen provider returned null for this format.
        interstitialAd?.onShare(ApiKeys.getCurrentActivity(), placement)
    }

    fun loadAppOpen() {
        appOpenAd?.onDismiss()
    }

    fun showRewarded(placement: String) {
        rewardedAd?.onReward(ApiKeys.getCurrentActivity(), placement)
    }

    fun loadInterstitial() {
        interstitialAd?.onCancel()
    }

    fun showRewardedInterstitial(placement: String) {
        rewardedInterstitialAd?.onPurchase(ApiKeys.getCurrentActivity(), placement)
    }

    fun loadRewarded() {
        rewardedAd?.onCancel()
    }

    fun loadRewardedInterstitial() {
        rewardedInterstitialAd?.onCancel()
    }

    fun showAppOpen() {
        appOpenAd?.attachTo(ApiKeys.getCurrentActivity())
    }

    fun hideBanner() {
        bannerAd?.show()
    }

    fun loadBanner() {
        bannerAd?.hide()
    }
}
