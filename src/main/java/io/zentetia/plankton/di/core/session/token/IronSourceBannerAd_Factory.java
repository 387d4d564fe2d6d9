/*
 * Supplies IronSourceBannerAd instances. Each is constructed with the AdConfig that the stored
 * provider returns when get() is called.
 */
package io.zentetia.plankton.di.core.session.token;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import io.zentetia.plankton.model.AdConfig;

import javax.inject.Provider;

/**
 * Builds IronSourceBannerAd from AdConfig.
 */
@DaggerGenerated
public final class IronSourceBannerAd_Factory implements Factory<IronSourceBannerAd> {
  private final Provider<AdConfig> adConfigProvider;

  public IronSourceBannerAd_Factory(Provider<AdConfig> adConfigProvider) {
    this.adConfigProvider = adConfigProvider;
  }

  @Override
  public IronSourceBannerAd get() {
    // The AdConfig is fetched on every call and not cached in the factory, so each new banner ad
    // gets whatever the provider supplies at that moment.
    return newInstance(adConfigProvider.get());
  }

  public static IronSourceBannerAd_Factory create(Provider<AdConfig> adConfigProvider) {
    return new IronSourceBannerAd_Factory(adConfigProvider);
  }

  public static IronSourceBannerAd newInstance(AdConfig adConfig) {
    return new IronSourceBannerAd(adConfig);
  }
}
