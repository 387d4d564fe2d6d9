/*
 * Passes age restriction and consent to AppLovin's privacy settings, which take the context from
 * getContext() on every read and write. Each method logs the stored value, sets the new one and
 * logs it again to show the change.
 */
package io.zentetia.plankton.targeting.providers

import core.sdk.common.ConsentHelper.getContext
import core.sdk.common.utils.logging.Logger
import core.sdk.common.privacy.providers.PrivacyProvider

import com.applovin.sdk.AppLovinPrivacySettings

internal class AppLovinProvider : PrivacyProvider {
	override val requiredClassNames: List<String> = listOf(
		"com.applovin.sdk.AppLovinPrivacySettings",
	)

	private val tag = "AppLovinProvider"

	override fun applyAge(age: Int) {
		Logger.log(
			tag = tag,
			message = "Is age restricted user: ${
				AppLovinPrivacySettings.isAgeRestrictedUser(
					getContext()
				)
			}",
		)

		// The flag follows isRestrictedAge() both ways, so an age outside the restricted range
		// clears a flag set earlier.
		AppLovinPrivacySettings.setIsAgeRestrictedUser(age.isRestrictedAge(), getContext())

		Logger.log(
			tag = tag,
			message = "Is age restricted user: ${
				AppLovinPrivacySettings.isAgeRestrictedUser(
					getContext()
				)
			}",
		)
	}

	override fun applyConsent(consent: Boolean) {
		Logger.log(
			tag = tag,
			message = "Has user consent: ${AppLovinPrivacySettings.hasUserConsent(getContext())}",
		)

		AppLovinPrivacySettings.setHasUserConsent(consent, getContext())

		Logger.log(
			tag = tag,
			message = "Has user consent: ${AppLovinPrivacySettings.hasUserConsent(getContext())}",
		)
	}
}
