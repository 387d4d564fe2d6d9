package io.zentetia.plankton.ads2

import android.app.Activity

/**
 * Receives an activity to attach to and is told when the attached UI is dismissed.
 */
interface ActivityListener {

    fun attachTo(activity: Activity)
    fun onDismiss()

}
