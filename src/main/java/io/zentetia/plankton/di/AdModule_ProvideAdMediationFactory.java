package io.zentetia.plankton.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.zentetia.plankton.di.core.MediationManager;
import io.zentetia.plankton.di.core.MediationProviderFactory;
import io.zentetia.plankton.model.AdConfig;

import javax.inject.Provider;

/**
 * Factory for the MediationManager binding; unlike the ad factories this binding is non-null and
 * is enforced at runtime.
 */
@DaggerGenerated
public final class AdModule_ProvideAdMediationFactory implements Factory<MediationManager> {
  private final Provider<MediationProviderFactory> dependencyProvider;

  private final Provider<AdConfig> moduleProvider;

  public AdModule_ProvideAdMediationFactory(Provider<MediationProviderFactory> dependencyProvider,
      Provider<AdConfig> moduleProvider) {
    this.dependencyProvider = dependencyProvider;
    this.moduleProvider = moduleProvider;
  }

  @Override
  public MediationManager get() {
    // Dependencies are fetched before the call, so a failure inside either provider surfaces here,
    // not inside AdModule.
    return provideAdMediation(dependencyProvider.get(), moduleProvider.get());
  }

  public static MediationManager provideAdMediation(MediationProviderFactory dependency,
      AdConfig module) {
    // checkNotNullFromProvides throws if AdModule returns null, because the binding is not marked
    // nullable.
    return Preconditions.checkNotNullFromProvides(AdModule.INSTANCE.provideAdMediation(dependency, module));
  }

  public static AdModule_ProvideAdMediationFactory create(Provider<MediationProviderFactory> dependencyProvider,
      Provider<AdConfig> moduleProvider) {
    return new AdModule_ProvideAdMediationFactory(dependencyProvider, moduleProvider);
  }
}
