/*
 * Device identifiers and hardware/OS details, mapped to JSON keys by Gson.
 */
package io.zentetia.plankton.model

import com.google.gson.annotations.SerializedName

/**
 * The four ID fields are mutable and nullable, unlike the fixed model, brand, OS and SDK-level
 * fields.
 */
data class DeviceInfo(
    @SerializedName("adId")
    var adId: String?,
    @SerializedName("appInstallId")
    var appInstallId: String?,
    @SerializedName("deviceId")
    var deviceId: String?,
    @SerializedName("appMetricaId")
    var appMetricaId: String?,
    @SerializedName("deviceModel")
    val deviceModel: String,
    @SerializedName("deviceBrand")
    val deviceBrand: String,
    @SerializedName("osVersion")
    val osVersion: String,
    @SerializedName("androidSdkVersion")
    val androidSdkVersion: Int
)
