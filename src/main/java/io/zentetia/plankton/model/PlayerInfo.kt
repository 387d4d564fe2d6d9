/*
 * Immutable Gson-mapped record of a player's progress. Only playId and startingTime are required
 * by the Kotlin constructor. The other fields default to session 1, zero counts, an empty mode and
 * an empty currency map.
 */
package io.zentetia.plankton.model

import com.google.gson.annotations.SerializedName

data class PlayerInfo(
    @SerializedName("playId")
    val playId: String,
    @SerializedName("startingTime")
    val startingTime: Long,
    @SerializedName("sessionNumber")
    val sessionNumber: Int = 1,
    @SerializedName("levelCount")
    val levelCount: Int = 0,
    @SerializedName("currentMode")
    val currentMode: String = "",
    @SerializedName("currentLevel")
    val currentLevel: Long = 0,
    @SerializedName("currencies")
    val currencies: Map<String, Long> = mapOf(),
)
