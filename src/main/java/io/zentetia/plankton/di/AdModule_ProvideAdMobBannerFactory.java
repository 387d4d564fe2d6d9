/*
 * Builds an AdMobBanner from a targeting manager, an AdConfig and an AdMobRevenueListener, each
 * taken from its own provider. It passes them to AdModule.INSTANCE.provideAdMobBanner. The
 * targeting manager is wrapped as a Lazy so its provider runs only when the module's code first
 * calls get() on it. The other two are fetched eagerly.
 */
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
  private final Provider<TargetingManager> targetingManagerProvider;

  private final Provider<AdConfig> adConfigProvider;

  private final Provider<AdMobRevenueListener> revenueListenerProvider;

  public AdModule_ProvideAdMobBannerFactory(Provider<TargetingManager> targetingManagerProvider,
      Provider<AdConfig> adConfigProvider,
      Provider<AdMobRevenueListener> revenueListenerProvider) {
    this.targetingManagerProvider = targetingManagerProvider;
    this.adConfigProvider = adConfigProvider;
    this.revenueListenerProvider = revenueListenerProvider;
  }

  @Override
  @Nullable
  public AdMobBanner get() {
    // Each get() builds a new Lazy over the targeting manager provider, so its cached value is
    // scoped to this one banner. The config is fetched before the listener because Java evaluates
    // arguments left to right.
    return provideAdMobBanner(DoubleCheck.lazy(targetingManagerProvider), adConfigProvider.get(), revenueListenerProvider.get());
  }

  public static AdModule_ProvideAdMobBannerFactory create(Provider<TargetingManager> targetingManagerProvider,
      Provider<AdConfig> adConfigProvider,
      Provider<AdMobRevenueListener> revenueListenerProvider) {
    return new AdModule_ProvideAdMobBannerFactory(targetingManagerProvider, adConfigProvider, revenueListenerProvider);
  }

  // The result may be null and is returned without the not-null check used for AdConfig, so
  // callers must handle null.
  @Nullable
  public static AdMobBanner provideAdMobBanner(Lazy<TargetingManager> targetingManager, AdConfig adConfig,
      AdMobRevenueListener revenueListener) {
    return AdModule.INSTANCE.provideAdMobBanner(targetingManager, adConfig, revenueListener);
  }
}
