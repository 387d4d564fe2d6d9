package io.zentetia.plankton.di.core;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import io.zentetia.plankton.model.AdConfig;

import javax.inject.Provider;

/**
 * Builds MediationManager from a MediationProviderFactory and an AdConfig. Field names do not
 * match their types; go by the types.
 */
@DaggerGenerated
public final class MediationManager_Factory implements Factory<MediationManager> {
  private final Provider<MediationProviderFactory> serviceHubProvider;

  private final Provider<AdConfig> loggerProvider;

  public MediationManager_Factory(Provider<MediationProviderFactory> serviceHubProvider,
      Provider<AdConfig> loggerProvider) {
    this.serviceHubProvider = serviceHubProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public MediationManager get() {
    // Both providers are resolved eagerly, in argument order, on every call; nothing is cached
    // here.
    return newInstance(serviceHubProvider.get(), loggerProvider.get());
  }

  public static MediationManager_Factory create(Provider<MediationProviderFactory> serviceHubProvider,
      Provider<AdConfig> loggerProvider) {
    return new MediationManager_Factory(serviceHubProvider, loggerProvider);
  }

  /**
   * Argument order must match the MediationManager constructor: provider factory first, then
   * config.
   */
  public static MediationManager newInstance(MediationProviderFactory serviceHub,
      AdConfig logger) {
    return new MediationManager(serviceHub, logger);
  }
}
