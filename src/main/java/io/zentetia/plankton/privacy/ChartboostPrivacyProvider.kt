/*
 * Reports consent to the Chartboost SDK as GDPR data-use consent, and no age setting is applied
 * because applyAgeRestriction is empty.
 */
package io.zentetia.plankton.privacy

import io.zentetia.plankton.PlanktonUtils
import com.chartboost.sdk.Chartboost
import com.chartboost.sdk.Privacy.model.GDPR

class ChartboostPrivacyProvider : PrivacyProvider {
    private val classNames = listOf("com.chartboost.sdk.Chartboost")

    override fun getSdkClassNames(): List<String> {
        return this.classNames
    }

    override fun applyAgeRestriction(age: Int) {}

    /**
     * Maps true to BEHAVIORAL and false to NON_BEHAVIORAL, so every consent value yields one of
     * these two.
     */
    private fun Boolean.toGdprConsent(): GDPR.GDPR_CONSENT {
        return if (this) {
            GDPR.GDPR_CONSENT.BEHAVIORAL
        } else {
            GDPR.GDPR_CONSENT.NON_BEHAVIORAL
        }
    }

    override fun applyConsent(consent: Boolean) {
        Chartboost.addDataUseConsent(PlanktonUtils.getApplicationInstance(), GDPR(consent.toGdprConsent()))
    }
}
