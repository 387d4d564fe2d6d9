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
public final class RepositoryFactory implements Factory<PlanktonCoreManager> {
  private final Provider<RuntimeInfoManager> repositoryProvider;

  private final Provider<Analytics> coreConfigProvider;

  private final Provider<NetworkManager> apiClientProvider;

  private final Provider<TargetingManager> eventBusProvider;

  private final Provider<PlanktonAd> cacheProvider;

  private final Provider<LocalLogManager> useCaseProvider;

  private final Provider<InstallTrackerManager> featureContextProvider;

  public RepositoryFactory(Provider<RuntimeInfoManager> repositoryProvider,
      Provider<Analytics> coreConfigProvider, Provider<NetworkManager> apiClientProvider,
      Provider<TargetingManager> eventBusProvider, Provider<PlanktonAd> cacheProvider,
      Provider<LocalLogManager> useCaseProvider,
      Provider<InstallTrackerManager> featureContextProvider) {
    this.repositoryProvider = repositoryProvider;
    this.coreConfigProvider = coreConfigProvider;
    this.apiClientProvider = apiClientProvider;
    this.eventBusProvider = eventBusProvider;
    this.cacheProvider = cacheProvider;
    this.useCaseProvider = useCaseProvider;
    this.featureContextProvider = featureContextProvider;
  }

  @Override
  public PlanktonCoreManager get() {
    // All seven providers are resolved eagerly here in declaration order. Any dependency whose
    // creation fails aborts construction of the manager.
    return newInstance(repositoryProvider.get(), coreConfigProvider.get(), apiClientProvider.get(), eventBusProvider.get(), cacheProvider.get(), useCaseProvider.get(), featureContextProvider.get());
  }

  public static RepositoryFactory create(Provider<RuntimeInfoManager> repositoryProvider,
      Provider<Analytics> coreConfigProvider, Provider<NetworkManager> apiClientProvider,
      Provider<TargetingManager> eventBusProvider, Provider<PlanktonAd> cacheProvider,
      Provider<LocalLogManager> useCaseProvider,
      Provider<InstallTrackerManager> featureContextProvider) {
    return new RepositoryFactory(repositoryProvider, coreConfigProvider, apiClientProvider, eventBusProvider, cacheProvider, useCaseProvider, featureContextProvider);
  }

  // Argument order is positional and must track the PlanktonCoreManager constructor exactly.
  // Several share no type with their parameter name, so reordering by name would break.
  public static PlanktonCoreManager newInstance(RuntimeInfoManager repository,
      Analytics coreConfig, NetworkManager apiClient, TargetingManager eventBus, PlanktonAd cache,
      LocalLogManager useCase, InstallTrackerManager featureContext) {
    return new PlanktonCoreManager(repository, coreConfig, apiClient, eventBus, cache, useCase, featureContext);
  }
}
