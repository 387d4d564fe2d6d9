/*
 * Gson-mapped install attribution record in which every field except trackerName is nullable, so
 * readers must handle missing campaign, network and creative values.
 */
package io.zentetia.plankton.model

import com.google.gson.annotations.SerializedName

data class TrackerInstall(
    @SerializedName("campaignName")
    val campaignName: String?,
    @SerializedName("campaignId")
    val campaignId: String?,
    @SerializedName("remoteCampaignId")
    val remoteCampaignId: String?,
    @SerializedName("adNetwork")
    val adNetwork: String?,
    @SerializedName("creativeName")
    val creativeName: String?,
    @SerializedName("trackerName")
    val trackerName: String,
)
