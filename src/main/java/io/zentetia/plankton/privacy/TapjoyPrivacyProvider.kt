/*
 * Applies age and consent to Tapjoy's privacy policy object, which each method fetches again on
 * every call.
 */
package io.zentetia.plankton.privacy

import com.tapjoy.Tapjoy
import io.zentetia.plankton.PlanktonUtils

class TapjoyPrivacyProvider : PrivacyProvider {
    private val classNames = listOf("com.tapjoy.Tapjoy")

    override fun getSdkClassNames(): List<String> {
        return this.classNames
    }

    override fun applyAgeRestriction(age: Int) {
        // Below consent age is true for ages under 13, such as 12, and false from 13 upward.
        Tapjoy.getPrivacyPolicy().setBelowConsentAge(isCoppaRestricted(age))
    }

    override fun applyConsent(consent: Boolean) {
        // Tapjoy takes consent as the string from booleanToIntString, not a Boolean.
        Tapjoy.getPrivacyPolicy().setUserConsent(PlanktonUtils.booleanToIntString(consent))
    }
}
