/*
 * Dagger factory that builds a FirebaseAnalyticsProvider from an AnalyticsHelper. The static
 * newInstance builds one directly from a helper already in hand. get() first pulls the helper from
 * the stored provider and then takes the same path.
 */
package io.zentetia.plankton.analytics.providers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import io.zentetia.plankton.analytics.AnalyticsHelper;

import javax.inject.Provider;

@DaggerGenerated
public final class FirebaseAnalyticsProvider_Factory implements Factory<FirebaseAnalyticsProvider> {
  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  public FirebaseAnalyticsProvider_Factory(final Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  public static FirebaseAnalyticsProvider newInstance(final AnalyticsHelper analyticsHelper) {
    return new FirebaseAnalyticsProvider(analyticsHelper);
  }

  public static FirebaseAnalyticsProvider_Factory create(final Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new FirebaseAnalyticsProvider_Factory(analyticsHelperProvider);
  }

  @Override
  public FirebaseAnalyticsProvider get() {
    // The helper is fetched at call time. Whether two providers share one helper depends on how
    // the helper binding is scoped, not on this factory.
    return newInstance(analyticsHelperProvider.get());
  }
}
