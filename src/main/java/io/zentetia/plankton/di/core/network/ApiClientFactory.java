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
public final class ApiClientFactory implements Factory<AdMobRevenueListener> {
  private final Provider<Analytics> preferencesStoreProvider;

  public ApiClientFactory(Provider<Analytics> preferencesStoreProvider) {
    this.preferencesStoreProvider = preferencesStoreProvider;
  }

  @Override
  public AdMobRevenueListener get() {
    return newInstance(preferencesStoreProvider.get());
  }

  public static ApiClientFactory create(Provider<Analytics> preferencesStoreProvider) {
    return new ApiClientFactory(preferencesStoreProvider);
  }

  /**
   * Static path for components that already hold an Analytics instance.
   */
  public static AdMobRevenueListener newInstance(Analytics preferencesStore) {
    return new AdMobRevenueListener(preferencesStore);
  }
}
