/*
 * Supplies a TapsellInterstitialAd from the AdConfig alone, handing it to
 * AdModule.INSTANCE.provideTapsellInterstitialAd. get() reads the config provider again on each
 * call. Null is passed through unchecked, as the @Nullable marks show, so the receiving code must
 * handle its absence.
 */
package io.zentetia.plankton.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import io.zentetia.plankton.tapsell.interstitial.TapsellInterstitialAd;
import io.zentetia.plankton.model.AdConfig;

import javax.inject.Provider;

import org.jetbrains.annotations.Nullable;

@DaggerGenerated
public final class AdModule_ProvideTapsellInterstitialAdFactory implements Factory<TapsellInterstitialAd> {
  private final Provider<AdConfig> adConfigProvider;

  public AdModule_ProvideTapsellInterstitialAdFactory(Provider<AdConfig> adConfigProvider) {
    this.adConfigProvider = adConfigProvider;
  }

  @Override
  @Nullable
  public TapsellInterstitialAd get() {
    // The config is fetched fresh each time, so a provider that returns a new AdConfig yields an
    // ad built from that newer value.
    return provideTapsellInterstitialAd(adConfigProvider.get());
  }

  @Nullable
  public static TapsellInterstitialAd provideTapsellInterstitialAd(AdConfig adConfig) {
    return AdModule.INSTANCE.provideTapsellInterstitialAd(adConfig);
  }

  public static AdModule_ProvideTapsellInterstitialAdFactory create(Provider<AdConfig> adConfigProvider) {
    return new AdModule_ProvideTapsellInterstitialAdFactory(adConfigProvider);
  }
}
