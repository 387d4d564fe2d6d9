/*
 * Sets Tapjoy's privacy policy: below-consent-age from isRestrictedAge(), and user consent as the
 * string toConsentString() gives for the Boolean, fetching the policy on each call.
 */
package io.zentetia.plankton.targeting.providers

import core.sdk.common.ConsentHelper.toConsentString
import core.sdk.common.privacy.providers.PrivacyProvider

import com.tapjoy.Tapjoy

internal class TapjoyProvider : PrivacyProvider {
	override val requiredClassNames: List<String> = listOf(
		"com.tapjoy.Tapjoy",
	)

	override fun applyAge(age: Int) {
		Tapjoy.getPrivacyPolicy().setBelowConsentAge(age.isRestrictedAge())
	}

	override fun applyConsent(consent: Boolean) {
		Tapjoy.getPrivacyPolicy().setUserConsent(consent.toConsentString())
	}
}
