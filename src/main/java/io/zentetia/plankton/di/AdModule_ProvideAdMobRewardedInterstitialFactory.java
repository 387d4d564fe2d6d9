package io.zentetia.plankton.di;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import io.zentetia.plankton.di.core.network.AdMobRevenueListener;
import io.zentetia.plankton.ads.admob.rewarded2.AdMobRewardedInterstitial;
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
public final class AdModule_ProvideAdMobRewardedInterstitialFactory implements Factory<AdMobRewardedInterstitial> {
  private final Provider<TargetingManager> eventBusProvider;

  private final Provider<AdConfig> apiHostProvider;

  private final Provider<AdMobRevenueListener> featureContextProvider;

  public AdModule_ProvideAdMobRewardedInterstitialFactory(Provider<TargetingManager> eventBusProvider,
      Provider<AdConfig> apiHostProvider,
      Provider<AdMobRevenueListener> featureContextProvider) {
    this.eventBusProvider = eventBusProvider;
    this.apiHostProvider = apiHostProvider;
    this.featureContextProvider = featureContextProvider;
  }

  @Override
  @Nullable
  public AdMobRewardedInterstitial get() {
    // TargetingManager is lazy and memoized. AdConfig and the revenue listener are created
    // eagerly.
    return provideAdMobRewardedInterstitial(DoubleCheck.lazy(eventBusProvider), apiHostProvider.get(), featureContextProvider.get());
  }

  public static AdModule_ProvideAdMobRewardedInterstitialFactory create(Provider<TargetingManager> eventBusProvider,
      Provider<AdConfig> apiHostProvider,
      Provider<AdMobRevenueListener> featureContextProvider) {
    return new AdModule_ProvideAdMobRewardedInterstitialFactory(eventBusProvider, apiHostProvider, featureContextProvider);
  }

  // No null check here, so consumers must accept a null AdMobRewardedInterstitial.
  @Nullable
  public static AdMobRewardedInterstitial provideAdMobRewardedInterstitial(Lazy<TargetingManager> eventBus,
      AdConfig apiHost, AdMobRevenueListener featureContext) {
    return AdModule.INSTANCE.provideAdMobRewardedInterstitial(eventBus, apiHost, featureContext);
  }
}
