package io.zentetia.plankton.analytics;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import io.zentetia.plankton.manager.RuntimeInfoManager;
import io.zentetia.plankton.targeting.TargetingManager;

import javax.inject.Provider;

/**
 * Dagger factory for AnalyticsHelper; the field named settingsProvider actually supplies
 * TargetingManager.
 */
@DaggerGenerated
public final class CoreServiceFactory implements Factory<AnalyticsHelper> {
  private final Provider<TargetingManager> settingsProvider;

  private final Provider<RuntimeInfoManager> clockProvider;

  public CoreServiceFactory(final Provider<TargetingManager> settingsProvider,
      final Provider<RuntimeInfoManager> clockProvider) {
    this.settingsProvider = settingsProvider;
    this.clockProvider = clockProvider;
  }

  public static AnalyticsHelper newInstance(final Lazy<TargetingManager> targetingManager,
      final RuntimeInfoManager runtimeInfoManager) {
    return new AnalyticsHelper(targetingManager, runtimeInfoManager);
  }

  public static CoreServiceFactory create(final Provider<TargetingManager> settingsProvider,
      final Provider<RuntimeInfoManager> clockProvider) {
    return new CoreServiceFactory(settingsProvider, clockProvider);
  }

  @Override
  public AnalyticsHelper get() {
    // TargetingManager is wrapped in DoubleCheck.lazy, so it is not created until AnalyticsHelper
    // first asks for it; RuntimeInfoManager is resolved eagerly.
    return newInstance(DoubleCheck.lazy(settingsProvider), clockProvider.get());
  }
}
