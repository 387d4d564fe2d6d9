/*
 * Dagger factory that builds an AppMetricaTracker from a Context and a RuntimeInfoManager. create
 * only stores the two providers. Each get() reads both providers at that moment and passes the
 * values to newInstance, which calls the constructor.
 */
package io.zentetia.plankton.analytics.providers;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import io.zentetia.plankton.manager.RuntimeInfoManager;

import javax.inject.Provider;

@DaggerGenerated
public final class AppMetricaTracker_Factory implements Factory<AppMetricaTracker> {
  private final Provider<Context> contextProvider;

  private final Provider<RuntimeInfoManager> runtimeInfoManagerProvider;

  public AppMetricaTracker_Factory(final Provider<Context> contextProvider,
      final Provider<RuntimeInfoManager> runtimeInfoManagerProvider) {
    this.contextProvider = contextProvider;
    this.runtimeInfoManagerProvider = runtimeInfoManagerProvider;
  }

  /**
   * Public and static, so code that already holds a context and runtime manager can build a
   * tracker without a provider.
   */
  public static AppMetricaTracker newInstance(final Context context,
      final RuntimeInfoManager runtimeInfoManager) {
    return new AppMetricaTracker(context, runtimeInfoManager);
  }

  public static AppMetricaTracker_Factory create(final Provider<Context> contextProvider,
      final Provider<RuntimeInfoManager> runtimeInfoManagerProvider) {
    return new AppMetricaTracker_Factory(contextProvider, runtimeInfoManagerProvider);
  }

  @Override
  public AppMetricaTracker get() {
    // Both providers are read again on every call, context first. The factory keeps no instance,
    // so two calls return two trackers.
    return newInstance(contextProvider.get(), runtimeInfoManagerProvider.get());
  }
}
