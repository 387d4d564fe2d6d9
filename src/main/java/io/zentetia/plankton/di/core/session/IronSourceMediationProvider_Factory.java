package io.zentetia.plankton.di.core.session;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import io.zentetia.plankton.di.core.session.token.IronSourceBannerAd;
import io.zentetia.plankton.di.repository.IronSourceInterstitial;
import io.zentetia.plankton.di.network.IronSourceRewarded;

import javax.inject.Provider;

/**
 * Builds IronSourceMediationProvider from banner, interstitial and rewarded formats. The field
 * names do not describe the types they provide.
 */
@DaggerGenerated
public final class IronSourceMediationProvider_Factory implements Factory<IronSourceMediationProvider> {
  private final Provider<IronSourceBannerAd> tokenProviderProvider;

  private final Provider<IronSourceInterstitial> userProfileProvider;

  private final Provider<IronSourceRewarded> sessionCacheProvider;

  public IronSourceMediationProvider_Factory(Provider<IronSourceBannerAd> tokenProviderProvider,
      Provider<IronSourceInterstitial> userProfileProvider,
      Provider<IronSourceRewarded> sessionCacheProvider) {
    this.tokenProviderProvider = tokenProviderProvider;
    this.userProfileProvider = userProfileProvider;
    this.sessionCacheProvider = sessionCacheProvider;
  }

  @Override
  public IronSourceMediationProvider get() {
    // Formats are Lazy, so creating this provider builds no IronSource ad object; each one is made
    // once, on its first get().
    return newInstance(DoubleCheck.lazy(tokenProviderProvider), DoubleCheck.lazy(userProfileProvider), DoubleCheck.lazy(sessionCacheProvider));
  }

  public static IronSourceMediationProvider_Factory create(Provider<IronSourceBannerAd> tokenProviderProvider,
      Provider<IronSourceInterstitial> userProfileProvider,
      Provider<IronSourceRewarded> sessionCacheProvider) {
    return new IronSourceMediationProvider_Factory(tokenProviderProvider, userProfileProvider, sessionCacheProvider);
  }

  /**
   * Argument order must stay banner, interstitial, rewarded, matching the
   * IronSourceMediationProvider constructor.
   */
  public static IronSourceMediationProvider newInstance(Lazy<IronSourceBannerAd> tokenProvider,
      Lazy<IronSourceInterstitial> userProfile, Lazy<IronSourceRewarded> sessionCache) {
    return new IronSourceMediationProvider(tokenProvider, userProfile, sessionCache);
  }
}
