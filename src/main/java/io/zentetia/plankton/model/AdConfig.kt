package io.zentetia.plankton.model

import com.google.gson.annotations.SerializedName

/**
 * Gson maps each JSON key named in SerializedName; a missing key leaves its field null despite
 * Kotlin types.
 */
data class AdConfig(
    @SerializedName("bannerProvider")
    val bannerProvider: String?,
    @SerializedName("bannerZoneId")
    val bannerZoneId2: String?,
    @SerializedName("interstitialProvider")
    val interstitialProvider: String?,
    @SerializedName("interstitialZoneId")
    val interstitialZoneId2: String?,
    @SerializedName("rewardedProvider")
    val rewardedProvider: String?,
    @SerializedName("rewardedZoneId")
    val rewardedZoneId2: String?,
    @SerializedName("rewarditialProvider")
    val rewarditialProvider: String?,
    @SerializedName("rewarditialZoneId")
    val rewarditialZoneId2: String?,
    @SerializedName("appOpenProvider")
    val appOpenProvider: String?,
    @SerializedName("appOpenZoneId")
    val appOpenZoneIdValue: String?,
    @SerializedName("tapsellPlusKey")
    val tapsellPlusKey2: String?,
    @SerializedName("ironSourceKey")
    val ironSourceKey2: String?
)
