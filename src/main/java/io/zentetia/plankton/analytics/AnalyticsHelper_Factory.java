/*
 * Builds AnalyticsHelper from one lazy and one eager dependency. get() resolves RuntimeInfoManager
 * immediately but hands TargetingManager over as a Lazy, so building the helper does not itself
 * ask for a TargetingManager.
 */
package io.zentetia.plankton.analytics;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import io.zentetia.plankton.manager.RuntimeInfoManager;
import io.zentetia.plankton.targeting.TargetingManager;

import javax.inject.Provider;

/**
 * Dagger factory for AnalyticsHelper.
 */
@DaggerGenerated
public final class AnalyticsHelper_Factory implements Factory<AnalyticsHelper> {
  private final Provider<TargetingManager> targetingManagerProvider;

  private final Provider<RuntimeInfoManager> runtimeInfoManagerProvider;

  public AnalyticsHelper_Factory(final Provider<TargetingManager> targetingManagerProvider,
      final Provider<RuntimeInfoManager> runtimeInfoManagerProvider) {
    this.targetingManagerProvider = targetingManagerProvider;
    this.runtimeInfoManagerProvider = runtimeInfoManagerProvider;
  }

  /**
   * The Lazy parameter defers the TargetingManager lookup until the helper first calls Lazy.get().
   * After that, the same Lazy returns the same instance.
   */
  public static AnalyticsHelper newInstance(final Lazy<TargetingManager> targetingManager,
      final RuntimeInfoManager runtimeInfoManager) {
    return new AnalyticsHelper(targetingManager, runtimeInfoManager);
  }

  public static AnalyticsHelper_Factory create(final Provider<TargetingManager> targetingManagerProvider,
      final Provider<RuntimeInfoManager> runtimeInfoManagerProvider) {
    return new AnalyticsHelper_Factory(targetingManagerProvider, runtimeInfoManagerProvider);
  }

  @Override
  public AnalyticsHelper get() {
    // Arguments go in the order newInstance declares: the wrapped targeting provider first, then
    // the resolved RuntimeInfoManager.
    return newInstance(DoubleCheck.lazy(targetingManagerProvider), runtimeInfoManagerProvider.get());
  }
}
