/*
 * Supplies an OkHttpClient to the dependency graph. On each get() call it fetches a
 * HeaderInterceptor and a LoggingInterceptor from their providers and passes them to
 * NetworkModule.INSTANCE.provideOkHttpClient. The client it yields is the input consumed by
 * RetrofitProvider.
 */
package io.zentetia.plankton.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.zentetia.plankton.interceptor.HeaderInterceptor;
import io.zentetia.plankton.interceptor.LoggingInterceptor;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class OkHttpClientProvider implements Factory<OkHttpClient> {
  private final Provider<HeaderInterceptor> headerInterceptorProvider;

  private final Provider<LoggingInterceptor> loggingInterceptorProvider;

  public OkHttpClientProvider(Provider<HeaderInterceptor> headerInterceptorProvider,
      Provider<LoggingInterceptor> loggingInterceptorProvider) {
    this.headerInterceptorProvider = headerInterceptorProvider;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // The header interceptor provider is called before the logging one because Java evaluates
    // arguments left to right. Each get() pulls fresh values from both providers.
    return provideOkHttpClient(headerInterceptorProvider.get(), loggingInterceptorProvider.get());
  }

  public static OkHttpClientProvider create(
      Provider<HeaderInterceptor> headerInterceptorProvider,
      Provider<LoggingInterceptor> loggingInterceptorProvider) {
    return new OkHttpClientProvider(headerInterceptorProvider, loggingInterceptorProvider);
  }

  public static OkHttpClient provideOkHttpClient(HeaderInterceptor headerInterceptor,
      LoggingInterceptor loggingInterceptor) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a
    // missing client fails here rather than later in RetrofitProvider.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideOkHttpClient(headerInterceptor, loggingInterceptor));
  }
}
