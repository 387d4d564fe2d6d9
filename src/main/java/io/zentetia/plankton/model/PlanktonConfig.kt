/*
 * Top-level config: ad settings plus tracker settings keyed by string.
 */
package io.zentetia.plankton.model

import com.google.gson.annotations.SerializedName

data class PlanktonConfig(
    @SerializedName("adConfig")
    val adConfig: AdConfig,
    @SerializedName("trackerConfigMap")
    val trackerConfigMap: Map<String, TrackerConfig>
)
