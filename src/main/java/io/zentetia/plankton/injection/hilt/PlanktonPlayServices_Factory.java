/*
 * Creates PlanktonPlayServices through its no-argument constructor, so get() and newInstance()
 * each return a new object. getInstance() instead returns one shared factory held in
 * SingletonHolder. The JVM creates that factory when the holder class is first initialized, which
 * makes it lazy and thread-safe without locking.
 */
package io.zentetia.plankton.injection.hilt;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class PlanktonPlayServices_Factory implements Factory<PlanktonPlayServices> {
  @Override
  public PlanktonPlayServices get() {
    return newInstance();
  }

  public static PlanktonPlayServices_Factory getInstance() {
    return SingletonHolder.getInstance();
  }

  public static PlanktonPlayServices newInstance() {
    return new PlanktonPlayServices();
  }

  /** Holds the shared factory instance, created on first access. */
  public static final class SingletonHolder {
    private static final PlanktonPlayServices_Factory INSTANCE = new PlanktonPlayServices_Factory();

    private SingletonHolder() {
    }

    public static PlanktonPlayServices_Factory getInstance() {
      return INSTANCE;
    }
  }
}
