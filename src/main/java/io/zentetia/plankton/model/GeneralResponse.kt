/*
 * Response model holding a single deviceId string, read by Gson.
 */
package io.zentetia.plankton.model

import com.google.gson.annotations.SerializedName

data class GeneralResponse(
    @SerializedName("deviceId")
    val deviceId: String
)
