/*
 * Builds an InstallTrackerManager from a NetworkManager, an Analytics instance and an
 * SdkPreferences store. All three are passed as Lazy wrappers rather than resolved values.
 * Constructing the manager therefore triggers none of those providers. Each dependency is resolved
 * only when the manager's own code first calls get() on its Lazy.
 */
package io.zentetia.plankton.manager;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import io.zentetia.plankton.analytics.Analytics;
import io.zentetia.plankton.storage.SdkPreferences;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class InstallTrackerManager_Factory implements Factory<InstallTrackerManager> {
  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<SdkPreferences> preferenceStoreProvider;

  public InstallTrackerManager_Factory(Provider<NetworkManager> networkManagerProvider,
      Provider<Analytics> analyticsProvider,
      Provider<SdkPreferences> preferenceStoreProvider) {
    this.networkManagerProvider = networkManagerProvider;
    this.analyticsProvider = analyticsProvider;
    this.preferenceStoreProvider = preferenceStoreProvider;
  }

  @Override
  public InstallTrackerManager get() {
    // Three new DoubleCheck.lazy wrappers are made on every get(). Each wrapper calls its provider
    // at most once and caches the value, so the caching lasts for the life of this one manager. A
    // second get() call yields a new manager with its own uncached wrappers.
    return newInstance(DoubleCheck.lazy(networkManagerProvider), DoubleCheck.lazy(analyticsProvider), DoubleCheck.lazy(preferenceStoreProvider));
  }

  public static InstallTrackerManager_Factory create(Provider<NetworkManager> networkManagerProvider,
      Provider<Analytics> analyticsProvider,
      Provider<SdkPreferences> preferenceStoreProvider) {
    return new InstallTrackerManager_Factory(networkManagerProvider, analyticsProvider, preferenceStoreProvider);
  }

  // newInstance always constructs a new manager directly and performs no null checks on the Lazy
  // arguments.
  public static InstallTrackerManager newInstance(Lazy<NetworkManager> networkManager,
      Lazy<Analytics> analytics, Lazy<SdkPreferences> preferenceStore) {
    return new InstallTrackerManager(networkManager, analytics, preferenceStore);
  }
}
