package io.zentetia.plankton.ads2

import android.app.Activity

/**
 * An interstitial ad of one network: load fetches an ad and show presents it for a placement.
 */
interface InterstitialAdFormat {

    /**
     * Show the loaded interstitial ad
     *
     * @param activity The activity
     * @param placement The placement
     */
    fun show(activity: Activity, placement: String)

    /**
     * Load the next interstitial ad
     */
    fun load()
}
