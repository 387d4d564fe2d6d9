/*
 * Reports consent to Vungle as opted in or opted out, and no age setting is applied because
 * applyAgeRestriction is empty.
 */
package io.zentetia.plankton.privacy

import com.vungle.mediation.VungleConsent
import com.vungle.warren.Vungle
import io.zentetia.plankton.storage.LogHelper

class VunglePrivacyProvider : PrivacyProvider {
    private val classNames = listOf("com.vungle.warren.Vungle")

    private val logTag = "VungleProvider"

    override fun getSdkClassNames(): List<String> {
        return this.classNames
    }

    override fun applyAgeRestriction(age: Int) {}

    override fun applyConsent(consent: Boolean) {
        var vungleConsent = VungleConsent.getCurrentVungleConsent()
        LogHelper.debug(logTag, "Current vungle consent: $vungleConsent")
        // The current consent message version is read and passed back unchanged, so only the
        // status changes, and the consent is logged before and after the update.
        VungleConsent.updateConsentStatus(
            if (consent) Vungle.Consent.OPTED_IN else Vungle.Consent.OPTED_OUT,
            VungleConsent.getCurrentVungleConsentMessageVersion()
        )
        vungleConsent = VungleConsent.getCurrentVungleConsent()
        LogHelper.debug(logTag, "Current vungle consent: $vungleConsent")
    }
}
