package io.zentetia.plankton.ads2

import android.app.Activity

/**
 * A rewarded interstitial ad of one network: load fetches an ad and show presents it for a
 * placement.
 */
interface RewardedInterstitialAdFormat {

    /**
     * Show the loaded rewarded interstitial ad
     *
     * @param activity The activity
     * @param placement The placement
     */
    fun show(activity: Activity, placement: String)

    /**
     * Load the next rewarded interstitial ad
     */
    fun load()
}
