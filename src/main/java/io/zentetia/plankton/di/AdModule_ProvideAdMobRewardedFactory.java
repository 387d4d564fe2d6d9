package io.zentetia.plankton.di;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import io.zentetia.plankton.di.core.network.AdMobRevenueListener;
import io.zentetia.plankton.ads.admob.rewarded.AdMobRewarded;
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
public final class AdModule_ProvideAdMobRewardedFactory implements Factory<AdMobRewarded> {
  private final Provider<TargetingManager> eventBusProvider;

  private final Provider<AdConfig> apiHostProvider;

  private final Provider<AdMobRevenueListener> featureContextProvider;

  private final Provider<Analytics> coreConfigProvider;

  public AdModule_ProvideAdMobRewardedFactory(Provider<TargetingManager> eventBusProvider,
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
  public AdMobRewarded get() {
    // TargetingManager is deferred via DoubleCheck.lazy. The remaining three dependencies are
    // resolved before the call.
    return provideAdMobRewarded(DoubleCheck.lazy(eventBusProvider), apiHostProvider.get(), featureContextProvider.get(), coreConfigProvider.get());
  }

  public static AdModule_ProvideAdMobRewardedFactory create(Provider<TargetingManager> eventBusProvider,
      Provider<AdConfig> apiHostProvider,
      Provider<AdMobRevenueListener> featureContextProvider,
      Provider<Analytics> coreConfigProvider) {
    return new AdModule_ProvideAdMobRewardedFactory(eventBusProvider, apiHostProvider, featureContextProvider, coreConfigProvider);
  }

  // May return null, which is passed through to injection sites without a check.
  @Nullable
  public static AdMobRewarded provideAdMobRewarded(Lazy<TargetingManager> eventBus,
      AdConfig apiHost, AdMobRevenueListener featureContext, Analytics coreConfig) {
    return AdModule.INSTANCE.provideAdMobRewarded(eventBus, apiHost, featureContext, coreConfig);
  }
}
