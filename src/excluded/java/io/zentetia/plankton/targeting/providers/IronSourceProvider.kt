/*
 * Forwards age as IronSource child-directed metadata, encoded by toFlagString(), and passes
 * consent straight to IronSource.setConsent.
 */
package io.zentetia.plankton.targeting.providers

import core.sdk.common.ConsentHelper.toFlagString
import core.sdk.common.privacy.providers.PrivacyProvider

import com.ironsource.mediationsdk.IronSource

internal class IronSourceProvider : PrivacyProvider {
	override val requiredClassNames: List<String> = listOf(
		"com.ironsource.mediationsdk.IronSource",
	)

	private val tag = "IronSourceProvider"

	override fun applyAge(age: Int) {
		IronSource.setMetaData(
			"is_child_directed",
			age.isRestrictedAge().toFlagString(),
		)
	}

	override fun applyConsent(consent: Boolean) {
		// The Boolean goes through unchanged, with no logging around it.
		IronSource.setConsent(consent)
	}
}
