/*
 * Dagger factory that builds an AppsFlyerTracker from a Context. The constructor and create only
 * store the provider, and get() reads it when called.
 */
package io.zentetia.plankton.analytics.providers;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class AppsFlyerTracker_Factory implements Factory<AppsFlyerTracker> {
  private final Provider<Context> contextProvider;

  public AppsFlyerTracker_Factory(final Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static AppsFlyerTracker newInstance(final Context context) {
    return new AppsFlyerTracker(context);
  }

  public static AppsFlyerTracker_Factory create(final Provider<Context> contextProvider) {
    return new AppsFlyerTracker_Factory(contextProvider);
  }

  @Override
  public AppsFlyerTracker get() {
    // Nothing is cached here, so each call constructs a fresh tracker with whatever context the
    // provider gives.
    return newInstance(contextProvider.get());
  }
}
