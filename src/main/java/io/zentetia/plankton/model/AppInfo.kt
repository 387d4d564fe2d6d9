/*
 * App and game/SDK version identifiers, mapped to JSON keys by Gson.
 */
package io.zentetia.plankton.model

import com.google.gson.annotations.SerializedName

/**
 * Kotlin callers get playLogInterval 150 by default; Gson does not apply constructor defaults, so
 * a missing JSON key yields 0.
 */
data class AppInfo(
    @SerializedName("packageName")
    val packageName: String,
    @SerializedName("gameVersion")
    val gameVersion: String,
    @SerializedName("gameVersionCode")
    val gameVersionCode: Int,
    @SerializedName("sdkVersion")
    val sdkVersion: String,
    @SerializedName("sdkVersionCode")
    val sdkVersionCode: Int,
    @SerializedName("playLogInterval")
    val playLogInterval: Int = 150
)
