/*
 * Supplies AdMobMediationProvider instances from seven providers: an Android Context, five
 * ad-format providers (banner, interstitial, rewarded, rewarded interstitial and app open) and a
 * MaxAdapterInitializer. The constructor and create() only store these providers. On each get(),
 * the Context and the initializer are resolved at once, and the five formats are wrapped with
 * DoubleCheck.lazy. A format object is therefore built only when the returned mediation provider
 * first asks for it, and that provider reuses it afterwards.
 */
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

@DaggerGenerated
public final class AdMobMediationProvider_Factory implements Factory<AdMobMediationProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<AdMobBanner> bannerAdProvider;

  private final Provider<AdMobInterstitial> interstitialAdProvider;

  private final Provider<AdMobRewarded> rewardedAdProvider;

  private final Provider<AdMobRewardedInterstitial> rewardedInterstitialAdProvider;

  private final Provider<AdMobAppOpen> appOpenAdProvider;

  /**
   * This provider is called on every get(), so any failure while building the initializer surfaces
   * from get() itself, not on the first ad request.
   */
  private final Provider<MaxAdapterInitializer> adapterInitializerProvider;

  /**
   * The constructor only stores references and invokes no provider, so creating this factory
   * triggers no construction of dependencies.
   */
  public AdMobMediationProvider_Factory(Provider<Context> contextProvider,
      Provider<AdMobBanner> bannerAdProvider,
      Provider<AdMobInterstitial> interstitialAdProvider,
      Provider<AdMobRewarded> rewardedAdProvider,
      Provider<AdMobRewardedInterstitial> rewardedInterstitialAdProvider,
      Provider<AdMobAppOpen> appOpenAdProvider,
      Provider<MaxAdapterInitializer> adapterInitializerProvider) {
    this.contextProvider = contextProvider;
    this.bannerAdProvider = bannerAdProvider;
    this.interstitialAdProvider = interstitialAdProvider;
    this.rewardedAdProvider = rewardedAdProvider;
    this.rewardedInterstitialAdProvider = rewardedInterstitialAdProvider;
    this.appOpenAdProvider = appOpenAdProvider;
    this.adapterInitializerProvider = adapterInitializerProvider;
  }

  @Override
  public AdMobMediationProvider get() {
    // The mix is deliberate: contextProvider and adapterInitializerProvider are called here, so they
    // are built even if no AdMob format is ever used, while each format is memoized per returned
    // provider.
    return newInstance(contextProvider.get(), DoubleCheck.lazy(bannerAdProvider), DoubleCheck.lazy(interstitialAdProvider), DoubleCheck.lazy(rewardedAdProvider), DoubleCheck.lazy(rewardedInterstitialAdProvider), DoubleCheck.lazy(appOpenAdProvider), adapterInitializerProvider.get());
  }

  public static AdMobMediationProvider_Factory create(Provider<Context> contextProvider,
      Provider<AdMobBanner> bannerAdProvider,
      Provider<AdMobInterstitial> interstitialAdProvider,
      Provider<AdMobRewarded> rewardedAdProvider,
      Provider<AdMobRewardedInterstitial> rewardedInterstitialAdProvider,
      Provider<AdMobAppOpen> appOpenAdProvider,
      Provider<MaxAdapterInitializer> adapterInitializerProvider) {
    return new AdMobMediationProvider_Factory(contextProvider, bannerAdProvider, interstitialAdProvider, rewardedAdProvider, rewardedInterstitialAdProvider, appOpenAdProvider, adapterInitializerProvider);
  }

  /**
   * Public and static, so callers can build a provider without any Provider instances by passing a
   * resolved Context and initializer plus the five Lazy formats in constructor order.
   */
  public static AdMobMediationProvider newInstance(Context context,
      Lazy<AdMobBanner> adMobBanner, Lazy<AdMobInterstitial> adMobInterstitial,
      Lazy<AdMobRewarded> adMobRewarded, Lazy<AdMobRewardedInterstitial> adMobRewardedInterstitial,
      Lazy<AdMobAppOpen> adMobAppOpen, MaxAdapterInitializer adapterInitializer) {
    return new AdMobMediationProvider(context, adMobBanner, adMobInterstitial, adMobRewarded, adMobRewardedInterstitial, adMobAppOpen, adapterInitializer);
  }
}
