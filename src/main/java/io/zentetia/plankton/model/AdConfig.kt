/*
 * Ad settings mapped from JSON by Gson: a provider name and zone id for each ad format, plus two
 * network keys.
 */
package io.zentetia.plankton.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a JSON key that is absent leaves null and callers must check before
 * use; each SerializedName repeats its property name, which keeps the JSON keys fixed if a
 * property is renamed.
 */
data class AdConfig(
    @SerializedName("bannerProvider")
    val bannerProvider: String?,
    @SerializedName("bannerZoneId")
    val bannerZoneId: String?,
    @SerializedName("interstitialProvider")
    val interstitialProvider: String?,
    @SerializedName("interstitialZoneId")
    val interstitialZoneId: String?,
    @SerializedName("rewardedProvider")
    val rewardedProvider: String?,
    @SerializedName("rewardedZoneId")
    val rewardedZoneId: String?,
    @SerializedName("rewarditialProvider")
    val rewarditialProvider: String?,
    @SerializedName("rewarditialZoneId")
    val rewarditialZoneId: String?,
    @SerializedName("appOpenProvider")
    val appOpenProvider: String?,
    @SerializedName("appOpenZoneId")
    val appOpenZoneId: String?,
    @SerializedName("tapsellPlusKey")
    val tapsellPlusKey: String?,
    @SerializedName("ironSourceKey")
    val ironSourceKey: String?
)
