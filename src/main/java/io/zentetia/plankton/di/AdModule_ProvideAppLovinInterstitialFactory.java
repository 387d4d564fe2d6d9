/*
 * Supplies an AppLovinInterstitial by reading an AdConfig, an AppLovinRevenueListener and an
 * Analytics from three providers and passing them, in that order, to
 * AdModule.INSTANCE.provideAppLovinInterstitial. The constructor and create() only store the
 * providers, so nothing is resolved until get() runs. The result is @Nullable and is passed
 * through without a check, so every place that receives this interstitial must accept null.
 */
package io.zentetia.plankton.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import io.zentetia.plankton.ads.applovin.AppLovinRevenueListener;
import io.zentetia.plankton.ads.mediation.applovin.interstitial.AppLovinInterstitial;
import io.zentetia.plankton.analytics.Analytics;
import io.zentetia.plankton.model.AdConfig;

import javax.inject.Provider;

import org.jetbrains.annotations.Nullable;

@DaggerGenerated
public final class AdModule_ProvideAppLovinInterstitialFactory implements Factory<AppLovinInterstitial> {
  private final Provider<AdConfig> adConfigProvider;

  private final Provider<AppLovinRevenueListener> revenueListenerProvider;

  private final Provider<Analytics> analyticsProvider;

  public AdModule_ProvideAppLovinInterstitialFactory(Provider<AdConfig> adConfigProvider,
      Provider<AppLovinRevenueListener> revenueListenerProvider,
      Provider<Analytics> analyticsProvider) {
    this.adConfigProvider = adConfigProvider;
    this.revenueListenerProvider = revenueListenerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  @Nullable
  public AppLovinInterstitial get() {
    // All three providers are queried again on each call, left to right. A provider that throws
    // stops the ones after it from being queried.
    return provideAppLovinInterstitial(adConfigProvider.get(), revenueListenerProvider.get(), analyticsProvider.get());
  }

  @Nullable
  public static AppLovinInterstitial provideAppLovinInterstitial(AdConfig adConfig,
      AppLovinRevenueListener appLovinRevenueListener, Analytics analytics) {
    // There is no null check here, so a null from the module reaches the caller as is.
    return AdModule.INSTANCE.provideAppLovinInterstitial(adConfig, appLovinRevenueListener, analytics);
  }

  public static AdModule_ProvideAppLovinInterstitialFactory create(Provider<AdConfig> adConfigProvider,
      Provider<AppLovinRevenueListener> revenueListenerProvider,
      Provider<Analytics> analyticsProvider) {
    return new AdModule_ProvideAppLovinInterstitialFactory(adConfigProvider, revenueListenerProvider, analyticsProvider);
  }
}
