package io.zentetia.plankton.manager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ApiServiceFactory implements Factory<NetworkManager> {
  private final Provider<RuntimeInfoManager> repositoryProvider;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<TimeManager> mapperProvider;

  public ApiServiceFactory(Provider<RuntimeInfoManager> repositoryProvider,
      Provider<Retrofit> retrofitProvider, Provider<TimeManager> mapperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.retrofitProvider = retrofitProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public NetworkManager get() {
    // Retrofit is resolved here, which in turn builds the OkHttpClient and its interceptors.
    // Creating a NetworkManager therefore pulls in the full HTTP stack.
    return newInstance(repositoryProvider.get(), retrofitProvider.get(), mapperProvider.get());
  }

  public static ApiServiceFactory create(Provider<RuntimeInfoManager> repositoryProvider,
      Provider<Retrofit> retrofitProvider, Provider<TimeManager> mapperProvider) {
    return new ApiServiceFactory(repositoryProvider, retrofitProvider, mapperProvider);
  }

  // Order must match the constructor: RuntimeInfoManager, Retrofit, TimeManager.
  public static NetworkManager newInstance(RuntimeInfoManager repository, Retrofit retrofit,
      TimeManager mapper) {
    return new NetworkManager(repository, retrofit, mapper);
  }
}
