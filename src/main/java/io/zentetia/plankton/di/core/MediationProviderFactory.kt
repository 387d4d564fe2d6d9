/*
 * Maps a provider key from the config to one of four mediation providers held behind dagger Lazy,
 * so a provider's instance is built only when some key first selects it.
 */
package io.zentetia.plankton.di.core

import dagger.Lazy
import io.zentetia.plankton.di.app.TapsellPlusMediationProvider
import io.zentetia.plankton.di.core.network.AdMobMediationProvider
import io.zentetia.plankton.di.core.session.IronSourceMediationProvider
import io.zentetia.plankton.ads.applovin.AppLovinMediationProvider
import javax.inject.Inject

class MediationProviderFactory @Inject constructor(
    private val adMobProvider: Lazy<AdMobMediationProvider>,
    private val tapsellPlusProvider: Lazy<TapsellPlusMediationProvider>,
    private val ironSourceProvider: Lazy<IronSourceMediationProvider>,
    private val appLovinProvider: Lazy<AppLovinMediationProvider>,
) {

    // Missing or unknown keys fall back to AdMob
    fun providerFor(providerKey: String?): MediationProvider {
        // The key is lowercased first, so "AdMob" and "ADMOB" both select AdMob; a null key skips
        // every branch and takes the else branch.
        return when (providerKey?.lowercase()) {
            ADMOB_KEY -> adMobProvider.get()
            TAPSELL_PLUS_KEY -> tapsellPlusProvider.get()
            IRONSOURCE_KEY -> ironSourceProvider.get()
            APPLOVIN_KEY -> appLovinProvider.get()
            else -> adMobProvider.get()
        }
    }

    companion object {
        private const val ADMOB_KEY = "admob"
        private const val TAPSELL_PLUS_KEY = "tapsellplus"
        private const val IRONSOURCE_KEY = "ironsource"
        private const val APPLOVIN_KEY = "applovin"
    }
}
