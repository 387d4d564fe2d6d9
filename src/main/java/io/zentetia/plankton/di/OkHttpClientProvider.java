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
  private final Provider<HeaderInterceptor> clientConfigProvider;

  private final Provider<LoggingInterceptor> headerSourceProvider;

  public OkHttpClientProvider(Provider<HeaderInterceptor> clientConfigProvider,
      Provider<LoggingInterceptor> headerSourceProvider) {
    this.clientConfigProvider = clientConfigProvider;
    this.headerSourceProvider = headerSourceProvider;
  }

  @Override
  public OkHttpClient get() {
    // Each call builds a new client with fresh interceptors. Sharing a client requires scoping on
    // the binding.
    return provideOkHttpClient(clientConfigProvider.get(), headerSourceProvider.get());
  }

  public static OkHttpClientProvider create(
      Provider<HeaderInterceptor> clientConfigProvider,
      Provider<LoggingInterceptor> headerSourceProvider) {
    return new OkHttpClientProvider(clientConfigProvider, headerSourceProvider);
  }

  // Fails with NullPointerException if the module returns null, so Retrofit never receives a null
  // client.
  public static OkHttpClient provideOkHttpClient(HeaderInterceptor clientConfig,
      LoggingInterceptor headerSource) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideOkHttpClient(clientConfig, headerSource));
  }
}
