package io.zentetia.plankton.di;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import io.zentetia.plankton.di.core.network.AdMobRevenueListener;
import io.zentetia.plankton.admob.appopen.AdMobAppOpen;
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
public final class AdModule_ProvideAdMobAppOpenFactory implements Factory<AdMobAppOpen> {
  private final Provider<TargetingManager> eventBusProvider;

  private final Provider<AdConfig> apiHostProvider;

  private final Provider<AdMobRevenueListener> featureContextProvider;

  public AdModule_ProvideAdMobAppOpenFactory(Provider<TargetingManager> eventBusProvider,
      Provider<AdConfig> apiHostProvider,
      Provider<AdMobRevenueListener> featureContextProvider) {
    this.eventBusProvider = eventBusProvider;
    this.apiHostProvider = apiHostProvider;
    this.featureContextProvider = featureContextProvider;
  }

  @Override
  @Nullable
  public AdMobAppOpen get() {
    // TargetingManager is wrapped in DoubleCheck.lazy so it is created at most once and only if
    // the module uses it. AdConfig and the revenue listener are resolved eagerly.
    return provideAdMobAppOpen(DoubleCheck.lazy(eventBusProvider), apiHostProvider.get(), featureContextProvider.get());
  }

  public static AdModule_ProvideAdMobAppOpenFactory create(Provider<TargetingManager> eventBusProvider,
      Provider<AdConfig> apiHostProvider,
      Provider<AdMobRevenueListener> featureContextProvider) {
    return new AdModule_ProvideAdMobAppOpenFactory(eventBusProvider, apiHostProvider, featureContextProvider);
  }

  // Consumers of this binding must handle null. @Nullable tells the graph the value may be absent.
  @Nullable
  public static AdMobAppOpen provideAdMobAppOpen(Lazy<TargetingManager> eventBus,
      AdConfig apiHost, AdMobRevenueListener featureContext) {
    return AdModule.INSTANCE.provideAdMobAppOpen(eventBus, apiHost, featureContext);
  }
}
