/*
 * Supplies an AppLovinRewardedAd from the same three inputs the interstitial factory uses: config,
 * revenue listener and analytics, resolved in that order. The work is delegated to
 * AdModule.INSTANCE.provideAppLovinRewardedAd. Because the result is @Nullable and is returned
 * without a check, callers must handle a missing rewarded ad. Only the stored providers are held,
 * so each get() asks the providers again instead of caching a result.
 */
package io.zentetia.plankton.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import io.zentetia.plankton.ads.applovin.AppLovinRevenueListener;
import io.zentetia.plankton.applovin.rewarded.AppLovinRewardedAd;
import io.zentetia.plankton.analytics.Analytics;
import io.zentetia.plankton.model.AdConfig;

import javax.inject.Provider;

import org.jetbrains.annotations.Nullable;

@DaggerGenerated
public final class AdModule_ProvideAppLovinRewardedAdFactory implements Factory<AppLovinRewardedAd> {
  private final Provider<AdConfig> adConfigProvider;

  private final Provider<AppLovinRevenueListener> revenueListenerProvider;

  private final Provider<Analytics> analyticsProvider;

  public AdModule_ProvideAppLovinRewardedAdFactory(Provider<AdConfig> adConfigProvider,
      Provider<AppLovinRevenueListener> revenueListenerProvider,
      Provider<Analytics> analyticsProvider) {
    this.adConfigProvider = adConfigProvider;
    this.revenueListenerProvider = revenueListenerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  @Nullable
  public AppLovinRewardedAd get() {
    // The argument order must match provideAppLovinRewardedAd's parameters. Java evaluates the
    // three provider calls left to right.
    return provideAppLovinRewardedAd(adConfigProvider.get(), revenueListenerProvider.get(), analyticsProvider.get());
  }

  @Nullable
  public static AppLovinRewardedAd provideAppLovinRewardedAd(AdConfig adConfig,
      AppLovinRevenueListener appLovinRevenueListener, Analytics analytics) {
    // The module's return value goes straight back, so null stays possible.
    return AdModule.INSTANCE.provideAppLovinRewardedAd(adConfig, appLovinRevenueListener, analytics);
  }

  public static AdModule_ProvideAppLovinRewardedAdFactory create(Provider<AdConfig> adConfigProvider,
      Provider<AppLovinRevenueListener> revenueListenerProvider,
      Provider<Analytics> analyticsProvider) {
    return new AdModule_ProvideAppLovinRewardedAdFactory(adConfigProvider, revenueListenerProvider, analyticsProvider);
  }
}
