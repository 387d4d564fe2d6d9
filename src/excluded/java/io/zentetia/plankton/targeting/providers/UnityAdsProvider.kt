/*
 * Writes age and GDPR consent into Unity Ads metadata keys, logging each key's value before and
 * after the write. Every read and write builds a fresh MetaData from the context, and each write
 * is followed by commit() on its own instance.
 */
package io.zentetia.plankton.targeting.providers

import core.sdk.common.ConsentHelper.getContext
import core.sdk.common.utils.logging.Logger
import core.sdk.common.privacy.providers.PrivacyProvider

import com.unity3d.ads.metadata.MetaData

internal class UnityAdsProvider : PrivacyProvider {
	override val requiredClassNames: List<String> = listOf(
		"com.unity3d.ads.metadata.MetaData",
	)

	private val tag = "UnityAdsProvider"

	override fun applyAge(age: Int) {
		Logger.log(
			tag = tag,
			message = "Privacy user over age limit: ${
				MetaData(
					getContext()
				)["privacy.useroveragelimit"]
			}",
		)

		MetaData(getContext()).apply {
			// The key stores the inverse of the restriction: a restricted age writes false,
			// meaning the user is not over the limit.
			this["privacy.useroveragelimit"] = !age.isRestrictedAge()
			commit()
		}

		Logger.log(
			tag = tag,
			message = "Privacy user over age limit: ${
				MetaData(
					getContext()
				)["privacy.useroveragelimit"]
			}",
		)
	}

	override fun applyConsent(consent: Boolean) {
		Logger.log(
			tag = tag,
			message = "GDPR consent: ${MetaData(getContext())["gdpr.consent"]}",
		)

		MetaData(getContext()).apply {
			this["gdpr.consent"] = consent
			commit()
		}

		Logger.log(
			tag = tag,
			message = "GDPR consent: ${MetaData(getContext())["gdpr.consent"]}",
		)
	}
}
