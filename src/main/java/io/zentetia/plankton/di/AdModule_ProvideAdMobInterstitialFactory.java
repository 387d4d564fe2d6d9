package io.zentetia.plankton.di;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import io.zentetia.plankton.di.core.network.AdMobRevenueListener;
import io.zentetia.plankton.ads.admob.interstitial.AdMobInterstitial;
import io.zentetia.plankton.model.AdConfig;
import io.zentetia.plankton.analytics.Analytics;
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
public final class AdModule_ProvideAdMobInterstitialFactory implements Factory<AdMobInterstitial> {
  private final Provider<TargetingManager> eventBusProvider;

  private final Provider<AdConfig> apiHostProvider;

  private final Provider<AdMobRevenueListener> featureContextProvider;

  private final Provider<Analytics> coreConfigProvider;

  public AdModule_ProvideAdMobInterstitialFactory(Provider<TargetingManager> eventBusProvider,
      Provider<AdConfig> apiHostProvider,
      Provider<AdMobRevenueListener> featureContextProvider,
      Provider<Analytics> coreConfigProvider) {
    this.eventBusProvider = eventBusProvider;
    this.apiHostProvider = apiHostProvider;
    this.featureContextProvider = featureContextProvider;
    this.coreConfigProvider = coreConfigProvider;
  }

  @Override
  @Nullable
  public AdMobInterstitial get() {
    // Only TargetingManager is lazy and memoized. AdConfig, the revenue listener and Analytics are
    // built eagerly on every call.
    return provideAdMobInterstitial(DoubleCheck.lazy(eventBusProvider), apiHostProvider.get(), featureContextProvider.get(), coreConfigProvider.get());
  }

  public static AdModule_ProvideAdMobInterstitialFactory create(Provider<TargetingManager> eventBusProvider,
      Provider<AdConfig> apiHostProvider,
      Provider<AdMobRevenueListener> featureContextProvider,
      Provider<Analytics> coreConfigProvider) {
    return new AdModule_ProvideAdMobInterstitialFactory(eventBusProvider, apiHostProvider, featureContextProvider, coreConfigProvider);
  }

  // Result may be null and is not checked. The four arguments must stay in the module method's
  // order.
  @Nullable
  public static AdMobInterstitial provideAdMobInterstitial(Lazy<TargetingManager> eventBus,
      AdConfig apiHost, AdMobRevenueListener featureContext, Analytics coreConfig) {
    return AdModule.INSTANCE.provideAdMobInterstitial(eventBus, apiHost, featureContext, coreConfig);
  }
}
