/*
 * Dagger factory that builds an IronSourceRewarded from an AdConfig. create stores the provider,
 * and each get() reads the current config and passes it to newInstance.
 */
package io.zentetia.plankton.di.network;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import io.zentetia.plankton.model.AdConfig;

import javax.inject.Provider;

@DaggerGenerated
public final class IronSourceRewarded_Factory implements Factory<IronSourceRewarded> {
  private final Provider<AdConfig> provider;

  public IronSourceRewarded_Factory(final Provider<AdConfig> provider) {
    this.provider = provider;
  }

  public static IronSourceRewarded newInstance(final AdConfig adConfig) {
    return new IronSourceRewarded(adConfig);
  }

  public static IronSourceRewarded_Factory create(final Provider<AdConfig> provider) {
    return new IronSourceRewarded_Factory(provider);
  }

  @Override
  public IronSourceRewarded get() {
    // The config is fetched on every call and no instance is kept, so each call yields a new
    // rewarded object.
    return newInstance(provider.get());
  }
}
