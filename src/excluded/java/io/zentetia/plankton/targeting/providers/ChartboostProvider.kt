/*
 * Sends ads consent to Chartboost as a GDPR data-use consent; age is not applied, so applyAge does
 * nothing.
 */
package io.zentetia.plankton.targeting.providers

import core.sdk.common.ConsentHelper.getContext
import core.sdk.common.privacy.providers.PrivacyProvider

import com.chartboost.sdk.Chartboost
import com.chartboost.sdk.Privacy.model.GDPR

internal class ChartboostProvider : PrivacyProvider {
	override val requiredClassNames: List<String> = listOf(
		"com.chartboost.sdk.Chartboost",
	)

	override fun applyAge(age: Int) {}

	private fun Boolean.toGdprConsent() = if (this) {
		GDPR.GDPR_CONSENT.BEHAVIORAL // Behavioral (personalized)
	} else {
		GDPR.GDPR_CONSENT.NON_BEHAVIORAL // Non-behavioral (non-personalized)
	}

	override fun applyConsent(consent: Boolean) {
		// A refusal still sends a GDPR consent object, choosing non-behavioral ads rather than
		// skipping the call.
		Chartboost.addDataUseConsent(getContext(), GDPR(consent.toGdprConsent()))
	}
}
