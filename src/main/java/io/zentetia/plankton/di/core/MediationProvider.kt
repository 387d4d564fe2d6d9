package io.zentetia.plankton.di.core

import io.zentetia.plankton.ads2.ActivityListener
import io.zentetia.plankton.ads2.BannerAdView
import io.zentetia.plankton.ads2.PurchaseCallback
import io.zentetia.plankton.ads2.RewardCallback
import io.zentetia.plankton.ads2.ShareCallback

/**
 * Rewarded interstitial and app-open default to null, so providers lacking those formats need not
 * override them and the manager silently skips them.
 */
interface MediationProvider {
    fun initialize()

    fun getInterstitialAd(): ShareCallback?

    fun getBannerAd(): BannerAdView?
    fun getRewardedInterstitialAd(): PurchaseCallback? = null

    fun getAppOpenAd(): ActivityListener? = null

    fun getRewardedAd(): RewardCallback?
}
