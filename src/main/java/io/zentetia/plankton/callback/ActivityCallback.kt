/*
 * Listener told when an activity pauses or resumes, receiving that activity.
 */
package io.zentetia.plankton.callback

import android.app.Activity

interface ActivityCallback {
    fun onActivityPaused(activity: Activity)
    fun onActivityResumed(activity: Activity)
}
