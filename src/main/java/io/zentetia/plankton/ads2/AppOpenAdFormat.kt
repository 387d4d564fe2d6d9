package io.zentetia.plankton.ads2

import android.app.Activity

/**
 * An app open ad of one network: load fetches an ad and show presents it in the activity.
 */
interface AppOpenAdFormat {

    /**
     * Unlike the other formats, show takes no placement.
     */
    fun show(activity: Activity)
    fun load()

}
