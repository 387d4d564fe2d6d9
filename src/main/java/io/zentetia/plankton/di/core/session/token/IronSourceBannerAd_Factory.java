package io.zentetia.plankton.di.core.session.token;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import io.zentetia.plankton.model.AdConfig;

import javax.inject.Provider;

/**
 * Builds IronSourceBannerAd from AdConfig. The field name does not match its type.
 */
@DaggerGenerated
public final class IronSourceBannerAd_Factory implements Factory<IronSourceBannerAd> {
  private final Provider<AdConfig> loggerProvider;

  public IronSourceBannerAd_Factory(Provider<AdConfig> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  @Override
  public IronSourceBannerAd get() {
    // AdConfig is resolved on every call; no instance is cached here.
    return newInstance(loggerProvider.get());
  }

  public static IronSourceBannerAd_Factory create(Provider<AdConfig> loggerProvider) {
    return new IronSourceBannerAd_Factory(loggerProvider);
  }

  public static IronSourceBannerAd newInstance(AdConfig logger) {
    return new IronSourceBannerAd(logger);
  }
}
