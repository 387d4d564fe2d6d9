/*
 * Supplies, through Hilt at app-wide singleton scope, the mediation manager and the ad objects for
 * AdMob, AppLovin and Tapsell. AdConfig is taken once from RuntimeInfoManager.configInfo and
 * passed to every other provider here. Each format provider checks one zone id from it. It yields
 * null when that id is null or empty, and otherwise an ad object bound to that id. Since each
 * binding is a singleton, that choice is fixed at first injection, and consumers must inject the
 * nullable types.
 */
package io.zentetia.plankton.di

import dagger.Lazy
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import io.zentetia.plankton.di.core.MediationManager
import io.zentetia.plankton.di.core.MediationProviderFactory
import io.zentetia.plankton.di.core.network.AdMobRevenueListener
import io.zentetia.plankton.admob.appopen.AdMobAppOpen
import io.zentetia.plankton.admob.banner.AdMobBanner
import io.zentetia.plankton.ads.admob.interstitial.AdMobInterstitial
import io.zentetia.plankton.ads.admob.rewarded.AdMobRewarded
import io.zentetia.plankton.ads.admob.rewarded2.AdMobRewardedInterstitial
import io.zentetia.plankton.ads.applovin.AppLovinRevenueListener
import io.zentetia.plankton.applovin.banner.AppLovinBanner
import io.zentetia.plankton.ads.mediation.applovin.interstitial.AppLovinInterstitial
import io.zentetia.plankton.applovin.rewarded.AppLovinRewardedAd
import io.zentetia.plankton.tapsell.banner.TapsellBannerAd
import io.zentetia.plankton.tapsell.interstitial.TapsellInterstitialAd
import io.zentetia.plankton.tapsell.rewarded.TapsellRewardedAd
import io.zentetia.plankton.analytics.Analytics
import io.zentetia.plankton.manager.RuntimeInfoManager
import io.zentetia.plankton.model.AdConfig
import io.zentetia.plankton.targeting.TargetingManager
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object AdModule {

    /**
     * The manager gets the factory and the shared AdConfig, and unlike the format providers below
     * it is never null, whatever zone ids are set.
     */
    @Provides
    @Singleton
    fun provideAdMediation(
        mediationProviderFactory: MediationProviderFactory,
        adConfig: AdConfig,
    ): MediationManager {
        return MediationManager(
            mediationProviderFactory,
            adConfig
        )
    }

    /**
     * TargetingManager arrives as a Dagger Lazy, so it is created when the ad first calls get()
     * rather than when this provider runs, and every get() returns the same instance.
     */
    @Provides
    @Singleton
    fun provideAdMobAppOpen(
        planktonTargeting: Lazy<TargetingManager>,
        adConfig: AdConfig,
        revenueListener: AdMobRevenueListener,
    ): AdMobAppOpen? {

        // Example: an appOpenZoneId of null or "" makes every AdMobAppOpen? injection receive
        // null, while any non-empty id builds the ad for that id.
        return if (adConfig.appOpenZoneId.isNullOrEmpty())
            null
        else
            AdMobAppOpen(
                planktonTargeting,
                adConfig.appOpenZoneId,
                revenueListener
            )
    }

    /**
     * Unlike the AdMob app open and banner providers, this one also passes Analytics.
     */
    @Provides
    @Singleton
    fun provideAdMobInterstitial(
        planktonTargeting: Lazy<TargetingManager>,
        adConfig: AdConfig,
        revenueListener: AdMobRevenueListener,
        planktonAnalytics: Analytics,
    ): AdMobInterstitial? {
        // This AdMob provider, the AppLovin one below and the Tapsell one further down all key off
        // interstitialZoneId, so the three are either all present or all null.
        return if (adConfig.interstitialZoneId.isNullOrEmpty())
            null
        else
            AdMobInterstitial(
                planktonTargeting,
                adConfig.interstitialZoneId,
                revenueListener,
                planktonAnalytics
            )
    }

    /**
     * AppLovin objects take no TargetingManager; they get only the zone id and the AppLovin
     * revenue listener.
     */
    @Provides
    @Singleton
    fun provideAppLovinBanner(
        adConfig: AdConfig,
        revenueListener: AppLovinRevenueListener
    ): AppLovinBanner? {
        // bannerZoneId gates the AppLovin, Tapsell and AdMob banners alike; one empty value
        // disables all three.
        return if (adConfig.bannerZoneId.isNullOrEmpty())
            null
        else
            AppLovinBanner(
                adConfig.bannerZoneId,
                revenueListener
            )
    }

    @Provides
    @Singleton
    fun provideAppLovinInterstitial(
        adConfig: AdConfig,
        revenueListener: AppLovinRevenueListener,
        planktonAnalytics: Analytics
    ): AppLovinInterstitial? {
        return if (adConfig.interstitialZoneId.isNullOrEmpty())
            null
        else
            AppLovinInterstitial(
                adConfig.interstitialZoneId,
                revenueListener,
                planktonAnalytics
            )
    }

    /**
     * Tapsell providers pass only the zone id, with no revenue listener, targeting or analytics.
     */
    @Provides
    @Singleton
    fun provideTapsellBannerAd(
        adConfig: AdConfig,
    ): TapsellBannerAd? {
        return if (adConfig.bannerZoneId.isNullOrEmpty())
            null
        else
            TapsellBannerAd(adConfig.bannerZoneId)
    }

    /**
     * As a singleton, this reads runtimeInfoManager.configInfo.adConfig at the first request and
     * returns that same object afterwards. A later replacement of adConfig inside configInfo is
     * not seen by any provider in this module.
     */
    @Provides
    @Singleton
    fun provideAdConfig(
        runtimeInfoManager: RuntimeInfoManager
    ): AdConfig {
        return runtimeInfoManager.configInfo.adConfig
    }

    @Provides
    @Singleton
    fun provideAdMobBanner(
        planktonTargeting: Lazy<TargetingManager>,
        adConfig: AdConfig,
        revenueListener: AdMobRevenueListener,
    ): AdMobBanner? {
        return if (adConfig.bannerZoneId.isNullOrEmpty())
            null
        else
            AdMobBanner(
                planktonTargeting,
                adConfig.bannerZoneId,
                revenueListener
            )
    }

    /**
     * Same four dependencies as the AdMob interstitial, keyed to rewardedZoneId instead.
     */
    @Provides
    @Singleton
    fun provideAdMobRewarded(
        planktonTargeting: Lazy<TargetingManager>,
        adConfig: AdConfig,
        revenueListener: AdMobRevenueListener,
        planktonAnalytics: Analytics,
    ): AdMobRewarded? {
        // rewardedZoneId also backs the AppLovin and Tapsell rewarded providers, which share the
        // same null-or-present rule.
        return if (adConfig.rewardedZoneId.isNullOrEmpty())
            null
        else
            AdMobRewarded(
                planktonTargeting,
                adConfig.rewardedZoneId,
                revenueListener,
                planktonAnalytics
            )
    }

    @Provides
    @Singleton
    fun provideAppLovinRewardedAd(
        adConfig: AdConfig,
        revenueListener: AppLovinRevenueListener,
        planktonAnalytics: Analytics
    ): AppLovinRewardedAd? {
        return if (adConfig.rewardedZoneId.isNullOrEmpty())
            null
        else
            AppLovinRewardedAd(
                adConfig.rewardedZoneId,
                revenueListener,
                planktonAnalytics
            )
    }

    @Provides
    @Singleton
    fun provideTapsellInterstitialAd(
        adConfig: AdConfig,
    ): TapsellInterstitialAd? {
        return if (adConfig.interstitialZoneId.isNullOrEmpty())
            null
        else
            TapsellInterstitialAd(adConfig.interstitialZoneId)
    }

    /**
     * Unlike AdMob rewarded, this provider takes no Analytics.
     */
    @Provides
    @Singleton
    fun provideAdMobRewardedInterstitial(
        planktonTargeting: Lazy<TargetingManager>,
        adConfig: AdConfig,
        revenueListener: AdMobRevenueListener,
    ): AdMobRewardedInterstitial? {
        // Only this provider reads rewarditialZoneId; emptying it affects nothing else here.
        return if (adConfig.rewarditialZoneId.isNullOrEmpty())
            null
        else
            AdMobRewardedInterstitial(
                planktonTargeting,
                adConfig.rewarditialZoneId,
                revenueListener
            )
    }

    @Provides
    @Singleton
    fun provideTapsellRewardedAd(
        adConfig: AdConfig,
    ): TapsellRewardedAd? {
        return if (adConfig.rewardedZoneId.isNullOrEmpty())
            null
        else
            TapsellRewardedAd(adConfig.rewardedZoneId)
    }
}
