/*
 * Contract each ad network adapter meets: a one-time initialize plus one getter per ad format,
 * where null means the network offers no such format; rewarded interstitial and app open return
 * null unless overridden.
 */
package io.zentetia.plankton.di.core

import io.zentetia.plankton.ads2.AppOpenAdFormat
import io.zentetia.plankton.ads2.BannerAdView
import io.zentetia.plankton.ads2.RewardedInterstitialAdFormat
import io.zentetia.plankton.ads2.RewardedAdFormat
import io.zentetia.plankton.ads2.InterstitialAdFormat

interface MediationProvider {
    fun initialize()

    fun getInterstitialAd(): InterstitialAdFormat?

    fun getBannerAd(): BannerAdView?
    fun getRewardedInterstitialAd(): RewardedInterstitialAdFormat? = null

    fun getAppOpenAd(): AppOpenAdFormat? = null

    fun getRewardedAd(): RewardedAdFormat?
}
