/*
 * Builds an AdMobRewardedInterstitial from a targeting manager, an AdConfig and an
 * AdMobRevenueListener. It passes them to AdModule.INSTANCE.provideAdMobRewardedInterstitial.
 * Unlike the plain interstitial and rewarded provisions, no Analytics dependency is passed here.
 * The targeting manager is handed over as a Lazy so its provider is called only if the module's
 * code uses it.
 */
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
  private final Provider<TargetingManager> targetingManagerProvider;

  private final Provider<AdConfig> adConfigProvider;

  private final Provider<AdMobRevenueListener> revenueListenerProvider;

  public AdModule_ProvideAdMobRewardedInterstitialFactory(Provider<TargetingManager> targetingManagerProvider,
      Provider<AdConfig> adConfigProvider,
      Provider<AdMobRevenueListener> revenueListenerProvider) {
    this.targetingManagerProvider = targetingManagerProvider;
    this.adConfigProvider = adConfigProvider;
    this.revenueListenerProvider = revenueListenerProvider;
  }

  @Override
  @Nullable
  public AdMobRewardedInterstitial get() {
    // Each get() call wraps the targeting provider in a fresh DoubleCheck.lazy, caching it per
    // built object. The config provider is called before the listener provider because arguments
    // are evaluated left to right.
    return provideAdMobRewardedInterstitial(DoubleCheck.lazy(targetingManagerProvider), adConfigProvider.get(), revenueListenerProvider.get());
  }

  public static AdModule_ProvideAdMobRewardedInterstitialFactory create(Provider<TargetingManager> targetingManagerProvider,
      Provider<AdConfig> adConfigProvider,
      Provider<AdMobRevenueListener> revenueListenerProvider) {
    return new AdModule_ProvideAdMobRewardedInterstitialFactory(targetingManagerProvider, adConfigProvider, revenueListenerProvider);
  }

  // No not-null check is applied, so a null returned by the module reaches callers unchanged.
  @Nullable
  public static AdMobRewardedInterstitial provideAdMobRewardedInterstitial(Lazy<TargetingManager> targetingManager,
      AdConfig adConfig, AdMobRevenueListener revenueListener) {
    return AdModule.INSTANCE.provideAdMobRewardedInterstitial(targetingManager, adConfig, revenueListener);
  }
}
