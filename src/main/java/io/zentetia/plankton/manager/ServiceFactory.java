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
public final class ServiceFactory implements Factory<LocalLogManager> {
  private final Provider<PlanktonRemoteConfig> settingsProvider;

  private final Provider<RuntimeInfoManager> repositoryProvider;

  public ServiceFactory(Provider<PlanktonRemoteConfig> settingsProvider,
      Provider<RuntimeInfoManager> repositoryProvider) {
    this.settingsProvider = settingsProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LocalLogManager get() {
    // Order is PlanktonRemoteConfig first, then RuntimeInfoManager, matching newInstance and the
    // constructor.
    return newInstance(settingsProvider.get(), repositoryProvider.get());
  }

  public static ServiceFactory create(Provider<PlanktonRemoteConfig> settingsProvider,
      Provider<RuntimeInfoManager> repositoryProvider) {
    return new ServiceFactory(settingsProvider, repositoryProvider);
  }

  // Static constructor path. The parameter named settings is the PlanktonRemoteConfig.
  public static LocalLogManager newInstance(PlanktonRemoteConfig settings,
      RuntimeInfoManager repository) {
    return new LocalLogManager(settings, repository);
  }
}
