/*
 * Maps ads consent onto Vungle's opted-in or opted-out status, logging the current consent before
 * and after; age is not applied.
 */
package io.zentetia.plankton.targeting.providers

import core.sdk.common.utils.logging.Logger
import core.sdk.common.privacy.providers.PrivacyProvider

import com.vungle.mediation.VungleConsent
import com.vungle.warren.Vungle

internal class VungleProvider : PrivacyProvider {
	override val requiredClassNames: List<String> = listOf(
		"com.vungle.warren.Vungle",
	)

	private val tag = "VungleProvider"

	override fun applyAge(age: Int) {
	}

	override fun applyConsent(consent: Boolean) {
		Logger.log(
			tag = tag,
			message = "Current vungle consent: ${VungleConsent.getCurrentVungleConsent()}",
		)

		val consentStatus = if (consent) {
			Vungle.Consent.OPTED_IN
		} else {
			Vungle.Consent.OPTED_OUT
		}

		// Only the status changes: the consent message version is read back from VungleConsent and
		// passed unchanged.
		VungleConsent.updateConsentStatus(
			consentStatus,
			VungleConsent.getCurrentVungleConsentMessageVersion(),
		)

		Logger.log(
			tag = tag,
			message = "Current vungle consent: ${VungleConsent.getCurrentVungleConsent()}",
		)
	}
}
