package io.zentetia.plankton.ads.max.adapter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import io.zentetia.plankton.analytics.Analytics;

import javax.inject.Provider;

/**
 * Builds MaxAdapterInitializer from Analytics. Unscoped: each get() makes a new initializer, so
 * the AdMob provider gets its own one.
 */
@DaggerGenerated
public final class AuthInterceptorFactory implements Factory<MaxAdapterInitializer> {
  private final Provider<Analytics> preferencesStoreProvider;

  public AuthInterceptorFactory(Provider<Analytics> preferencesStoreProvider) {
    this.preferencesStoreProvider = preferencesStoreProvider;
  }

  @Override
  public MaxAdapterInitializer get() {
    return newInstance(preferencesStoreProvider.get());
  }

  public static AuthInterceptorFactory create(Provider<Analytics> preferencesStoreProvider) {
    return new AuthInterceptorFactory(preferencesStoreProvider);
  }

  /**
   * Static path that wraps the given Analytics without a provider.
   */
  public static MaxAdapterInitializer newInstance(Analytics preferencesStore) {
    return new MaxAdapterInitializer(preferencesStore);
  }
}
