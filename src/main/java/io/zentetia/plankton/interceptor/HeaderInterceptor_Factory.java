/*
 * Builds HeaderInterceptor from a RuntimeInfoManager and a TimeManager. Both are taken from their
 * providers when get() runs and passed in that order through newInstance, so each get() gives a
 * new interceptor.
 */
package io.zentetia.plankton.interceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import io.zentetia.plankton.manager.RuntimeInfoManager;
import io.zentetia.plankton.manager.TimeManager;

import javax.inject.Provider;

/**
 * Silences unchecked, raw-type and cast warnings, plus the checks on Kotlin internal declarations
 * used from Java, for this Java class.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class HeaderInterceptor_Factory implements Factory<HeaderInterceptor> {
  private final Provider<RuntimeInfoManager> runtimeInfoManagerProvider;

  private final Provider<TimeManager> timeManagerProvider;

  public HeaderInterceptor_Factory(Provider<RuntimeInfoManager> runtimeInfoManagerProvider,
      Provider<TimeManager> timeManagerProvider) {
    this.runtimeInfoManagerProvider = runtimeInfoManagerProvider;
    this.timeManagerProvider = timeManagerProvider;
  }

  @Override
  public HeaderInterceptor get() {
    return newInstance(runtimeInfoManagerProvider.get(), timeManagerProvider.get());
  }

  public static HeaderInterceptor_Factory create(Provider<RuntimeInfoManager> runtimeInfoManagerProvider,
      Provider<TimeManager> timeManagerProvider) {
    return new HeaderInterceptor_Factory(runtimeInfoManagerProvider, timeManagerProvider);
  }

  // Constructor pass-through for callers that already hold both objects.
  public static HeaderInterceptor newInstance(RuntimeInfoManager runtimeInfoManager, TimeManager timeManager) {
    return new HeaderInterceptor(runtimeInfoManager, timeManager);
  }
}
