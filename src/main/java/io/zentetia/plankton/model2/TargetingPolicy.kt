package io.zentetia.plankton.model2

import com.google.gson.annotations.SerializedName

/**
 * Data class representing the targeting policy for user consent and age.
 *
 * @property age The age of the user.
 * @property adsConsent Indicates whether the user has given consent for ads.
 * @property analyticsConsent Indicates whether the user has given consent for analytics.
 * @property mode The targeting mode, either Default or Manual.
 * @property consentState The consent requirement state.
 */
data class TargetingPolicy(
    @SerializedName("age") val age: Int,
    @SerializedName("adsConsent") val adsConsent: Boolean,
    @SerializedName("analyticsConsent") val analyticsConsent: Boolean,
    @SerializedName("mode") val mode: TargetingMode,
    @SerializedName("consentState") val consentState: ConsentRequirement,
)
