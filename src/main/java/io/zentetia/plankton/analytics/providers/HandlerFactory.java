package io.zentetia.plankton.analytics.providers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import io.zentetia.plankton.analytics.AnalyticsHelper;

import javax.inject.Provider;

/**
 * Dagger factory for FirebaseAnalyticsProvider.
 */
@DaggerGenerated
public final class HandlerFactory implements Factory<FirebaseAnalyticsProvider> {
  private final Provider<AnalyticsHelper> coreProvider;

  public HandlerFactory(final Provider<AnalyticsHelper> coreProvider) {
    this.coreProvider = coreProvider;
  }

  public static FirebaseAnalyticsProvider newInstance(final AnalyticsHelper analyticsHelper) {
    return new FirebaseAnalyticsProvider(analyticsHelper);
  }

  public static HandlerFactory create(final Provider<AnalyticsHelper> coreProvider) {
    return new HandlerFactory(coreProvider);
  }

  @Override
  public FirebaseAnalyticsProvider get() {
    // AnalyticsHelper is resolved eagerly here, so building FirebaseAnalyticsProvider also builds
    // the helper if it is not already scoped.
    return newInstance(coreProvider.get());
  }
}
