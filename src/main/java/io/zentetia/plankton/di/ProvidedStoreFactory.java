package io.zentetia.plankton.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import io.zentetia.plankton.tapsell.banner.TapsellBannerAd;
import io.zentetia.plankton.model.AdConfig;

import javax.inject.Provider;

import org.jetbrains.annotations.Nullable;

/**
 * Factory for a nullable TapsellBannerAd built only from AdConfig; null is passed through
 * unchecked.
 */
@DaggerGenerated
public final class ProvidedStoreFactory implements Factory<TapsellBannerAd> {
  private final Provider<AdConfig> moduleProvider;

  public ProvidedStoreFactory(Provider<AdConfig> moduleProvider) {
    this.moduleProvider = moduleProvider;
  }

  @Override
  @Nullable
  public TapsellBannerAd get() {
    return provideStore(moduleProvider.get());
  }

  @Nullable
  public static TapsellBannerAd provideStore(AdConfig adConfig) {
    // The module method name differs from the produced type; the declared return type
    // TapsellBannerAd is what callers receive.
    return AdModule.INSTANCE.provideAppOpenAd(adConfig);
  }

  public static ProvidedStoreFactory create(Provider<AdConfig> moduleProvider) {
    return new ProvidedStoreFactory(moduleProvider);
  }
}
