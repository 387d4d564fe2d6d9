package io.zentetia.plankton.injection.hilt;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

/**
 * Stateless factory; every get() returns a new PlanktonPlayServices, so no instance is shared
 * unless a component scopes it.
 */
@DaggerGenerated
public final class PlayServicesHelperFactory implements Factory<PlanktonPlayServices> {
  @Override
  public PlanktonPlayServices get() {
    return provideHelper();
  }

  public static PlayServicesHelperFactory getInstance() {
    return SingletonHolder.getInstance();
  }

  public static PlanktonPlayServices provideHelper() {
    return new PlanktonPlayServices();
  }

  /** Holds the shared factory instance, created on first access. */
  public static final class SingletonHolder {
    /**
     * Class-initialization holder: the JVM creates INSTANCE once, on first getInstance call,
     * without explicit locking.
     */
    private static final PlayServicesHelperFactory INSTANCE = new PlayServicesHelperFactory();

    private SingletonHolder() {
    }

    public static PlayServicesHelperFactory getInstance() {
      return INSTANCE;
    }
  }
}
