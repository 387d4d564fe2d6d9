package io.zentetia.plankton.di;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import io.zentetia.plankton.di.core.network.AdMobRevenueListener;
import io.zentetia.plankton.admob.banner.AdMobBanner;
import io.zentetia.plankton.model.AdConfig;
import io.zentetia.plankton.targeting.TargetingManager;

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
public final class AdModule_ProvideAdMobBannerFactory implements Factory<AdMobBanner> {
  private final Provider<TargetingManager> eventBusProvider;

  private final Provider<AdConfig> apiHostProvider;

  private final Provider<AdMobRevenueListener> featureContextProvider;

  public AdModule_ProvideAdMobBannerFactory(Provider<TargetingManager> eventBusProvider,
      Provider<AdConfig> apiHostProvider,
      Provider<AdMobRevenueListener> featureContextProvider) {
    this.eventBusProvider = eventBusProvider;
    this.apiHostProvider = apiHostProvider;
    this.featureContextProvider = featureContextProvider;
  }

  @Override
  @Nullable
  public AdMobBanner get() {
    // TargetingManager is deferred and memoized via DoubleCheck.lazy. The other two dependencies
    // are built before the module is called.
    return provideAdMobBanner(DoubleCheck.lazy(eventBusProvider), apiHostProvider.get(), featureContextProvider.get());
  }

  public static AdModule_ProvideAdMobBannerFactory create(Provider<TargetingManager> eventBusProvider,
      Provider<AdConfig> apiHostProvider,
      Provider<AdMobRevenueListener> featureContextProvider) {
    return new AdModule_ProvideAdMobBannerFactory(eventBusProvider, apiHostProvider, featureContextProvider);
  }

  // May return null, so injection sites must accept a nullable AdMobBanner.
  @Nullable
  public static AdMobBanner provideAdMobBanner(Lazy<TargetingManager> eventBus, AdConfig apiHost,
      AdMobRevenueListener featureContext) {
    return AdModule.INSTANCE.provideAdMobBanner(eventBus, apiHost, featureContext);
  }
}
