/*
 * Creates TimeManager objects, which take no constructor dependencies. create() returns one shared
 * factory, while get() and newInstance() build a new TimeManager on every call.
 */
package io.zentetia.plankton.manager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class TimeManager_Factory implements Factory<TimeManager> {
  @Override
  public TimeManager get() {
    return newInstance();
  }

  public static TimeManager_Factory create() {
    return InstanceHolder.instance();
  }

  public static TimeManager newInstance() {
    return new TimeManager();
  }

  // The shared factory is created when this holder class is first loaded, which the JVM performs
  // once.
  public static final class InstanceHolder {
    private static final TimeManager_Factory INSTANCE = new TimeManager_Factory();

    private InstanceHolder() {
    }

    public static TimeManager_Factory instance() {
      return INSTANCE;
    }
  }
}
