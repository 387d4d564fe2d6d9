package io.zentetia.plankton.ads.applovin;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import io.zentetia.plankton.applovin.banner.AppLovinBanner;
import io.zentetia.plankton.ads.mediation.applovin.interstitial.AppLovinInterstitial;
import io.zentetia.plankton.applovin.rewarded.AppLovinRewardedAd;

import javax.inject.Provider;

/**
 * Builds AppLovinMediationProvider from banner, interstitial and rewarded formats. Field names do
 * not match their types.
 */
@DaggerGenerated
public final class RepositoryFactory implements Factory<AppLovinMediationProvider> {
  private final Provider<AppLovinBanner> localStoreProvider;

  private final Provider<AppLovinInterstitial> remoteStoreProvider;

  private final Provider<AppLovinRewardedAd> syncManagerProvider;

  public RepositoryFactory(Provider<AppLovinBanner> localStoreProvider,
      Provider<AppLovinInterstitial> remoteStoreProvider,
      Provider<AppLovinRewardedAd> syncManagerProvider) {
    this.localStoreProvider = localStoreProvider;
    this.remoteStoreProvider = remoteStoreProvider;
    this.syncManagerProvider = syncManagerProvider;
  }

  @Override
  public AppLovinMediationProvider get() {
    // Each format is wrapped in its own DoubleCheck Lazy, so it is built once per returned
    // provider, on first use and under a lock.
    return newInstance(DoubleCheck.lazy(localStoreProvider), DoubleCheck.lazy(remoteStoreProvider), DoubleCheck.lazy(syncManagerProvider));
  }

  public static RepositoryFactory create(Provider<AppLovinBanner> localStoreProvider,
      Provider<AppLovinInterstitial> remoteStoreProvider,
      Provider<AppLovinRewardedAd> syncManagerProvider) {
    return new RepositoryFactory(localStoreProvider, remoteStoreProvider, syncManagerProvider);
  }

  /**
   * Argument order must stay banner, interstitial, rewarded, matching the
   * AppLovinMediationProvider constructor.
   */
  public static AppLovinMediationProvider newInstance(Lazy<AppLovinBanner> localStore,
      Lazy<AppLovinInterstitial> remoteStore, Lazy<AppLovinRewardedAd> syncManager) {
    return new AppLovinMediationProvider(localStore, remoteStore, syncManager);
  }
}
