package io.zentetia.plankton.di.app;

import android.content.Context;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import io.zentetia.plankton.tapsell.banner.TapsellBannerAd;
import io.zentetia.plankton.tapsell.interstitial.TapsellInterstitialAd;
import io.zentetia.plankton.tapsell.rewarded.TapsellRewardedAd;
import io.zentetia.plankton.manager.RuntimeInfoManager;

import javax.inject.Provider;

/**
 * Dagger factory for TapsellPlusMediationProvider. The provider field names do not match their
 * types, so go by the type parameters when wiring.
 */
@DaggerGenerated
public final class TapsellPlusMediationProvider_Factory implements Factory<TapsellPlusMediationProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<RuntimeInfoManager> clockProvider;

  private final Provider<TapsellBannerAd> clientProvider;

  private final Provider<TapsellInterstitialAd> storageProvider;

  private final Provider<TapsellRewardedAd> syncProvider;

  public TapsellPlusMediationProvider_Factory(final Provider<Context> contextProvider,
      final Provider<RuntimeInfoManager> clockProvider,
      final Provider<TapsellBannerAd> clientProvider,
      final Provider<TapsellInterstitialAd> storageProvider,
      final Provider<TapsellRewardedAd> syncProvider) {
    this.contextProvider = contextProvider;
    this.clockProvider = clockProvider;
    this.clientProvider = clientProvider;
    this.storageProvider = storageProvider;
    this.syncProvider = syncProvider;
  }

  /**
   * Argument order must match the TapsellPlusMediationProvider constructor; the ad types arrive as
   * Lazy, not as built objects.
   */
  public static TapsellPlusMediationProvider newInstance(final Context context,
      final RuntimeInfoManager runtimeInfoManager, final Lazy<TapsellBannerAd> tapsellBannerAd,
      final Lazy<TapsellInterstitialAd> tapsellInterstitialAd,
      final Lazy<TapsellRewardedAd> tapsellRewardedAd) {
    return new TapsellPlusMediationProvider(context, runtimeInfoManager, tapsellBannerAd, tapsellInterstitialAd, tapsellRewardedAd);
  }

  public static TapsellPlusMediationProvider_Factory create(final Provider<Context> contextProvider,
      final Provider<RuntimeInfoManager> clockProvider,
      final Provider<TapsellBannerAd> clientProvider,
      final Provider<TapsellInterstitialAd> storageProvider,
      final Provider<TapsellRewardedAd> syncProvider) {
    return new TapsellPlusMediationProvider_Factory(contextProvider, clockProvider, clientProvider, storageProvider, syncProvider);
  }

  @Override
  public TapsellPlusMediationProvider get() {
    // Context and RuntimeInfoManager are resolved at once, while the three Tapsell ad types are
    // wrapped in DoubleCheck.lazy, so each is built on first use and then reused by this one
    // provider instance.
    return newInstance(contextProvider.get(), clockProvider.get(), DoubleCheck.lazy(clientProvider), DoubleCheck.lazy(storageProvider), DoubleCheck.lazy(syncProvider));
  }
}
