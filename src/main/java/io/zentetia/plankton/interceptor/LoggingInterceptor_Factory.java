/*
 * Creates LoggingInterceptor objects, which need no dependencies. All callers of create() share
 * one stateless factory, while get() and newInstance() construct a new interceptor each time.
 */
package io.zentetia.plankton.interceptor;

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
public final class LoggingInterceptor_Factory implements Factory<LoggingInterceptor> {
  @Override
  public LoggingInterceptor get() {
    return newInstance();
  }

  public static LoggingInterceptor_Factory create() {
    return InstanceHolder.instance();
  }

  public static LoggingInterceptor newInstance() {
    return new LoggingInterceptor();
  }

  // Holder-class idiom: INSTANCE is built when this class is first loaded, on the first instance()
  // call, and the JVM guarantees that happens once.
  public static final class InstanceHolder {
    private static final LoggingInterceptor_Factory INSTANCE = new LoggingInterceptor_Factory();

    private InstanceHolder() {
    }

    public static LoggingInterceptor_Factory instance() {
      return INSTANCE;
    }
  }
}
