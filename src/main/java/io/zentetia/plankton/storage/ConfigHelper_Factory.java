/*
 * Creates a ConfigHelper from a Context taken from its provider. get() fetches the Context on each
 * call and builds a new helper every time. newInstance lets a caller pass a Context directly.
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
public final class ConfigHelper_Factory implements Factory<ConfigHelper> {
  private final Provider<Context> contextProvider;

  public ConfigHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ConfigHelper get() {
    // No caching happens here, so two get() calls return two distinct ConfigHelper objects.
    return newInstance(contextProvider.get());
  }

  public static ConfigHelper_Factory create(Provider<Context> contextProvider) {
    return new ConfigHelper_Factory(contextProvider);
  }

  public static ConfigHelper newInstance(Context context) {
    return new ConfigHelper(context);
  }
}
