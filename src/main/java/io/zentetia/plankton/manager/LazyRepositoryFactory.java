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
public final class LazyRepositoryFactory implements Factory<InstallTrackerManager> {
  private final Provider<NetworkManager> apiClientProvider;

  private final Provider<Analytics> coreConfigProvider;

  private final Provider<SdkPreferences> preferenceStoreProvider;

  public LazyRepositoryFactory(Provider<NetworkManager> apiClientProvider,
      Provider<Analytics> coreConfigProvider,
      Provider<SdkPreferences> preferenceStoreProvider) {
    this.apiClientProvider = apiClientProvider;
    this.coreConfigProvider = coreConfigProvider;
    this.preferenceStoreProvider = preferenceStoreProvider;
  }

  @Override
  public InstallTrackerManager get() {
    // DoubleCheck.lazy memoizes: each Lazy calls its provider at most once and then returns the
    // same object on later get() calls. It also breaks construction-time cycles, such as with
    // PlanktonCoreManager, which itself needs this manager.
    return newInstance(DoubleCheck.lazy(apiClientProvider), DoubleCheck.lazy(coreConfigProvider), DoubleCheck.lazy(preferenceStoreProvider));
  }

  public static LazyRepositoryFactory create(Provider<NetworkManager> apiClientProvider,
      Provider<Analytics> coreConfigProvider,
      Provider<SdkPreferences> preferenceStoreProvider) {
    return new LazyRepositoryFactory(apiClientProvider, coreConfigProvider, preferenceStoreProvider);
  }

  // Takes Lazy wrappers, so callers outside the graph must supply Lazy values, not plain
  // instances.
  public static InstallTrackerManager newInstance(Lazy<NetworkManager> apiClient,
      Lazy<Analytics> coreConfig, Lazy<SdkPreferences> preferenceStore) {
    return new InstallTrackerManager(apiClient, coreConfig, preferenceStore);
  }
}
