package io.zentetia.plankton.analytics.providers;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import io.zentetia.plankton.manager.RuntimeInfoManager;

import javax.inject.Provider;

/**
 * Dagger factory for AppMetricaTracker, which needs a Context and a RuntimeInfoManager.
 */
@DaggerGenerated
public final class ClientFactory implements Factory<AppMetricaTracker> {
  private final Provider<Context> contextProvider;

  private final Provider<RuntimeInfoManager> clockProvider;

  public ClientFactory(final Provider<Context> contextProvider,
      final Provider<RuntimeInfoManager> clockProvider) {
    this.contextProvider = contextProvider;
    this.clockProvider = clockProvider;
  }

  public static AppMetricaTracker newInstance(final Context context,
      final RuntimeInfoManager runtimeInfoManager) {
    return new AppMetricaTracker(context, runtimeInfoManager);
  }

  public static ClientFactory create(final Provider<Context> contextProvider,
      final Provider<RuntimeInfoManager> clockProvider) {
    return new ClientFactory(contextProvider, clockProvider);
  }

  @Override
  public AppMetricaTracker get() {
    // Both dependencies are resolved on every call, and each call yields a new AppMetricaTracker.
    return newInstance(contextProvider.get(), clockProvider.get());
  }
}
