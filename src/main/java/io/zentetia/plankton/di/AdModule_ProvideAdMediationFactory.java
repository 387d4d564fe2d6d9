/*
 * Supplies a MediationManager by taking a MediationProviderFactory and an AdConfig from their
 * providers and passing both to AdModule.INSTANCE.provideAdMediation. get() asks both providers
 * again on every call. The static provideAdMediation lets a caller that already holds both values
 * skip the providers. Unlike the ad factories beside it, this one rejects a null result, so a null
 * from the module fails here and is never injected.
 */
package io.zentetia.plankton.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.zentetia.plankton.di.core.MediationManager;
import io.zentetia.plankton.di.core.MediationProviderFactory;
import io.zentetia.plankton.model.AdConfig;

import javax.inject.Provider;

@DaggerGenerated
public final class AdModule_ProvideAdMediationFactory implements Factory<MediationManager> {
  private final Provider<MediationProviderFactory> mediationProviderFactoryProvider;

  private final Provider<AdConfig> adConfigProvider;

  public AdModule_ProvideAdMediationFactory(Provider<MediationProviderFactory> mediationProviderFactoryProvider,
      Provider<AdConfig> adConfigProvider) {
    this.mediationProviderFactoryProvider = mediationProviderFactoryProvider;
    this.adConfigProvider = adConfigProvider;
  }

  @Override
  public MediationManager get() {
    // Java evaluates arguments left to right, so the factory provider is queried before the config
    // provider, and an exception from the first stops the second from running.
    return provideAdMediation(mediationProviderFactoryProvider.get(), adConfigProvider.get());
  }

  public static MediationManager provideAdMediation(MediationProviderFactory mediationProviderFactory,
      AdConfig adConfig) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, and
    // otherwise returns the value unchanged.
    return Preconditions.checkNotNullFromProvides(AdModule.INSTANCE.provideAdMediation(mediationProviderFactory, adConfig));
  }

  public static AdModule_ProvideAdMediationFactory create(Provider<MediationProviderFactory> mediationProviderFactoryProvider,
      Provider<AdConfig> adConfigProvider) {
    return new AdModule_ProvideAdMediationFactory(mediationProviderFactoryProvider, adConfigProvider);
  }
}
