package io.zentetia.plankton.targeting.data

/**
 * Resolved privacy inputs that providers receive as an age and a single consent flag.
 */
data class TargetingPolicy(
	val age: Int,
	val adsConsent: Boolean,
	val analyticsConsent: Boolean,
	val mode: PolicyMode,
	val consentState: ConsentState,
)
