/*
 * Builds AppLovinRevenueListener: get() pulls an Analytics instance from its provider and passes
 * it through newInstance to the constructor, giving a new listener on every call.
 */
package io.zentetia.plankton.ads.applovin;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import io.zentetia.plankton.analytics.Analytics;

import javax.inject.Provider;

@DaggerGenerated
public final class AppLovinRevenueListener_Factory implements Factory<AppLovinRevenueListener> {
  /**
   * Resolved only inside get(), not when the factory is made.
   */
  private final Provider<Analytics> analyticsProvider;

  public AppLovinRevenueListener_Factory(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public AppLovinRevenueListener get() {
    return newInstance(analyticsProvider.get());
  }

  public static AppLovinRevenueListener_Factory create(Provider<Analytics> analyticsProvider) {
    return new AppLovinRevenueListener_Factory(analyticsProvider);
  }

  /**
   * Construction path for callers that already hold an Analytics instance.
   */
  public static AppLovinRevenueListener newInstance(Analytics analytics) {
    return new AppLovinRevenueListener(analytics);
  }
}
