/*
 * Groups the age, both consent answers, targeting mode and consent requirement into one value with
 * read-only fields.
 */
package io.zentetia.plankton.targeting.data

import io.zentetia.plankton.model2.ConsentRequirement
import io.zentetia.plankton.model2.TargetingMode

data class TargetingPolicy(
	val age: Int,
	val adsConsent: Boolean,
	val analyticsConsent: Boolean,
	val mode: TargetingMode,
	val consentState: ConsentRequirement,
)
