/*
 * Supplies IronSourceMediationProvider instances whose banner, interstitial and rewarded formats
 * arrive as Lazy wrappers. Unlike the AdMob factory, this one resolves no dependency eagerly.
 * get() only wraps the three stored providers with DoubleCheck.lazy, so each format is built on
 * its first use by the returned mediation provider and reused by it afterwards.
 */
package io.zentetia.plankton.di.core.session;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import io.zentetia.plankton.di.core.session.token.IronSourceBannerAd;
import io.zentetia.plankton.di.repository.IronSourceInterstitial;
import io.zentetia.plankton.di.network.IronSourceRewarded;

import javax.inject.Provider;

/**
 * Builds IronSourceMediationProvider from banner, interstitial and rewarded formats.
 */
@DaggerGenerated
public final class IronSourceMediationProvider_Factory implements Factory<IronSourceMediationProvider> {
  private final Provider<IronSourceBannerAd> bannerAdProvider;

  private final Provider<IronSourceInterstitial> interstitialAdProvider;

  private final Provider<IronSourceRewarded> rewardedAdProvider;

  /**
   * The constructor stores the providers only, so no format is built while the graph is wired.
   */
  public IronSourceMediationProvider_Factory(Provider<IronSourceBannerAd> bannerAdProvider,
      Provider<IronSourceInterstitial> interstitialAdProvider,
      Provider<IronSourceRewarded> rewardedAdProvider) {
    this.bannerAdProvider = bannerAdProvider;
    this.interstitialAdProvider = interstitialAdProvider;
    this.rewardedAdProvider = rewardedAdProvider;
  }

  @Override
  public IronSourceMediationProvider get() {
    // Fresh wrappers on every call mean that two mediation providers from two get() calls never
    // share a memoized format through this factory. Any sharing would have to come from the
    // providers themselves.
    return newInstance(DoubleCheck.lazy(bannerAdProvider), DoubleCheck.lazy(interstitialAdProvider), DoubleCheck.lazy(rewardedAdProvider));
  }

  public static IronSourceMediationProvider_Factory create(Provider<IronSourceBannerAd> bannerAdProvider,
      Provider<IronSourceInterstitial> interstitialAdProvider,
      Provider<IronSourceRewarded> rewardedAdProvider) {
    return new IronSourceMediationProvider_Factory(bannerAdProvider, interstitialAdProvider, rewardedAdProvider);
  }

  /**
   * The arguments follow the constructor's order: banner, interstitial, rewarded.
   */
  public static IronSourceMediationProvider newInstance(Lazy<IronSourceBannerAd> ironSourceBannerAd,
      Lazy<IronSourceInterstitial> ironSourceInterstitial, Lazy<IronSourceRewarded> ironSourceRewarded) {
    return new IronSourceMediationProvider(ironSourceBannerAd, ironSourceInterstitial, ironSourceRewarded);
  }
}
