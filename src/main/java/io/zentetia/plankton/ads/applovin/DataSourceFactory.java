package io.zentetia.plankton.ads.applovin;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import io.zentetia.plankton.analytics.Analytics;

import javax.inject.Provider;

/**
 * Builds AppLovinRevenueListener from Analytics. Unscoped: every get() makes a new listener and
 * resolves Analytics again.
 */
@DaggerGenerated
public final class DataSourceFactory implements Factory<AppLovinRevenueListener> {
  private final Provider<Analytics> preferencesStoreProvider;

  public DataSourceFactory(Provider<Analytics> preferencesStoreProvider) {
    this.preferencesStoreProvider = preferencesStoreProvider;
  }

  @Override
  public AppLovinRevenueListener get() {
    return newInstance(preferencesStoreProvider.get());
  }

  public static DataSourceFactory create(Provider<Analytics> preferencesStoreProvider) {
    return new DataSourceFactory(preferencesStoreProvider);
  }

  /**
   * Static path that wraps an existing Analytics directly.
   */
  public static AppLovinRevenueListener newInstance(Analytics preferencesStore) {
    return new AppLovinRevenueListener(preferencesStore);
  }
}
