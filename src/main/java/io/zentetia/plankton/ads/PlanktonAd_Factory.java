/*
 * Builds PlanktonAd for the injection graph: get() takes a MediationManager from its provider and
 * hands it to newInstance, which calls the constructor, so every get() returns a new PlanktonAd.
 */
package io.zentetia.plankton.ads;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import io.zentetia.plankton.di.core.MediationManager;

import javax.inject.Provider;

@DaggerGenerated
public final class PlanktonAd_Factory implements Factory<PlanktonAd> {
  private final Provider<MediationManager> mediationManagerProvider;

  public PlanktonAd_Factory(Provider<MediationManager> mediationManagerProvider) {
    this.mediationManagerProvider = mediationManagerProvider;
  }

  @Override
  public PlanktonAd get() {
    return newInstance(mediationManagerProvider.get());
  }

  public static PlanktonAd_Factory create(Provider<MediationManager> mediationManagerProvider) {
    return new PlanktonAd_Factory(mediationManagerProvider);
  }

  /**
   * Direct path for callers that already hold a MediationManager and need no provider.
   */
  public static PlanktonAd newInstance(MediationManager mediationManager) {
    return new PlanktonAd(mediationManager);
  }
}
