package io.zentetia.plankton.interceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import io.zentetia.plankton.manager.RuntimeInfoManager;
import io.zentetia.plankton.manager.TimeManager;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ClientConfigFactory implements Factory<HeaderInterceptor> {
  private final Provider<RuntimeInfoManager> repositoryProvider;

  private final Provider<TimeManager> mapperProvider;

  public ClientConfigFactory(Provider<RuntimeInfoManager> repositoryProvider,
      Provider<TimeManager> mapperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public HeaderInterceptor get() {
    // A new interceptor is made per call. OkHttpClientProvider pulls one each time it builds a
    // client.
    return newInstance(repositoryProvider.get(), mapperProvider.get());
  }

  public static ClientConfigFactory create(Provider<RuntimeInfoManager> repositoryProvider,
      Provider<TimeManager> mapperProvider) {
    return new ClientConfigFactory(repositoryProvider, mapperProvider);
  }

  // Parameter order must match the HeaderInterceptor constructor: RuntimeInfoManager, then
  // TimeManager.
  public static HeaderInterceptor newInstance(RuntimeInfoManager repository, TimeManager mapper) {
    return new HeaderInterceptor(repository, mapper);
  }
}
