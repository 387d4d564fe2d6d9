/*
 * Sets the Google Mobile Ads request configuration from the user's age, covering both the
 * child-directed tag and the maximum content rating. Consent is not handled here because
 * applyConsent is empty.
 */
package io.zentetia.plankton.privacy

import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration

class GoogleMobileAdsPrivacyProvider : PrivacyProvider {
    private val classNames = listOf("com.google.android.gms.ads.MobileAds", "com.google.android.gms.ads.RequestConfiguration")

    override fun getSdkClassNames(): List<String> {
        return this.classNames
    }

    override fun applyAgeRestriction(age: Int) {
        // A restricted age tags requests as child-directed (1), any other age as not (0); the age
        // also sets the maximum content rating.
        val requestConfiguration = MobileAds.getRequestConfiguration().toBuilder()
            .setTagForChildDirectedTreatment(isCoppaRestricted(age).toBinary())
            .setMaxAdContentRating(age.toContentRating())
            .build()
        // The builder starts from the current configuration, so any setting not changed above is
        // carried over into the one set here.
        MobileAds.setRequestConfiguration(requestConfiguration)
    }

    /**
     * Thresholds are checked from the highest down: 16 or over gives MA, 13 to 15 gives T, 7 to 12
     * gives PG, and anything lower, including zero or a negative age, gives G.
     */
    private fun Int.toContentRating(): String {
        return when {
            this >= 16 -> RequestConfiguration.MAX_AD_CONTENT_RATING_MA
            this >= 13 -> RequestConfiguration.MAX_AD_CONTENT_RATING_T
            this >= 7 -> RequestConfiguration.MAX_AD_CONTENT_RATING_PG
            else -> RequestConfiguration.MAX_AD_CONTENT_RATING_G
        }
    }

    private fun Boolean.toBinary(): Int {
        return if (this) 1 else 0
    }

    override fun applyConsent(consent: Boolean) {}
}
