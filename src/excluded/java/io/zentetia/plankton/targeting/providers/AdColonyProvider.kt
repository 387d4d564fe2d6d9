/*
 * Passes a user's age and ads consent to the AdColony options held by the AdMob mediation adapter,
 * through the PrivacyProvider interface. Each method logs the current COPPA or GDPR values, writes
 * the new ones, then logs them again, so the log shows the state before and after each change. The
 * options are read through getAppOptions() at each use rather than held in a field.
 */
package io.zentetia.plankton.targeting.providers

import core.sdk.common.ConsentHelper.toConsentString
import core.sdk.common.utils.logging.Logger
import core.sdk.common.privacy.providers.PrivacyProvider

import com.google.ads.mediation.adcolony.AdColonyMediationAdapter

internal class AdColonyProvider : PrivacyProvider {
	/**
	 * Fully qualified names of the two AdColony classes this provider calls into, one from the SDK
	 * and one from the mediation adapter.
	 */
	override val requiredClassNames: List<String> = listOf(
		"com.adcolony.sdk.AdColonyAppOptions",
		"com.google.ads.mediation.adcolony.AdColonyMediationAdapter",
	)

	private val tag = "AdColonyProvider"

	override fun applyAge(age: Int) {
		Logger.log(
			tag = tag,
			message = "PrivacyFrameworkRequired COPPA: " +
					"${AdColonyMediationAdapter.getAppOptions().getPrivacyFrameworkRequired("COPPA")}"
		)

		// COPPA is marked required exactly when isRestrictedAge() holds for the age and cleared
		// otherwise, so a later call can undo an earlier one.
		AdColonyMediationAdapter.getAppOptions().setPrivacyFrameworkRequired("COPPA", age.isRestrictedAge())

		Logger.log(
			tag = tag,
			message = "PrivacyFrameworkRequired COPPA: " +
					"${AdColonyMediationAdapter.getAppOptions().getPrivacyFrameworkRequired("COPPA")}"
		)
	}

	override fun applyConsent(consent: Boolean) {
		val privacyConsentString: String? =
			AdColonyMediationAdapter.getAppOptions().getPrivacyConsentString("GDPR")
		val privacyFrameworkRequired: Boolean =
			AdColonyMediationAdapter.getAppOptions().getPrivacyFrameworkRequired("GDPR")

		Logger.log(
			tag = tag,
			message = "PrivacyConsentString: $privacyConsentString, " +
					"PrivacyFrameworkRequired GDPR: $privacyFrameworkRequired"
		)

		AdColonyMediationAdapter.getAppOptions().apply {
			// Consent is applied only where GDPR holds, so GDPR is marked required and the consent
			// string carries the user's answer, a refusal included.
			setPrivacyFrameworkRequired("GDPR", true)
			setPrivacyConsentString("GDPR", consent.toConsentString())
		}

		val privacyConsentString2: String? =
			AdColonyMediationAdapter.getAppOptions().getPrivacyConsentString("GDPR")
		val privacyFrameworkRequired2: Boolean =
			AdColonyMediationAdapter.getAppOptions().getPrivacyFrameworkRequired("GDPR")

		Logger.log(
			tag = tag,
			message = "PrivacyConsentString: $privacyConsentString2, " +
					"PrivacyFrameworkRequired GDPR: $privacyFrameworkRequired2"
		)
	}
}
