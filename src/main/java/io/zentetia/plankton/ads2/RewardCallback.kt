package io.zentetia.plankton.ads2

import android.app.Activity

/**
 * Lets the host show a rewarded ad for a placement, or react when the user declines.
 */
interface RewardCallback {

    /**
     * Tell the plugin to start showing the rewarded ad
     *
     * @param activity The activity
     * @param placement The placement
     */
    fun onReward(activity: Activity, placement: String)

    /**
     * What to do if the user cancels to watch
     */
    fun onCancel()
}
