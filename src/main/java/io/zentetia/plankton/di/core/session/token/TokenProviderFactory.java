package io.zentetia.plankton.di.core.session.token;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import io.zentetia.plankton.model.AdConfig;

import javax.inject.Provider;

/**
 * Builds IronSourceBannerAd from AdConfig. The field name does not match its type.
 */
@DaggerGenerated
public final class TokenProviderFactory implements Factory<IronSourceBannerAd> {
  private final Provider<AdConfig> loggerProvider;

  public TokenProviderFactory(Provider<AdConfig> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  @Override
  public IronSourceBannerAd get() {
    // AdConfig is resolved on every call; no instance is cached here.
    return newInstance(loggerProvider.get());
  }

  public static TokenProviderFactory create(Provider<AdConfig> loggerProvider) {
    return new TokenProviderFactory(loggerProvider);
  }

  public static IronSourceBannerAd newInstance(AdConfig logger) {
    return new IronSourceBannerAd(logger);
  }
}
