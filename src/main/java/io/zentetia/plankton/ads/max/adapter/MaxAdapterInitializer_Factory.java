/*
 * Builds MaxAdapterInitializer: each get() asks the Analytics provider for an instance and builds
 * a new initializer around it via newInstance.
 */
package io.zentetia.plankton.ads.max.adapter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import io.zentetia.plankton.analytics.Analytics;

import javax.inject.Provider;

@DaggerGenerated
public final class MaxAdapterInitializer_Factory implements Factory<MaxAdapterInitializer> {
  /**
   * Left unresolved until get() runs.
   */
  private final Provider<Analytics> analyticsProvider;

  public MaxAdapterInitializer_Factory(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public MaxAdapterInitializer get() {
    return newInstance(analyticsProvider.get());
  }

  public static MaxAdapterInitializer_Factory create(Provider<Analytics> analyticsProvider) {
    return new MaxAdapterInitializer_Factory(analyticsProvider);
  }

  /**
   * Skips the provider, so the caller supplies the Analytics object itself.
   */
  public static MaxAdapterInitializer newInstance(Analytics analytics) {
    return new MaxAdapterInitializer(analytics);
  }
}
