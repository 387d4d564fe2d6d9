/*
 * Dagger factory for PlanktonRemoteConfig, which takes no dependencies. One shared factory serves
 * every caller of create, and each get() builds a new config.
 */
package io.zentetia.plankton.analytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class PlanktonRemoteConfig_Factory implements Factory<PlanktonRemoteConfig> {
  @Override
  public PlanktonRemoteConfig get() {
    return newInstance();
  }

  public static PlanktonRemoteConfig_Factory create() {
    return SingletonHolder.getInstance();
  }

  public static PlanktonRemoteConfig newInstance() {
    return new PlanktonRemoteConfig();
  }

  /**
   * The holder class is initialized by the JVM only on the first getInstance call, which creates
   * the shared factory exactly once.
   */
  public static final class SingletonHolder {
    private static final PlanktonRemoteConfig_Factory INSTANCE = new PlanktonRemoteConfig_Factory();

    private SingletonHolder() {
    }

    public static PlanktonRemoteConfig_Factory getInstance() {
      return INSTANCE;
    }
  }
}
