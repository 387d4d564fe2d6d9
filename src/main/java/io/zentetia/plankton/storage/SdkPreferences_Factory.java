/*
 * Creates an SdkPreferences store around the SharedPreferences obtained from its provider. That
 * value is the output of PreferencesProvider. The store is in turn consumed by
 * DeviceInfoHelper_Factory and InstallTrackerManager_Factory.
 */
package io.zentetia.plankton.storage;

import android.content.SharedPreferences;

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
public final class SdkPreferences_Factory implements Factory<SdkPreferences> {
  private final Provider<SharedPreferences> preferencesProvider;

  public SdkPreferences_Factory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SdkPreferences get() {
    // Each get() fetches the SharedPreferences again and wraps it in a new SdkPreferences, with no
    // caching in this factory.
    return newInstance(preferencesProvider.get());
  }

  public static SdkPreferences_Factory create(Provider<SharedPreferences> preferencesProvider) {
    return new SdkPreferences_Factory(preferencesProvider);
  }

  public static SdkPreferences newInstance(SharedPreferences preferences) {
    return new SdkPreferences(preferences);
  }
}
