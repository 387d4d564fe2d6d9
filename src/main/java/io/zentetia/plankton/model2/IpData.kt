/*
 * Holds a timezone string read by Gson from the "timezone" JSON key.
 */
package io.zentetia.plankton.model2

import com.google.gson.annotations.SerializedName

data class IpData(
    @SerializedName("timezone") val timezone: String
)
