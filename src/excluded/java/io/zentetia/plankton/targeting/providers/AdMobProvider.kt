/*
 * Applies age to the Google Mobile Ads request configuration by copying the current one, changing
 * its child-directed tag and content rating, and installing the copy; consent is left unchanged.
 */
package io.zentetia.plankton.targeting.providers

import core.sdk.common.privacy.providers.PrivacyProvider

import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration

internal class AdMobProvider : PrivacyProvider {
	override val requiredClassNames: List<String> = listOf(
		"com.google.android.gms.ads.MobileAds",
		"com.google.android.gms.ads.RequestConfiguration",
	)

	override fun applyAge(age: Int) {
		MobileAds.setRequestConfiguration(
			MobileAds.getRequestConfiguration().toBuilder()
				.setTagForChildDirectedTreatment(
					/* tag = */ age.isRestrictedAge().toInt(),
				)
				.setMaxAdContentRating(age.toContentRating())
				.build()
		)
	}

	override fun applyConsent(consent: Boolean) {}

	private fun Boolean.toInt() = if (this) 1 else 0

	/**
	 * Maps age to the highest allowed rating by checking from the top down: 14 gives T, 16 or more
	 * gives MA, and 6 or any negative age gives G.
	 */
	private fun Int.toContentRating() = when {
		this >= 16 -> RequestConfiguration.MAX_AD_CONTENT_RATING_MA
		this >= 13 -> RequestConfiguration.MAX_AD_CONTENT_RATING_T
		this >= 7 -> RequestConfiguration.MAX_AD_CONTENT_RATING_PG
		else -> RequestConfiguration.MAX_AD_CONTENT_RATING_G
	}
}
