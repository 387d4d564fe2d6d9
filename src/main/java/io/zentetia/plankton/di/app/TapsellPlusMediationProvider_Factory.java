/*
 * Builds a TapsellPlusMediationProvider from a Context, a RuntimeInfoManager and three ad formats.
 * Each get() fetches the context and runtime info right away. The banner, interstitial and
 * rewarded ads are wrapped with DoubleCheck.lazy, so each is resolved only when the mediation
 * provider first asks for it and is then reused by that Lazy. The constructor and create just
 * store the five providers in parameter order.
 */
package io.zentetia.plankton.di.app;

import android.content.Context;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import io.zentetia.plankton.tapsell.banner.TapsellBannerAd;
import io.zentetia.plankton.tapsell.interstitial.TapsellInterstitialAd;
import io.zentetia.plankton.tapsell.rewarded.TapsellRewardedAd;
import io.zentetia.plankton.manager.RuntimeInfoManager;

import javax.inject.Provider;

/**
 * Dagger factory for TapsellPlusMediationProvider.
 */
@DaggerGenerated
public final class TapsellPlusMediationProvider_Factory implements Factory<TapsellPlusMediationProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<RuntimeInfoManager> runtimeInfoManagerProvider;

  /**
   * Stored as plain providers; the Lazy wrapping happens in get, once per mediation provider
   * built.
   */
  private final Provider<TapsellBannerAd> bannerAdProvider;

  private final Provider<TapsellInterstitialAd> interstitialAdProvider;

  private final Provider<TapsellRewardedAd> rewardedAdProvider;

  public TapsellPlusMediationProvider_Factory(final Provider<Context> contextProvider,
      final Provider<RuntimeInfoManager> runtimeInfoManagerProvider,
      final Provider<TapsellBannerAd> bannerAdProvider,
      final Provider<TapsellInterstitialAd> interstitialAdProvider,
      final Provider<TapsellRewardedAd> rewardedAdProvider) {
    this.contextProvider = contextProvider;
    this.runtimeInfoManagerProvider = runtimeInfoManagerProvider;
    this.bannerAdProvider = bannerAdProvider;
    this.interstitialAdProvider = interstitialAdProvider;
    this.rewardedAdProvider = rewardedAdProvider;
  }

  /**
   * Takes Lazy handles instead of ad instances. A caller with its own Lazy values can build the
   * provider without creating any ad objects up front.
   */
  public static TapsellPlusMediationProvider newInstance(final Context context,
      final RuntimeInfoManager runtimeInfoManager, final Lazy<TapsellBannerAd> tapsellBannerAd,
      final Lazy<TapsellInterstitialAd> tapsellInterstitialAd,
      final Lazy<TapsellRewardedAd> tapsellRewardedAd) {
    return new TapsellPlusMediationProvider(context, runtimeInfoManager, tapsellBannerAd, tapsellInterstitialAd, tapsellRewardedAd);
  }

  public static TapsellPlusMediationProvider_Factory create(final Provider<Context> contextProvider,
      final Provider<RuntimeInfoManager> runtimeInfoManagerProvider,
      final Provider<TapsellBannerAd> bannerAdProvider,
      final Provider<TapsellInterstitialAd> interstitialAdProvider,
      final Provider<TapsellRewardedAd> rewardedAdProvider) {
    return new TapsellPlusMediationProvider_Factory(contextProvider, runtimeInfoManagerProvider, bannerAdProvider, interstitialAdProvider, rewardedAdProvider);
  }

  @Override
  public TapsellPlusMediationProvider get() {
    // Example: a mediation provider that only ever shows banners resolves bannerAdProvider once,
    // on first use, and never resolves the interstitial or rewarded providers. A second get() call
    // builds a new mediation provider with its own Lazy wrappers.
    return newInstance(contextProvider.get(), runtimeInfoManagerProvider.get(), DoubleCheck.lazy(bannerAdProvider), DoubleCheck.lazy(interstitialAdProvider), DoubleCheck.lazy(rewardedAdProvider));
  }
}
