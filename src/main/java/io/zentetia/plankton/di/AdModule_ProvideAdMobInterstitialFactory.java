/*
 * Builds an AdMobInterstitial from four providers: a targeting manager, an AdConfig, an
 * AdMobRevenueListener and an Analytics instance. It forwards them to
 * AdModule.INSTANCE.provideAdMobInterstitial. The targeting manager alone is deferred behind a
 * Lazy, so its provider runs only when the module's code first asks for it. The other three are
 * resolved before the module call, in argument order.
 */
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
  private final Provider<TargetingManager> targetingManagerProvider;

  private final Provider<AdConfig> adConfigProvider;

  private final Provider<AdMobRevenueListener> revenueListenerProvider;

  private final Provider<Analytics> analyticsProvider;

  public AdModule_ProvideAdMobInterstitialFactory(Provider<TargetingManager> targetingManagerProvider,
      Provider<AdConfig> adConfigProvider,
      Provider<AdMobRevenueListener> revenueListenerProvider,
      Provider<Analytics> analyticsProvider) {
    this.targetingManagerProvider = targetingManagerProvider;
    this.adConfigProvider = adConfigProvider;
    this.revenueListenerProvider = revenueListenerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  @Nullable
  public AdMobInterstitial get() {
    // Wraps the targeting provider in a new DoubleCheck.lazy on each call, so repeated get() calls
    // each get their own cached targeting lookup. The config, listener and analytics providers are
    // invoked in that order before the call.
    return provideAdMobInterstitial(DoubleCheck.lazy(targetingManagerProvider), adConfigProvider.get(), revenueListenerProvider.get(), analyticsProvider.get());
  }

  public static AdModule_ProvideAdMobInterstitialFactory create(Provider<TargetingManager> targetingManagerProvider,
      Provider<AdConfig> adConfigProvider,
      Provider<AdMobRevenueListener> revenueListenerProvider,
      Provider<Analytics> analyticsProvider) {
    return new AdModule_ProvideAdMobInterstitialFactory(targetingManagerProvider, adConfigProvider, revenueListenerProvider, analyticsProvider);
  }

  // No null check wraps this call, so a null interstitial from the module passes straight through
  // to get() and then to its callers.
  @Nullable
  public static AdMobInterstitial provideAdMobInterstitial(Lazy<TargetingManager> targetingManager,
      AdConfig adConfig, AdMobRevenueListener revenueListener, Analytics analytics) {
    return AdModule.INSTANCE.provideAdMobInterstitial(targetingManager, adConfig, revenueListener, analytics);
  }
}
