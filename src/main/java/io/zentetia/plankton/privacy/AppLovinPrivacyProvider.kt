/*
 * Writes the age-restricted flag and user consent into AppLovin's privacy settings, passing the
 * application instance from PlanktonUtils each time. Both apply methods follow the same order:
 * read, log, write, read, log. Neither method returns the value it sets.
 */
package io.zentetia.plankton.privacy

import com.applovin.sdk.AppLovinPrivacySettings
import io.zentetia.plankton.PlanktonUtils
import io.zentetia.plankton.storage.LogHelper

class AppLovinPrivacyProvider : PrivacyProvider {
    private val classNames = listOf("com.applovin.sdk.AppLovinPrivacySettings")

    private val logTag = "AppLovinProvider"

    override fun getSdkClassNames(): List<String> {
        return this.classNames
    }

    override fun applyAgeRestriction(age: Int) {
        // AppLovin settings are read and written through the shared context from
        // PlanktonUtils.
        // The value is read before and after being set so the debug log shows the change.
        var isUserRestricted = AppLovinPrivacySettings.isAgeRestrictedUser(PlanktonUtils.getApplicationInstance())
        LogHelper.debug(logTag, "Is age restricted user: $isUserRestricted")
        // Ages below 13 set the flag to true: age 12 gives true and age 13 gives false.
        AppLovinPrivacySettings.setIsAgeRestrictedUser(isCoppaRestricted(age), PlanktonUtils.getApplicationInstance())
        isUserRestricted = AppLovinPrivacySettings.isAgeRestrictedUser(PlanktonUtils.getApplicationInstance())
        LogHelper.debug(logTag, "Is age restricted user: $isUserRestricted")
    }

    override fun applyConsent(consent: Boolean) {
        var hasUserConsent = AppLovinPrivacySettings.hasUserConsent(PlanktonUtils.getApplicationInstance())
        LogHelper.debug(logTag, "Has user consent: $hasUserConsent")
        // The Boolean is passed on unchanged, so a false value is written just as a true one is.
        AppLovinPrivacySettings.setHasUserConsent(consent, PlanktonUtils.getApplicationInstance())
        hasUserConsent = AppLovinPrivacySettings.hasUserConsent(PlanktonUtils.getApplicationInstance())
        LogHelper.debug(logTag, "Has user consent: $hasUserConsent")
    }
}
