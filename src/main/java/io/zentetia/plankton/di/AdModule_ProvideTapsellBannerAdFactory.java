/*
 * Supplies a TapsellBannerAd built only from the AdConfig, delegating to
 * AdModule.INSTANCE.provideTapsellBannerAd. get() reads the config provider on each call. The
 * @Nullable result is returned without a check, so callers must accept a null banner.
 */
package io.zentetia.plankton.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import io.zentetia.plankton.tapsell.banner.TapsellBannerAd;
import io.zentetia.plankton.model.AdConfig;

import javax.inject.Provider;

import org.jetbrains.annotations.Nullable;

@DaggerGenerated
public final class AdModule_ProvideTapsellBannerAdFactory implements Factory<TapsellBannerAd> {
  private final Provider<AdConfig> adConfigProvider;

  public AdModule_ProvideTapsellBannerAdFactory(Provider<AdConfig> adConfigProvider) {
    this.adConfigProvider = adConfigProvider;
  }

  @Override
  @Nullable
  public TapsellBannerAd get() {
    // One AdConfig lookup per call, with nothing cached between calls.
    return provideTapsellBannerAd(adConfigProvider.get());
  }

  @Nullable
  public static TapsellBannerAd provideTapsellBannerAd(AdConfig adConfig) {
    // Returns whatever the module gives back, including null.
    return AdModule.INSTANCE.provideTapsellBannerAd(adConfig);
  }

  public static AdModule_ProvideTapsellBannerAdFactory create(Provider<AdConfig> adConfigProvider) {
    return new AdModule_ProvideTapsellBannerAdFactory(adConfigProvider);
  }
}
