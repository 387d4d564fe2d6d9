/*
 * Builds LocalLogManager from PlanktonRemoteConfig and RuntimeInfoManager. get() resolves both
 * from their providers on each call and passes them, remote config first, to newInstance, so every
 * call yields a new manager.
 */
package io.zentetia.plankton.manager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import io.zentetia.plankton.analytics.PlanktonRemoteConfig;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class LocalLogManager_Factory implements Factory<LocalLogManager> {
  // Kept unresolved until get(), so creating the factory does not request either dependency.
  private final Provider<PlanktonRemoteConfig> planktonRemoteConfigProvider;

  private final Provider<RuntimeInfoManager> runtimeInfoManagerProvider;

  public LocalLogManager_Factory(Provider<PlanktonRemoteConfig> planktonRemoteConfigProvider,
      Provider<RuntimeInfoManager> runtimeInfoManagerProvider) {
    this.planktonRemoteConfigProvider = planktonRemoteConfigProvider;
    this.runtimeInfoManagerProvider = runtimeInfoManagerProvider;
  }

  @Override
  public LocalLogManager get() {
    return newInstance(planktonRemoteConfigProvider.get(), runtimeInfoManagerProvider.get());
  }

  public static LocalLogManager_Factory create(Provider<PlanktonRemoteConfig> planktonRemoteConfigProvider,
      Provider<RuntimeInfoManager> runtimeInfoManagerProvider) {
    return new LocalLogManager_Factory(planktonRemoteConfigProvider, runtimeInfoManagerProvider);
  }

  // Static constructor path.
  public static LocalLogManager newInstance(PlanktonRemoteConfig planktonRemoteConfig,
      RuntimeInfoManager runtimeInfoManager) {
    // Bypasses the providers entirely; the caller owns the two objects it passes in.
    return new LocalLogManager(planktonRemoteConfig, runtimeInfoManager);
  }
}
