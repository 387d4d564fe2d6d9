package io.zentetia.plankton.di.core.network;

import android.content.Context;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import io.zentetia.plankton.admob.appopen.AdMobAppOpen;
import io.zentetia.plankton.admob.banner.AdMobBanner;
import io.zentetia.plankton.ads.admob.interstitial.AdMobInterstitial;
import io.zentetia.plankton.ads.max.adapter.MaxAdapterInitializer;
import io.zentetia.plankton.ads.admob.rewarded.AdMobRewarded;
import io.zentetia.plankton.ads.admob.rewarded2.AdMobRewardedInterstitial;

import javax.inject.Provider;

/**
 * Builds AdMobMediationProvider. Context and MaxAdapterInitializer are resolved at once; the five
 * ad formats stay Lazy until used.
 */
@DaggerGenerated
public final class AdMobMediationProvider_Factory implements Factory<AdMobMediationProvider> {
  /**
   * Field names do not describe their contents; the type parameters show what each provider
   * yields.
   */
  private final Provider<Context> contextProvider;

  private final Provider<AdMobBanner> connectionPoolProvider;

  private final Provider<AdMobInterstitial> retryPolicyProvider;

  private final Provider<AdMobRewarded> jsonParserProvider;

  private final Provider<AdMobRewardedInterstitial> dispatcherProvider;

  private final Provider<AdMobAppOpen> imageLoaderProvider;

  private final Provider<MaxAdapterInitializer> authInterceptorProvider;

  public AdMobMediationProvider_Factory(Provider<Context> contextProvider,
      Provider<AdMobBanner> connectionPoolProvider,
      Provider<AdMobInterstitial> retryPolicyProvider,
      Provider<AdMobRewarded> jsonParserProvider,
      Provider<AdMobRewardedInterstitial> dispatcherProvider,
      Provider<AdMobAppOpen> imageLoaderProvider,
      Provider<MaxAdapterInitializer> authInterceptorProvider) {
    this.contextProvider = contextProvider;
    this.connectionPoolProvider = connectionPoolProvider;
    this.retryPolicyProvider = retryPolicyProvider;
    this.jsonParserProvider = jsonParserProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.authInterceptorProvider = authInterceptorProvider;
  }

  @Override
  public AdMobMediationProvider get() {
    // The mix is deliberate: contextProvider and authInterceptorProvider are called here, so they
    // are built even if no AdMob format is ever used, while each format is memoized per returned
    // provider.
    return newInstance(contextProvider.get(), DoubleCheck.lazy(connectionPoolProvider), DoubleCheck.lazy(retryPolicyProvider), DoubleCheck.lazy(jsonParserProvider), DoubleCheck.lazy(dispatcherProvider), DoubleCheck.lazy(imageLoaderProvider), authInterceptorProvider.get());
  }

  public static AdMobMediationProvider_Factory create(Provider<Context> contextProvider,
      Provider<AdMobBanner> connectionPoolProvider,
      Provider<AdMobInterstitial> retryPolicyProvider,
      Provider<AdMobRewarded> jsonParserProvider,
      Provider<AdMobRewardedInterstitial> dispatcherProvider,
      Provider<AdMobAppOpen> imageLoaderProvider,
      Provider<MaxAdapterInitializer> authInterceptorProvider) {
    return new AdMobMediationProvider_Factory(contextProvider, connectionPoolProvider, retryPolicyProvider, jsonParserProvider, dispatcherProvider, imageLoaderProvider, authInterceptorProvider);
  }

  /**
   * Argument order must stay context, banner, interstitial, rewarded, rewarded interstitial, app
   * open, then MaxAdapterInitializer, matching the constructor.
   */
  public static AdMobMediationProvider newInstance(Context context,
      Lazy<AdMobBanner> connectionPool, Lazy<AdMobInterstitial> retryPolicy,
      Lazy<AdMobRewarded> jsonParser, Lazy<AdMobRewardedInterstitial> dispatcher,
      Lazy<AdMobAppOpen> imageLoader, MaxAdapterInitializer authInterceptor) {
    return new AdMobMediationProvider(context, connectionPool, retryPolicy, jsonParser, dispatcher, imageLoader, authInterceptor);
  }
}
