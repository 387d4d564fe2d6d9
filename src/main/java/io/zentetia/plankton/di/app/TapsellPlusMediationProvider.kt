/*
 * Provides Tapsell Plus as the mediation backend. initialize starts the SDK with the application
 * context and the key from the runtime config. The three getters hand out the banner, interstitial
 * and rewarded ad objects. Those objects are injected through dagger.Lazy, so none is built until
 * its getter is first called. The nested listener only logs whether initialization succeeded.
 */
package io.zentetia.plankton.di.app

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import io.zentetia.plankton.di.core.MediationProvider
import io.zentetia.plankton.tapsell.banner.TapsellBannerAd
import io.zentetia.plankton.tapsell.interstitial.TapsellInterstitialAd
import io.zentetia.plankton.tapsell.rewarded.TapsellRewardedAd
import io.zentetia.plankton.storage.LogHelper
import io.zentetia.plankton.manager.RuntimeInfoManager
import ir.tapsell.plus.TapsellPlus
import ir.tapsell.plus.TapsellPlusInitListener
import ir.tapsell.plus.model.AdNetworkError
import ir.tapsell.plus.model.AdNetworks
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TapsellPlusMediationProvider @Inject constructor(
    @param:ApplicationContext private val application: Context,
    private val runtimeInfoManager: RuntimeInfoManager,
    private val banner: dagger.Lazy<TapsellBannerAd>,
    private val interstitial: dagger.Lazy<TapsellInterstitialAd>,
    private val rewarded: dagger.Lazy<TapsellRewardedAd>,
) : MediationProvider {
    /**
     * The key is read from runtimeInfoManager when this is called, not when the provider is
     * constructed.
     */
    override fun initialize() {
        TapsellPlus.initialize(
            application,
            runtimeInfoManager.configInfo.adConfig.tapsellPlusKey,
            TapsellInitListener(),
        )
    }

    /**
     * dagger.Lazy builds the banner on the first get and returns that same instance on later
     * calls; the other two getters work the same way.
     */
    override fun getBannerAd(): TapsellBannerAd = banner.get()

    override fun getInterstitialAd(): TapsellInterstitialAd = interstitial.get()

    override fun getRewardedAd(): TapsellRewardedAd = rewarded.get()

    /**
     * Neither callback retries or throws, so success and failure only reach the log.
     */
    class TapsellInitListener : TapsellPlusInitListener {
        override fun onInitializeSuccess(adNetworks: AdNetworks) {
            LogHelper.debug(TAG, "Initialized successfully with ad networks: $adNetworks")
        }

        override fun onInitializeFailed(
            adNetworks: AdNetworks,
            adNetworkError: AdNetworkError,
        ) {
            LogHelper.error(TAG, "Failed to initialize with ad networks: $adNetworks, Error:$adNetworkError")
        }
    }

    companion object {
        private const val TAG = "TapsellPlusMediationProvider"
    }
}
