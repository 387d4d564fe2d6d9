/*
 * Supplies MediationProviderFactory instances whose four ad network providers are handed over as
 * Lazy wrappers, not as built objects. get() wraps each stored Provider with DoubleCheck.lazy, so
 * no network provider is created until the returned factory first calls get() on its Lazy, and
 * that first result is reused afterwards. The constructor and create() only store the providers,
 * so nothing is resolved while the graph is being wired.
 */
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

@DaggerGenerated
public final class MediationProviderFactory_Factory implements Factory<MediationProviderFactory> {
  private final Provider<AdMobMediationProvider> adMobMediationProviderProvider;

  private final Provider<TapsellPlusMediationProvider> tapsellPlusMediationProviderProvider;

  private final Provider<IronSourceMediationProvider> ironSourceMediationProviderProvider;

  private final Provider<AppLovinMediationProvider> appLovinMediationProviderProvider;

  public MediationProviderFactory_Factory(Provider<AdMobMediationProvider> adMobMediationProviderProvider,
      Provider<TapsellPlusMediationProvider> tapsellPlusMediationProviderProvider,
      Provider<IronSourceMediationProvider> ironSourceMediationProviderProvider,
      Provider<AppLovinMediationProvider> appLovinMediationProviderProvider) {
    this.adMobMediationProviderProvider = adMobMediationProviderProvider;
    this.tapsellPlusMediationProviderProvider = tapsellPlusMediationProviderProvider;
    this.ironSourceMediationProviderProvider = ironSourceMediationProviderProvider;
    this.appLovinMediationProviderProvider = appLovinMediationProviderProvider;
  }

  @Override
  public MediationProviderFactory get() {
    // Each call makes four fresh Lazy wrappers, so memoization holds only within one returned
    // MediationProviderFactory. A second get() starts with unresolved wrappers again and resolves
    // its own network providers through the underlying Provider.
    return newInstance(DoubleCheck.lazy(adMobMediationProviderProvider), DoubleCheck.lazy(tapsellPlusMediationProviderProvider), DoubleCheck.lazy(ironSourceMediationProviderProvider), DoubleCheck.lazy(appLovinMediationProviderProvider));
  }

  public static MediationProviderFactory_Factory create(
      Provider<AdMobMediationProvider> adMobMediationProviderProvider,
      Provider<TapsellPlusMediationProvider> tapsellPlusMediationProviderProvider,
      Provider<IronSourceMediationProvider> ironSourceMediationProviderProvider,
      Provider<AppLovinMediationProvider> appLovinMediationProviderProvider) {
    return new MediationProviderFactory_Factory(adMobMediationProviderProvider, tapsellPlusMediationProviderProvider, ironSourceMediationProviderProvider, appLovinMediationProviderProvider);
  }

  /**
   * Each argument has a distinct Lazy type, so a swapped order fails to compile instead of
   * miswiring the providers; the order follows the constructor.
   */
  public static MediationProviderFactory newInstance(Lazy<AdMobMediationProvider> adMobProvider,
      Lazy<TapsellPlusMediationProvider> tapsellPlusProvider, Lazy<IronSourceMediationProvider> ironSourceProvider,
      Lazy<AppLovinMediationProvider> appLovinProvider) {
    return new MediationProviderFactory(adMobProvider, tapsellPlusProvider, ironSourceProvider, appLovinProvider);
  }
}
