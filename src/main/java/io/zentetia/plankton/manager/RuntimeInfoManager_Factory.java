/*
 * Builds RuntimeInfoManager from an Android Context, DeviceInfoHelper, SdkPreferences and
 * ConfigHelper. Each is fetched from its provider when get() runs and passed in that order through
 * newInstance to the constructor. HeaderInterceptor, LocalLogManager, NetworkManager,
 * PlanktonCoreManager and AnalyticsHelper all take the object this factory builds.
 */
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
public final class RuntimeInfoManager_Factory implements Factory<RuntimeInfoManager> {
  // Which Context this is depends on where the graph binds Context; the factory only passes it
  // through.
  private final Provider<Context> contextProvider;

  private final Provider<DeviceInfoHelper> deviceInfoHelperProvider;

  // Named preferenceStoreProvider but typed Provider<SdkPreferences>; the matching newInstance
  // parameter preferenceStore is that same SdkPreferences object.
  private final Provider<SdkPreferences> preferenceStoreProvider;

  private final Provider<ConfigHelper> configHelperProvider;

  public RuntimeInfoManager_Factory(Provider<Context> contextProvider,
      Provider<DeviceInfoHelper> deviceInfoHelperProvider,
      Provider<SdkPreferences> preferenceStoreProvider,
      Provider<ConfigHelper> configHelperProvider) {
    this.contextProvider = contextProvider;
    this.deviceInfoHelperProvider = deviceInfoHelperProvider;
    this.preferenceStoreProvider = preferenceStoreProvider;
    this.configHelperProvider = configHelperProvider;
  }

  @Override
  public RuntimeInfoManager get() {
    // Four lookups per call, and a new RuntimeInfoManager each time.
    return newInstance(contextProvider.get(), deviceInfoHelperProvider.get(), preferenceStoreProvider.get(), configHelperProvider.get());
  }

  public static RuntimeInfoManager_Factory create(Provider<Context> contextProvider,
      Provider<DeviceInfoHelper> deviceInfoHelperProvider,
      Provider<SdkPreferences> preferenceStoreProvider,
      Provider<ConfigHelper> configHelperProvider) {
    return new RuntimeInfoManager_Factory(contextProvider, deviceInfoHelperProvider, preferenceStoreProvider, configHelperProvider);
  }

  public static RuntimeInfoManager newInstance(Context context, DeviceInfoHelper deviceInfoHelper,
      SdkPreferences preferenceStore, ConfigHelper configHelper) {
    return new RuntimeInfoManager(context, deviceInfoHelper, preferenceStore, configHelper);
  }
}
