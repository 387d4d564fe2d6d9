/*
 * Supplies MediationManager instances for Dagger. get() pulls a MediationProviderFactory and an
 * AdConfig from the stored providers and hands both to the constructor. The factory keeps no
 * instance of its own, so each get() call constructs a new MediationManager.
 */
package io.zentetia.plankton.di.core;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import io.zentetia.plankton.model.AdConfig;

import javax.inject.Provider;

/**
 * Builds MediationManager from a MediationProviderFactory and an AdConfig.
 */
@DaggerGenerated
public final class MediationManager_Factory implements Factory<MediationManager> {
  private final Provider<MediationProviderFactory> mediationProviderFactoryProvider;

  private final Provider<AdConfig> adConfigProvider;

  public MediationManager_Factory(Provider<MediationProviderFactory> mediationProviderFactoryProvider,
      Provider<AdConfig> adConfigProvider) {
    this.mediationProviderFactoryProvider = mediationProviderFactoryProvider;
    this.adConfigProvider = adConfigProvider;
  }

  @Override
  public MediationManager get() {
    return newInstance(mediationProviderFactoryProvider.get(), adConfigProvider.get());
  }

  public static MediationManager_Factory create(Provider<MediationProviderFactory> mediationProviderFactoryProvider,
      Provider<AdConfig> adConfigProvider) {
    return new MediationManager_Factory(mediationProviderFactoryProvider, adConfigProvider);
  }

  /**
   * newInstance skips the providers, so a caller that already holds both dependencies can build a
   * manager directly; the argument order matches the constructor.
   */
  public static MediationManager newInstance(MediationProviderFactory mediationProviderFactory,
      AdConfig adConfig) {
    return new MediationManager(mediationProviderFactory, adConfig);
  }
}
