/*
 * Lets the graph create AppLovinMediationProvider without creating its ad formats up front. Each
 * format provider is wrapped in a Lazy and is only resolved when the mediation provider first asks
 * for it. The constructor and create only store the three providers, while get() and newInstance
 * do the building.
 */
package io.zentetia.plankton.ads.applovin;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import io.zentetia.plankton.applovin.banner.AppLovinBanner;
import io.zentetia.plankton.ads.mediation.applovin.interstitial.AppLovinInterstitial;
import io.zentetia.plankton.applovin.rewarded.AppLovinRewardedAd;

import javax.inject.Provider;

/**
 * Builds AppLovinMediationProvider from banner, interstitial and rewarded formats.
 */
@DaggerGenerated
public final class AppLovinMediationProvider_Factory implements Factory<AppLovinMediationProvider> {
  private final Provider<AppLovinBanner> appLovinBannerProvider;

  private final Provider<AppLovinInterstitial> appLovinInterstitialProvider;

  private final Provider<AppLovinRewardedAd> appLovinRewardedAdProvider;

  public AppLovinMediationProvider_Factory(Provider<AppLovinBanner> appLovinBannerProvider,
      Provider<AppLovinInterstitial> appLovinInterstitialProvider,
      Provider<AppLovinRewardedAd> appLovinRewardedAdProvider) {
    this.appLovinBannerProvider = appLovinBannerProvider;
    this.appLovinInterstitialProvider = appLovinInterstitialProvider;
    this.appLovinRewardedAdProvider = appLovinRewardedAdProvider;
  }

  @Override
  public AppLovinMediationProvider get() {
    // DoubleCheck.lazy calls the wrapped provider on the first Lazy.get() and returns that same
    // object afterwards. Each get() here makes three fresh Lazy wrappers, so each cache belongs to
    // one built mediation provider.
    return newInstance(DoubleCheck.lazy(appLovinBannerProvider), DoubleCheck.lazy(appLovinInterstitialProvider), DoubleCheck.lazy(appLovinRewardedAdProvider));
  }

  public static AppLovinMediationProvider_Factory create(Provider<AppLovinBanner> appLovinBannerProvider,
      Provider<AppLovinInterstitial> appLovinInterstitialProvider,
      Provider<AppLovinRewardedAd> appLovinRewardedAdProvider) {
    return new AppLovinMediationProvider_Factory(appLovinBannerProvider, appLovinInterstitialProvider, appLovinRewardedAdProvider);
  }

  /**
   * Takes Lazy values, so the caller decides when the banner, interstitial and rewarded instances
   * come into being.
   */
  public static AppLovinMediationProvider newInstance(Lazy<AppLovinBanner> banner,
      Lazy<AppLovinInterstitial> interstitial, Lazy<AppLovinRewardedAd> rewarded) {
    return new AppLovinMediationProvider(banner, interstitial, rewarded);
  }
}
