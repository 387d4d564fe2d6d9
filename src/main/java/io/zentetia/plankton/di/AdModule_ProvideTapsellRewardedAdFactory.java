/*
 * Supplies a TapsellRewardedAd from the AdConfig by calling
 * AdModule.INSTANCE.provideTapsellRewardedAd. get() reads the config provider on each call. The
 * result is @Nullable and is returned without a null check, so injection sites must tolerate null.
 */
package io.zentetia.plankton.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import io.zentetia.plankton.tapsell.rewarded.TapsellRewardedAd;
import io.zentetia.plankton.model.AdConfig;

import javax.inject.Provider;

import org.jetbrains.annotations.Nullable;

@DaggerGenerated
public final class AdModule_ProvideTapsellRewardedAdFactory implements Factory<TapsellRewardedAd> {
  private final Provider<AdConfig> adConfigProvider;

  public AdModule_ProvideTapsellRewardedAdFactory(Provider<AdConfig> adConfigProvider) {
    this.adConfigProvider = adConfigProvider;
  }

  @Override
  @Nullable
  public TapsellRewardedAd get() {
    return provideTapsellRewardedAd(adConfigProvider.get());
  }

  @Nullable
  public static TapsellRewardedAd provideTapsellRewardedAd(AdConfig adConfig) {
    // Null from the module reaches the caller, because no Preconditions check is applied here.
    return AdModule.INSTANCE.provideTapsellRewardedAd(adConfig);
  }

  public static AdModule_ProvideTapsellRewardedAdFactory create(Provider<AdConfig> adConfigProvider) {
    return new AdModule_ProvideTapsellRewardedAdFactory(adConfigProvider);
  }
}
