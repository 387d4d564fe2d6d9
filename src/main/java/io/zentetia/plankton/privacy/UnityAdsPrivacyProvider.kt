/*
 * Writes the over-age-limit flag and GDPR consent into Unity Ads metadata. Each apply method
 * builds three MetaData objects from the application instance. The first logs the old value, the
 * second sets and commits the new value, and the third logs the value after the commit.
 */
package io.zentetia.plankton.privacy

import com.unity3d.ads.metadata.MetaData
import io.zentetia.plankton.PlanktonUtils
import io.zentetia.plankton.storage.LogHelper

class UnityAdsPrivacyProvider : PrivacyProvider {
    private val classNames = listOf("com.unity3d.ads.metadata.MetaData")

    private val logTag = "UnityAdsProvider"

    override fun getSdkClassNames(): List<String> {
        return this.classNames
    }

    override fun applyAgeRestriction(age: Int) {
        var metaData = MetaData(PlanktonUtils.getApplicationInstance())
        LogHelper.debug(logTag, "Privacy user over age limit: ${metaData.get("privacy.useroveragelimit")}")
        metaData = MetaData(PlanktonUtils.getApplicationInstance())
        // The flag is the negation of isCoppaRestricted, so age 13 writes true and age 12 writes
        // false.
        metaData.set("privacy.useroveragelimit", !isCoppaRestricted(age))
        metaData.commit()
        metaData = MetaData(PlanktonUtils.getApplicationInstance())
        LogHelper.debug(logTag, "Privacy user over age limit: ${metaData.get("privacy.useroveragelimit")}")
    }

    override fun applyConsent(consent: Boolean) {
        var metaData = MetaData(PlanktonUtils.getApplicationInstance())
        LogHelper.debug(logTag, "GDPR consent: ${metaData.get("gdpr.consent")}")
        metaData = MetaData(PlanktonUtils.getApplicationInstance())
        metaData.set("gdpr.consent", consent)
        metaData.commit()
        metaData = MetaData(PlanktonUtils.getApplicationInstance())
        LogHelper.debug(logTag, "GDPR consent: ${metaData.get("gdpr.consent")}")
    }
}
