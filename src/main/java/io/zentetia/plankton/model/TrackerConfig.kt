/*
 * Gson-mapped pair of a key string and a string-to-string extras map.
 */
package io.zentetia.plankton.model

import com.google.gson.annotations.SerializedName

data class TrackerConfig(
    @SerializedName("key")
    val key: String,
    @SerializedName("extras")
    val extras: Map<String, String>,
)
