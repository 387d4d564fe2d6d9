/*
 * Dagger factory that builds an IronSourceInterstitial from an AdConfig. create stores the
 * provider, and get() reads the config at call time and hands it to newInstance.
 */
package io.zentetia.plankton.di.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import io.zentetia.plankton.model.AdConfig;

import javax.inject.Provider;

@DaggerGenerated
public final class IronSourceInterstitial_Factory implements Factory<IronSourceInterstitial> {
  private final Provider<AdConfig> provider;

  public IronSourceInterstitial_Factory(final Provider<AdConfig> provider) {
    this.provider = provider;
  }

  public static IronSourceInterstitial newInstance(final AdConfig adConfig) {
    return new IronSourceInterstitial(adConfig);
  }

  public static IronSourceInterstitial_Factory create(final Provider<AdConfig> provider) {
    return new IronSourceInterstitial_Factory(provider);
  }

  @Override
  public IronSourceInterstitial get() {
    // Nothing is cached, so two calls produce two interstitial objects, each built from the config
    // current at that call.
    return newInstance(provider.get());
  }
}
