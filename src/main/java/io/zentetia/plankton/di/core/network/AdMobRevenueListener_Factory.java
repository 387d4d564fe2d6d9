package io.zentetia.plankton.di.core.network;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import io.zentetia.plankton.analytics.Analytics;

import javax.inject.Provider;

/**
 * Builds AdMobRevenueListener from Analytics. Each get() resolves Analytics and makes a new
 * listener.
 */
@DaggerGenerated
public final class AdMobRevenueListener_Factory implements Factory<AdMobRevenueListener> {
  private final Provider<Analytics> preferencesStoreProvider;

  public AdMobRevenueListener_Factory(Provider<Analytics> preferencesStoreProvider) {
    this.preferencesStoreProvider = preferencesStoreProvider;
  }

  @Override
  public AdMobRevenueListener get() {
    return newInstance(preferencesStoreProvider.get());
  }

  public static AdMobRevenueListener_Factory create(Provider<Analytics> preferencesStoreProvider) {
    return new AdMobRevenueListener_Factory(preferencesStoreProvider);
  }

  /**
   * Static path for components that already hold an Analytics instance.
   */
  public static AdMobRevenueListener newInstance(Analytics preferencesStore) {
    return new AdMobRevenueListener(preferencesStore);
  }
}
