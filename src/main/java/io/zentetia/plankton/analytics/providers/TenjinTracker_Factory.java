/*
 * Dagger factory that builds a TenjinTracker from a Context. create stores the provider, and each
 * get() reads it and passes the context to newInstance.
 */
package io.zentetia.plankton.analytics.providers;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class TenjinTracker_Factory implements Factory<TenjinTracker> {
  private final Provider<Context> contextProvider;

  public TenjinTracker_Factory(final Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static TenjinTracker newInstance(final Context context) {
    return new TenjinTracker(context);
  }

  public static TenjinTracker_Factory create(final Provider<Context> contextProvider) {
    return new TenjinTracker_Factory(contextProvider);
  }

  @Override
  public TenjinTracker get() {
    // No instance is kept, so every call constructs a new tracker.
    return newInstance(contextProvider.get());
  }
}
