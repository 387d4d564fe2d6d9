/*
 * Builds NetworkManager from a RuntimeInfoManager, a Retrofit instance and a TimeManager. All
 * three are resolved in get() and passed in that order through newInstance to the constructor.
 */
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
public final class NetworkManager_Factory implements Factory<NetworkManager> {
  private final Provider<RuntimeInfoManager> runtimeInfoManagerProvider;

  // The Retrofit instance is whatever the graph binds for Retrofit; this factory takes it as it is
  // and configures nothing.
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<TimeManager> timeManagerProvider;

  public NetworkManager_Factory(Provider<RuntimeInfoManager> runtimeInfoManagerProvider,
      Provider<Retrofit> retrofitProvider, Provider<TimeManager> timeManagerProvider) {
    this.runtimeInfoManagerProvider = runtimeInfoManagerProvider;
    this.retrofitProvider = retrofitProvider;
    this.timeManagerProvider = timeManagerProvider;
  }

  @Override
  public NetworkManager get() {
    // Each call asks all three providers again and creates a new NetworkManager. Whether the three
    // objects are shared depends on how they are bound.
    return newInstance(runtimeInfoManagerProvider.get(), retrofitProvider.get(), timeManagerProvider.get());
  }

  public static NetworkManager_Factory create(Provider<RuntimeInfoManager> runtimeInfoManagerProvider,
      Provider<Retrofit> retrofitProvider, Provider<TimeManager> timeManagerProvider) {
    return new NetworkManager_Factory(runtimeInfoManagerProvider, retrofitProvider, timeManagerProvider);
  }

  public static NetworkManager newInstance(RuntimeInfoManager runtimeInfoManager, Retrofit retrofit,
      TimeManager timeManager) {
    return new NetworkManager(runtimeInfoManager, retrofit, timeManager);
  }
}
