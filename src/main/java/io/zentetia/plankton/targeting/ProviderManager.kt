/*
 * Keeps the privacy providers whose SDK classes are available and passes age and consent settings
 * on to each of them. registerProviders fills the list, so applyAgeRestriction and
 * applyGdprConsent reach no provider until it has run. Each further call to registerProviders
 * appends another set of new instances.
 */
package io.zentetia.plankton.targeting

import io.zentetia.plankton.PlanktonUtils
import io.zentetia.plankton.storage.LogHelper
import io.zentetia.plankton.privacy.AdColonyPrivacyProvider
import io.zentetia.plankton.privacy.AppLovinPrivacyProvider
import io.zentetia.plankton.privacy.ChartboostPrivacyProvider
import io.zentetia.plankton.privacy.GoogleMobileAdsPrivacyProvider
import io.zentetia.plankton.privacy.IronSourcePrivacyProvider
import io.zentetia.plankton.privacy.PrivacyProvider
import io.zentetia.plankton.privacy.TapjoyPrivacyProvider
import io.zentetia.plankton.privacy.UnityAdsPrivacyProvider
import io.zentetia.plankton.privacy.VunglePrivacyProvider
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ProviderManager @Inject constructor() {

    /**
     * Filled only by registerProvider; the two forwarding methods iterate it in registration
     * order.
     */
    private val providers by lazy { mutableListOf<PrivacyProvider>() }

    private fun registerProvider(provider: PrivacyProvider) {
        // A provider is added only when PlanktonUtils.areClassesAvailable accepts its SDK class
        // names, so networks that fail that check never receive age or consent calls.
        if (PlanktonUtils.areClassesAvailable(provider.getSdkClassNames())) {
            providers.add(provider)
            LogHelper.debug(TAG, "Dependency added: ${provider.javaClass.canonicalName}")
        }
    }

    fun registerProviders() {
        registerProvider(AdColonyPrivacyProvider())
        registerProvider(GoogleMobileAdsPrivacyProvider())
        registerProvider(AppLovinPrivacyProvider())
        registerProvider(ChartboostPrivacyProvider())
        registerProvider(IronSourcePrivacyProvider())
        registerProvider(TapjoyPrivacyProvider())
        registerProvider(UnityAdsPrivacyProvider())
        registerProvider(VunglePrivacyProvider())
    }

    fun applyAgeRestriction(age: Int) {
        LogHelper.debug(TAG, "Applying targeting --> Age restriction")
        providers.forEach { it.applyAgeRestriction(age) }
    }

    fun applyGdprConsent(consent: Boolean) {
        LogHelper.debug(TAG, "Applying targeting --> GDPR")
        providers.forEach { it.applyConsent(consent) }
    }

    companion object {

        private const val TAG = "ProviderManager"
    }
}
