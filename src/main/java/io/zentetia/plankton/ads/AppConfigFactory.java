package io.zentetia.plankton.ads;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import io.zentetia.plankton.di.core.MediationManager;

import javax.inject.Provider;

/**
 * Builds PlanktonAd from a MediationManager. No scoping here, so each get() yields a new
 * PlanktonAd and asks the provider afresh.
 */
@DaggerGenerated
public final class AppConfigFactory implements Factory<PlanktonAd> {
  private final Provider<MediationManager> serviceConfigProvider;

  public AppConfigFactory(Provider<MediationManager> serviceConfigProvider) {
    this.serviceConfigProvider = serviceConfigProvider;
  }

  @Override
  public PlanktonAd get() {
    return newInstance(serviceConfigProvider.get());
  }

  public static AppConfigFactory create(Provider<MediationManager> serviceConfigProvider) {
    return new AppConfigFactory(serviceConfigProvider);
  }

  /**
   * Static entry used by generated components; it bypasses the provider and wraps the given
   * manager directly.
   */
  public static PlanktonAd newInstance(MediationManager serviceConfig) {
    return new PlanktonAd(serviceConfig);
  }
}
