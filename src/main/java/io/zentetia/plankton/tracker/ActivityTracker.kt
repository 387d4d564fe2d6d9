/*
 * Registered by PlanktonApplication as a lifecycle callback. Keeps the last resumed activity in
 * currentActivity and relays pause and resume to ActivityCallback listeners added through
 * callbacks().
 */
package io.zentetia.plankton.tracker

import android.app.Activity
import android.app.Application
import android.os.Bundle
import io.zentetia.plankton.callback.ActivityCallback
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Follows the application's activities: keeps the resumed one and forwards pause and resume
 * events to the registered callbacks.
 */
internal object ActivityTracker : Application.ActivityLifecycleCallbacks {
    /**
     * Copy-on-write, so a callback can add or remove listeners during forEach without a
     * ConcurrentModificationException.
     */
    private val callbacks: MutableList<ActivityCallback> = CopyOnWriteArrayList()

    var currentActivity: Activity? = null
        private set

    fun callbacks(): MutableList<ActivityCallback> = callbacks

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
        callbacks.forEach { it.onActivityResumed(activity) }
    }

    override fun onActivityPaused(activity: Activity) {
        callbacks.forEach { it.onActivityPaused(activity) }
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Clears the field only if the destroyed activity is still current: with A resumed and
        // then B resumed, destroying A leaves B current. Pausing never clears it.
        if (currentActivity === activity) currentActivity = null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
