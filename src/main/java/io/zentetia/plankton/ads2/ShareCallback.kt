package io.zentetia.plankton.ads2

import android.app.Activity

/**
 * Lets the host carry out sharing for a placement, or react when the user declines.
 */
interface ShareCallback {

    /**
     * Tell the plugin to start sharing
     *
     * @param activity The activity
     * @param placement The placement
     */
    fun onShare(activity: Activity, placement: String)

    /**
     * What to do if the user cancels sharing
     */
    fun onCancel()
}
