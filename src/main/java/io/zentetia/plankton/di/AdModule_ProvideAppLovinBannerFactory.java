/*
 * Builds an AppLovinBanner by fetching an AdConfig and an AppLovinRevenueListener from their
 * providers and passing both to AdModule.INSTANCE.provideAppLovinBanner. Unlike the AdMob
 * provisions, it takes no targeting manager, and nothing is deferred behind a Lazy.
 */
package io.zentetia.plankton.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import io.zentetia.plankton.ads.applovin.AppLovinRevenueListener;
import io.zentetia.plankton.applovin.banner.AppLovinBanner;
import io.zentetia.plankton.model.AdConfig;

import javax.inject.Provider;

import org.jetbrains.annotations.Nullable;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AdModule_ProvideAppLovinBannerFactory implements Factory<AppLovinBanner> {
  private final Provider<AdConfig> adConfigProvider;

  private final Provider<AppLovinRevenueListener> revenueListenerProvider;

  public AdModule_ProvideAppLovinBannerFactory(Provider<AdConfig> adConfigProvider,
      Provider<AppLovinRevenueListener> revenueListenerProvider) {
    this.adConfigProvider = adConfigProvider;
    this.revenueListenerProvider = revenueListenerProvider;
  }

  @Override
  @Nullable
  public AppLovinBanner get() {
    // Both providers are called on every get(), config first, then listener, before the module is
    // invoked.
    return provideAppLovinBanner(adConfigProvider.get(), revenueListenerProvider.get());
  }

  public static AdModule_ProvideAppLovinBannerFactory create(Provider<AdConfig> adConfigProvider,
      Provider<AppLovinRevenueListener> revenueListenerProvider) {
    return new AdModule_ProvideAppLovinBannerFactory(adConfigProvider, revenueListenerProvider);
  }

  // The banner is nullable and returned without a not-null check, so callers must handle a null
  // result.
  @Nullable
  public static AppLovinBanner provideAppLovinBanner(AdConfig adConfig,
      AppLovinRevenueListener appLovinRevenueListener) {
    return AdModule.INSTANCE.provideAppLovinBanner(adConfig, appLovinRevenueListener);
  }
}
