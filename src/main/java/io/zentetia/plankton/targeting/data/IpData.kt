/*
 * Holds the timezone that Gson reads from a JSON object's "timezone" key.
 */
package io.zentetia.plankton.targeting.data

import com.google.gson.annotations.SerializedName

data class IpData(
	@SerializedName("timezone")
	val timezone: String,
)
