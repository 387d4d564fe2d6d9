/*
 * Passes the child-directed flag and user consent to IronSource. Consent goes to setConsent as a
 * plain Boolean, while the age flag is sent as a metadata string.
 */
package io.zentetia.plankton.privacy

import com.ironsource.mediationsdk.IronSource
import io.zentetia.plankton.PlanktonUtils

class IronSourcePrivacyProvider: PrivacyProvider {
    private val classNames = listOf("com.ironsource.mediationsdk.IronSource")

    private val logTag = "IronSourceProvider"

    override fun getSdkClassNames(): List<String> {
        return this.classNames
    }

    override fun applyAgeRestriction(age: Int) {
        // Sent as a metadata string built by booleanToString, set for ages under 13.
        IronSource.setMetaData("is_child_directed", PlanktonUtils.booleanToString(isCoppaRestricted(age)))
    }

    override fun applyConsent(consent: Boolean) {
        IronSource.setConsent(consent)
    }
}
