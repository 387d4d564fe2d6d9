/*
 * Supplies AdMobRevenueListener instances. Each is constructed around the Analytics object that
 * the stored provider returns at get() time, so every get() call builds a new listener.
 */
package io.zentetia.plankton.di.core.network;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import io.zentetia.plankton.analytics.Analytics;

import javax.inject.Provider;

@DaggerGenerated
public final class AdMobRevenueListener_Factory implements Factory<AdMobRevenueListener> {
  private final Provider<Analytics> analyticsProvider;

  public AdMobRevenueListener_Factory(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public AdMobRevenueListener get() {
    return newInstance(analyticsProvider.get());
  }

  public static AdMobRevenueListener_Factory create(Provider<Analytics> analyticsProvider) {
    return new AdMobRevenueListener_Factory(analyticsProvider);
  }

  /**
   * A direct construction path that bypasses the provider when an Analytics instance is already at
   * hand.
   */
  public static AdMobRevenueListener newInstance(Analytics analytics) {
    return new AdMobRevenueListener(analytics);
  }
}
