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
  private final Provider<AdConfig> apiHostProvider;

  private final Provider<AppLovinRevenueListener> revenueListenerProvider;

  public AdModule_ProvideAppLovinBannerFactory(Provider<AdConfig> apiHostProvider,
      Provider<AppLovinRevenueListener> revenueListenerProvider) {
    this.apiHostProvider = apiHostProvider;
    this.revenueListenerProvider = revenueListenerProvider;
  }

  @Override
  @Nullable
  public AppLovinBanner get() {
    // Both dependencies are resolved eagerly on every call.
    return provideAppLovinBanner(apiHostProvider.get(), revenueListenerProvider.get());
  }

  public static AdModule_ProvideAppLovinBannerFactory create(Provider<AdConfig> apiHostProvider,
      Provider<AppLovinRevenueListener> revenueListenerProvider) {
    return new AdModule_ProvideAppLovinBannerFactory(apiHostProvider, revenueListenerProvider);
  }

  // May return null, and the value is passed through unchecked.
  @Nullable
  public static AppLovinBanner provideAppLovinBanner(AdConfig apiHost,
      AppLovinRevenueListener appLovinRevenueListener) {
    return AdModule.INSTANCE.provideAppLovinBanner(apiHost, appLovinRevenueListener);
  }
}
