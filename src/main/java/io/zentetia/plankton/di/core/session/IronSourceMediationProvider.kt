/*
 * Hands out the IronSource banner, interstitial and rewarded ad objects behind the
 * MediationProvider interface. Each is wrapped in a Dagger Lazy, so an ad object is only built
 * when its getter is first called, and later calls through that same Lazy return the same
 * instance. Asking for one format does not build the others.
 */
package io.zentetia.plankton.di.core.session

import dagger.Lazy
import io.zentetia.plankton.ads2.BannerAdView
import io.zentetia.plankton.ads2.RewardedAdFormat
import io.zentetia.plankton.ads2.InterstitialAdFormat
import io.zentetia.plankton.di.core.MediationProvider
import io.zentetia.plankton.di.core.session.token.IronSourceBannerAd
import io.zentetia.plankton.di.network.IronSourceRewarded
import io.zentetia.plankton.di.repository.IronSourceInterstitial
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class IronSourceMediationProvider @Inject constructor(
    private val banner: Lazy<IronSourceBannerAd>,
    private val interstitial: Lazy<IronSourceInterstitial>,
    private val rewarded: Lazy<IronSourceRewarded>
) : MediationProvider {

    companion object {
        private const val TAG = "IronSourceMediationProvider"
    }

    override fun initialize() {

    }

    override fun getInterstitialAd(): InterstitialAdFormat {
        return interstitial.get()
    }

    override fun getBannerAd(): BannerAdView {
        return banner.get()
    }

    override fun getRewardedAd(): RewardedAdFormat {
        return rewarded.get()
    }
}
