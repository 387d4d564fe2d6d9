/*
 * Builds an AdMobAppOpen from three providers: a targeting manager, an AdConfig and an
 * AdMobRevenueListener. It hands them to AdModule.INSTANCE.provideAdMobAppOpen. Only the targeting
 * manager is passed as a Lazy, so it is resolved only if the module's code asks for it. The config
 * and listener are resolved before the call is made.
 */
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
  private final Provider<TargetingManager> targetingManagerProvider;

  private final Provider<AdConfig> adConfigProvider;

  private final Provider<AdMobRevenueListener> revenueListenerProvider;

  public AdModule_ProvideAdMobAppOpenFactory(Provider<TargetingManager> targetingManagerProvider,
      Provider<AdConfig> adConfigProvider,
      Provider<AdMobRevenueListener> revenueListenerProvider) {
    this.targetingManagerProvider = targetingManagerProvider;
    this.adConfigProvider = adConfigProvider;
    this.revenueListenerProvider = revenueListenerProvider;
  }

  @Override
  @Nullable
  public AdMobAppOpen get() {
    // A fresh DoubleCheck.lazy wrapper is created on every get(), so the targeting manager is
    // fetched at most once per built ad object, not once for the whole graph. Arguments run left
    // to right, so the config provider is called before the listener provider.
    return provideAdMobAppOpen(DoubleCheck.lazy(targetingManagerProvider), adConfigProvider.get(), revenueListenerProvider.get());
  }

  public static AdModule_ProvideAdMobAppOpenFactory create(Provider<TargetingManager> targetingManagerProvider,
      Provider<AdConfig> adConfigProvider,
      Provider<AdMobRevenueListener> revenueListenerProvider) {
    return new AdModule_ProvideAdMobAppOpenFactory(targetingManagerProvider, adConfigProvider, revenueListenerProvider);
  }

  // Unlike the AdConfig provision, no null check is applied here, so a null from the module
  // reaches callers of get() unchanged.
  @Nullable
  public static AdMobAppOpen provideAdMobAppOpen(Lazy<TargetingManager> targetingManager,
      AdConfig adConfig, AdMobRevenueListener revenueListener) {
    return AdModule.INSTANCE.provideAdMobAppOpen(targetingManager, adConfig, revenueListener);
  }
}
