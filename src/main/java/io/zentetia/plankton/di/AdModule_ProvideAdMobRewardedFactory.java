/*
 * Builds an AdMobRewarded ad object from a targeting manager, an AdConfig, an AdMobRevenueListener
 * and an Analytics instance, each drawn from its own provider. It passes them to
 * AdModule.INSTANCE.provideAdMobRewarded. The targeting manager is deferred behind a Lazy that
 * resolves it only on first use. The config, listener and analytics are resolved eagerly when
 * get() runs.
 */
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
  private final Provider<TargetingManager> targetingManagerProvider;

  private final Provider<AdConfig> adConfigProvider;

  private final Provider<AdMobRevenueListener> revenueListenerProvider;

  private final Provider<Analytics> analyticsProvider;

  public AdModule_ProvideAdMobRewardedFactory(Provider<TargetingManager> targetingManagerProvider,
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
  public AdMobRewarded get() {
    // A new DoubleCheck.lazy is made per get(), so the targeting manager is fetched at most once
    // for each rewarded object built. Left-to-right argument evaluation calls the config, listener
    // and analytics providers in that order.
    return provideAdMobRewarded(DoubleCheck.lazy(targetingManagerProvider), adConfigProvider.get(), revenueListenerProvider.get(), analyticsProvider.get());
  }

  public static AdModule_ProvideAdMobRewardedFactory create(Provider<TargetingManager> targetingManagerProvider,
      Provider<AdConfig> adConfigProvider,
      Provider<AdMobRevenueListener> revenueListenerProvider,
      Provider<Analytics> analyticsProvider) {
    return new AdModule_ProvideAdMobRewardedFactory(targetingManagerProvider, adConfigProvider, revenueListenerProvider, analyticsProvider);
  }

  // The result is nullable and is returned without the not-null check used for AdConfig, so
  // callers of get() must be ready for null.
  @Nullable
  public static AdMobRewarded provideAdMobRewarded(Lazy<TargetingManager> targetingManager,
      AdConfig adConfig, AdMobRevenueListener revenueListener, Analytics analytics) {
    return AdModule.INSTANCE.provideAdMobRewarded(targetingManager, adConfig, revenueListener, analytics);
  }
}
