package io.zentetia.plankton.manager;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import io.zentetia.plankton.storage.ConfigHelper;
import io.zentetia.plankton.storage.DeviceInfoHelper;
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
public final class StoreFactory implements Factory<RuntimeInfoManager> {
  private final Provider<Context> contextProvider;

  private final Provider<DeviceInfoHelper> sessionStoreProvider;

  private final Provider<SdkPreferences> preferenceStoreProvider;

  private final Provider<ConfigHelper> appStorageProvider;

  public StoreFactory(Provider<Context> contextProvider,
      Provider<DeviceInfoHelper> sessionStoreProvider,
      Provider<SdkPreferences> preferenceStoreProvider,
      Provider<ConfigHelper> appStorageProvider) {
    this.contextProvider = contextProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.preferenceStoreProvider = preferenceStoreProvider;
    this.appStorageProvider = appStorageProvider;
  }

  @Override
  public RuntimeInfoManager get() {
    // Every provider is read on each call. Since this factory holds no instance, any sharing of
    // RuntimeInfoManager must come from scoping elsewhere in the graph.
    return newInstance(contextProvider.get(), sessionStoreProvider.get(), preferenceStoreProvider.get(), appStorageProvider.get());
  }

  public static StoreFactory create(Provider<Context> contextProvider,
      Provider<DeviceInfoHelper> sessionStoreProvider,
      Provider<SdkPreferences> preferenceStoreProvider,
      Provider<ConfigHelper> appStorageProvider) {
    return new StoreFactory(contextProvider, sessionStoreProvider, preferenceStoreProvider, appStorageProvider);
  }

  // Order is Context, DeviceInfoHelper, SdkPreferences, ConfigHelper. Swapping the two helpers
  // would still type-check only if their types matched, which they do not.
  public static RuntimeInfoManager newInstance(Context context, DeviceInfoHelper sessionStore,
      SdkPreferences preferenceStore, ConfigHelper appStorage) {
    return new RuntimeInfoManager(context, sessionStore, preferenceStore, appStorage);
  }
}
