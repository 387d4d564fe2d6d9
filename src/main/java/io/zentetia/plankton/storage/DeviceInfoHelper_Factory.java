/*
 * Creates a DeviceInfoHelper from a Context and an SdkPreferences store, both taken from
 * providers. The store comes from the SdkPreferences binding that SdkPreferences_Factory builds.
 */
package io.zentetia.plankton.storage;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DeviceInfoHelper_Factory implements Factory<DeviceInfoHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<SdkPreferences> storeProvider;

  public DeviceInfoHelper_Factory(Provider<Context> contextProvider,
      Provider<SdkPreferences> storeProvider) {
    this.contextProvider = contextProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public DeviceInfoHelper get() {
    // The Context provider is called before the store provider. Each get() constructs a new
    // DeviceInfoHelper without caching either dependency.
    return newInstance(contextProvider.get(), storeProvider.get());
  }

  public static DeviceInfoHelper_Factory create(Provider<Context> contextProvider,
      Provider<SdkPreferences> storeProvider) {
    return new DeviceInfoHelper_Factory(contextProvider, storeProvider);
  }

  // Both arguments are passed straight to the constructor with no null checks.
  public static DeviceInfoHelper newInstance(Context context, SdkPreferences store) {
    return new DeviceInfoHelper(context, store);
  }
}
