package io.zentetia.plankton.ads2

import android.app.Activity

/**
 * A rewarded ad of one network: load fetches an ad and show presents it for a placement.
 */
interface RewardedAdFormat {

    /**
     * Tell the plugin to start showing the rewarded ad
     *
     * @param activity The activity
     * @param placement The placement
     */
    fun show(activity: Activity, placement: String)

    /**
     * Load the next rewarded ad
     */
    fun load()
}
