/*
 * Builds PlanktonCoreManager, the object that PlanktonInitProvider initializes at start-up and
 * that Plankton's entry point also exposes. get() resolves all seven dependencies at once, from
 * runtime info through ads, logging and install tracking, and passes them in constructor order
 * through newInstance. Unlike the Analytics and AppLovin factories, nothing here is wrapped in
 * Lazy, so building the core manager requests every dependency immediately.
 */
package io.zentetia.plankton.manager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import io.zentetia.plankton.ads.PlanktonAd;
import io.zentetia.plankton.analytics.Analytics;
import io.zentetia.plankton.targeting.TargetingManager;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class PlanktonCoreManager_Factory implements Factory<PlanktonCoreManager> {
  // Seven providers stored unresolved; none is called until get().
  private final Provider<RuntimeInfoManager> runtimeInfoManagerProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<TargetingManager> targetingManagerProvider;

  private final Provider<PlanktonAd> planktonAdProvider;

  private final Provider<LocalLogManager> localLogManagerProvider;

  private final Provider<InstallTrackerManager> installTrackerManagerProvider;

  public PlanktonCoreManager_Factory(Provider<RuntimeInfoManager> runtimeInfoManagerProvider,
      Provider<Analytics> analyticsProvider, Provider<NetworkManager> networkManagerProvider,
      Provider<TargetingManager> targetingManagerProvider, Provider<PlanktonAd> planktonAdProvider,
      Provider<LocalLogManager> localLogManagerProvider,
      Provider<InstallTrackerManager> installTrackerManagerProvider) {
    this.runtimeInfoManagerProvider = runtimeInfoManagerProvider;
    this.analyticsProvider = analyticsProvider;
    this.networkManagerProvider = networkManagerProvider;
    this.targetingManagerProvider = targetingManagerProvider;
    this.planktonAdProvider = planktonAdProvider;
    this.localLogManagerProvider = localLogManagerProvider;
    this.installTrackerManagerProvider = installTrackerManagerProvider;
  }

  @Override
  public PlanktonCoreManager get() {
    // A single get() calls every provider in the listed order. An exception from any one of them
    // propagates out of get(), and no PlanktonCoreManager is made.
    return newInstance(runtimeInfoManagerProvider.get(), analyticsProvider.get(), networkManagerProvider.get(), targetingManagerProvider.get(), planktonAdProvider.get(), localLogManagerProvider.get(), installTrackerManagerProvider.get());
  }

  // Only constructs the factory and resolves nothing.
  public static PlanktonCoreManager_Factory create(Provider<RuntimeInfoManager> runtimeInfoManagerProvider,
      Provider<Analytics> analyticsProvider, Provider<NetworkManager> networkManagerProvider,
      Provider<TargetingManager> targetingManagerProvider, Provider<PlanktonAd> planktonAdProvider,
      Provider<LocalLogManager> localLogManagerProvider,
      Provider<InstallTrackerManager> installTrackerManagerProvider) {
    return new PlanktonCoreManager_Factory(runtimeInfoManagerProvider, analyticsProvider, networkManagerProvider, targetingManagerProvider, planktonAdProvider, localLogManagerProvider, installTrackerManagerProvider);
  }

  // Argument order is positional and must track the PlanktonCoreManager constructor exactly.
  public static PlanktonCoreManager newInstance(RuntimeInfoManager runtimeInfoManager,
      Analytics analytics, NetworkManager networkManager, TargetingManager targetingManager, PlanktonAd planktonAd,
      LocalLogManager localLogManager, InstallTrackerManager installTrackerManager) {
    // Takes resolved objects, so a caller outside the graph must supply all seven itself.
    return new PlanktonCoreManager(runtimeInfoManager, analytics, networkManager, targetingManager, planktonAd, localLogManager, installTrackerManager);
  }
}
