package io.zentetia.plankton.di.core;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import io.zentetia.plankton.di.core.network.AdMobMediationProvider;
import io.zentetia.plankton.ads.applovin.AppLovinMediationProvider;
import io.zentetia.plankton.di.core.session.IronSourceMediationProvider;
import io.zentetia.plankton.di.app.TapsellPlusMediationProvider;

import javax.inject.Provider;

/**
 * Builds MediationProviderFactory from four network providers, each passed as a Lazy so a network
 * is only constructed when first asked for.
 */
@DaggerGenerated
public final class MediationProviderFactory_Factory implements Factory<MediationProviderFactory> {
  /**
   * Despite the names, these four fields hold the AdMob, TapsellPlus, IronSource and AppLovin
   * providers, in that order.
   */
  private final Provider<AdMobMediationProvider> errorReporterProvider;

  private final Provider<TapsellPlusMediationProvider> cacheProvider;

  private final Provider<IronSourceMediationProvider> sessionStoreProvider;

  private final Provider<AppLovinMediationProvider> repositoryProvider;

  public MediationProviderFactory_Factory(Provider<AdMobMediationProvider> errorReporterProvider,
      Provider<TapsellPlusMediationProvider> cacheProvider,
      Provider<IronSourceMediationProvider> sessionStoreProvider,
      Provider<AppLovinMediationProvider> repositoryProvider) {
    this.errorReporterProvider = errorReporterProvider;
    this.cacheProvider = cacheProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MediationProviderFactory get() {
    // DoubleCheck.lazy gives each Lazy a single memoized instance, computed on first get() with
    // thread-safe double-checked locking. A fresh Lazy set is made per call, so two
    // MediationProviderFactory instances never share networks.
    return newInstance(DoubleCheck.lazy(errorReporterProvider), DoubleCheck.lazy(cacheProvider), DoubleCheck.lazy(sessionStoreProvider), DoubleCheck.lazy(repositoryProvider));
  }

  public static MediationProviderFactory_Factory create(
      Provider<AdMobMediationProvider> errorReporterProvider,
      Provider<TapsellPlusMediationProvider> cacheProvider,
      Provider<IronSourceMediationProvider> sessionStoreProvider,
      Provider<AppLovinMediationProvider> repositoryProvider) {
    return new MediationProviderFactory_Factory(errorReporterProvider, cacheProvider, sessionStoreProvider, repositoryProvider);
  }

  /**
   * Parameter order (AdMob, TapsellPlus, IronSource, AppLovin) must match the
   * MediationProviderFactory constructor; the generic types keep a swap from compiling.
   */
  public static MediationProviderFactory newInstance(Lazy<AdMobMediationProvider> errorReporter,
      Lazy<TapsellPlusMediationProvider> cache, Lazy<IronSourceMediationProvider> sessionStore,
      Lazy<AppLovinMediationProvider> repository) {
    return new MediationProviderFactory(errorReporter, cache, sessionStore, repository);
  }
}
