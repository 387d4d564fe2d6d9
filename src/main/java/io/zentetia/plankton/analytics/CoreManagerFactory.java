package io.zentetia.plankton.analytics;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import io.zentetia.plankton.analytics.providers.AppMetricaTracker;
import io.zentetia.plankton.analytics.providers.AppsFlyerTracker;
import io.zentetia.plankton.analytics.providers.FirebaseAnalyticsProvider;
import io.zentetia.plankton.analytics.providers.TenjinTracker;

import javax.inject.Provider;

/**
 * Dagger factory for Analytics. Field names such as configProvider and storeProvider do not
 * describe their types; the generic types are the reliable guide.
 */
@DaggerGenerated
public final class CoreManagerFactory implements Factory<Analytics> {
  private final Provider<FirebaseAnalyticsProvider> engineProvider;

  private final Provider<AnalyticsHelper> coreServiceProvider;

  private final Provider<AppMetricaTracker> configProvider;

  private final Provider<TenjinTracker> cacheProvider;

  private final Provider<AppsFlyerTracker> storeProvider;

  public CoreManagerFactory(final Provider<FirebaseAnalyticsProvider> engineProvider,
      final Provider<AnalyticsHelper> coreServiceProvider,
      final Provider<AppMetricaTracker> configProvider, final Provider<TenjinTracker> cacheProvider,
      final Provider<AppsFlyerTracker> storeProvider) {
    this.engineProvider = engineProvider;
    this.coreServiceProvider = coreServiceProvider;
    this.configProvider = configProvider;
    this.cacheProvider = cacheProvider;
    this.storeProvider = storeProvider;
  }

  /**
   * Argument order follows the Analytics constructor: Firebase, helper, AppMetrica, Tenjin,
   * AppsFlyer.
   */
  public static Analytics newInstance(final Lazy<FirebaseAnalyticsProvider> firebaseAnalyticsHandler,
      final AnalyticsHelper analyticsHelper, final Lazy<AppMetricaTracker> appMetricaClient,
      final Lazy<TenjinTracker> tenjinTracker, final Lazy<AppsFlyerTracker> appsFlyerStore) {
    return new Analytics(firebaseAnalyticsHandler, analyticsHelper, appMetricaClient, tenjinTracker, appsFlyerStore);
  }

  public static CoreManagerFactory create(final Provider<FirebaseAnalyticsProvider> engineProvider,
      final Provider<AnalyticsHelper> coreServiceProvider,
      final Provider<AppMetricaTracker> configProvider, final Provider<TenjinTracker> cacheProvider,
      final Provider<AppsFlyerTracker> storeProvider) {
    return new CoreManagerFactory(engineProvider, coreServiceProvider, configProvider, cacheProvider, storeProvider);
  }

  @Override
  public Analytics get() {
    // Only AnalyticsHelper is resolved eagerly; the four trackers are lazy, so building Analytics
    // does not start any tracker until it is first used.
    return newInstance(DoubleCheck.lazy(engineProvider), coreServiceProvider.get(), DoubleCheck.lazy(configProvider), DoubleCheck.lazy(cacheProvider), DoubleCheck.lazy(storeProvider));
  }
}
