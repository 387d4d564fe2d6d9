/*
 * Pushes the COPPA age flag and GDPR consent into the app options of the AdColony mediation
 * adapter. Each apply method reads the current value, logs it, writes the new value, then reads
 * and logs again. The two debug lines therefore show the state before and after the change.
 */
package io.zentetia.plankton.privacy

import com.google.ads.mediation.adcolony.AdColonyMediationAdapter
import io.zentetia.plankton.PlanktonUtils
import io.zentetia.plankton.storage.LogHelper

class AdColonyPrivacyProvider : PrivacyProvider {
    /**
     * Lists both the AdColony options class and the mediation adapter, because the methods below
     * reach the options only through the adapter.
     */
    private val classNames = listOf("com.adcolony.sdk.AdColonyAppOptions", "com.google.ads.mediation.adcolony.AdColonyMediationAdapter")

    private val logTag = "AdColonyProvider"

    override fun getSdkClassNames(): List<String> {
        return this.classNames
    }

    override fun applyAgeRestriction(age: Int) {
        var isUserRestricted = AdColonyMediationAdapter.getAppOptions().getPrivacyFrameworkRequired("COPPA")
        LogHelper.debug(logTag, "PrivacyFrameworkRequired COPPA: $isUserRestricted")
        // Age 12 marks COPPA as required (true), while age 13 or over marks it as not required.
        AdColonyMediationAdapter.getAppOptions().setPrivacyFrameworkRequired("COPPA", isCoppaRestricted(age))
        isUserRestricted = AdColonyMediationAdapter.getAppOptions().getPrivacyFrameworkRequired("COPPA")
        LogHelper.debug(logTag, "PrivacyFrameworkRequired COPPA: $isUserRestricted")
    }

    override fun applyConsent(consent: Boolean) {
        var adColonyGdprConsent = AdColonyMediationAdapter.getAppOptions().getPrivacyConsentString("GDPR")
        var adColonyGdprRequired = AdColonyMediationAdapter.getAppOptions().getPrivacyFrameworkRequired("GDPR")

        LogHelper.debug(logTag, "PrivacyConsentString: $adColonyGdprConsent, PrivacyFrameworkRequired GDPR: $adColonyGdprRequired")
        AdColonyMediationAdapter.getAppOptions().apply {
            // Consent is applied only where GDPR holds, so GDPR is marked required and the consent
            // string carries the user's answer, a refusal included.
            setPrivacyFrameworkRequired("GDPR", true)
            setPrivacyConsentString("GDPR", PlanktonUtils.booleanToIntString(consent))
        }
        // Both values are read back after the apply block, so the log shows what the options hold
        // once they are written.
        adColonyGdprConsent = AdColonyMediationAdapter.getAppOptions().getPrivacyConsentString("GDPR")
        adColonyGdprRequired = AdColonyMediationAdapter.getAppOptions().getPrivacyFrameworkRequired("GDPR")
        LogHelper.debug(logTag, "PrivacyConsentString: $adColonyGdprConsent, PrivacyFrameworkRequired GDPR: $adColonyGdprRequired")
    }
}
