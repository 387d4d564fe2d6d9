/*
 * Builds Analytics from one eagerly resolved AnalyticsHelper and four trackers wrapped in Lazy:
 * Firebase, AppMetrica, Tenjin and AppsFlyer. get() is the normal entry, and the constructor and
 * create only store the providers. newInstance calls the Analytics constructor with the arguments
 * in the same order. A tracker only comes into being when Analytics first calls get() on its Lazy.
 */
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
 * Dagger factory for Analytics.
 */
@DaggerGenerated
public final class Analytics_Factory implements Factory<Analytics> {
  /**
   * Holds a provider of FirebaseAnalyticsProvider; get() wraps it in a Lazy, so no
   * FirebaseAnalyticsProvider is requested until Analytics asks for one.
   */
  private final Provider<FirebaseAnalyticsProvider> firebaseAnalyticsProvider;

  /**
   * The only dependency resolved at once; get() calls this provider on every build.
   */
  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<AppMetricaTracker> appMetricaTrackerProvider;

  private final Provider<TenjinTracker> tenjinTrackerProvider;

  private final Provider<AppsFlyerTracker> appsFlyerTrackerProvider;

  public Analytics_Factory(final Provider<FirebaseAnalyticsProvider> firebaseAnalyticsProvider,
      final Provider<AnalyticsHelper> analyticsHelperProvider,
      final Provider<AppMetricaTracker> appMetricaTrackerProvider, final Provider<TenjinTracker> tenjinTrackerProvider,
      final Provider<AppsFlyerTracker> appsFlyerTrackerProvider) {
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.appMetricaTrackerProvider = appMetricaTrackerProvider;
    this.tenjinTrackerProvider = tenjinTrackerProvider;
    this.appsFlyerTrackerProvider = appsFlyerTrackerProvider;
  }

  public static Analytics newInstance(final Lazy<FirebaseAnalyticsProvider> firebaseAnalytics,
      final AnalyticsHelper analyticsHelper, final Lazy<AppMetricaTracker> appMetricaTracker,
      final Lazy<TenjinTracker> tenjinTracker, final Lazy<AppsFlyerTracker> appsFlyerTracker) {
    return new Analytics(firebaseAnalytics, analyticsHelper, appMetricaTracker, tenjinTracker, appsFlyerTracker);
  }

  public static Analytics_Factory create(final Provider<FirebaseAnalyticsProvider> firebaseAnalyticsProvider,
      final Provider<AnalyticsHelper> analyticsHelperProvider,
      final Provider<AppMetricaTracker> appMetricaTrackerProvider, final Provider<TenjinTracker> tenjinTrackerProvider,
      final Provider<AppsFlyerTracker> appsFlyerTrackerProvider) {
    return new Analytics_Factory(firebaseAnalyticsProvider, analyticsHelperProvider, appMetricaTrackerProvider, tenjinTrackerProvider, appsFlyerTrackerProvider);
  }

  @Override
  public Analytics get() {
    // Each call creates four new Lazy wrappers, so the cached tracker inside a Lazy belongs to
    // that one Analytics object. Whether two Analytics objects share a tracker depends on how the
    // tracker providers are bound.
    return newInstance(DoubleCheck.lazy(firebaseAnalyticsProvider), analyticsHelperProvider.get(), DoubleCheck.lazy(appMetricaTrackerProvider), DoubleCheck.lazy(tenjinTrackerProvider), DoubleCheck.lazy(appsFlyerTrackerProvider));
  }
}
