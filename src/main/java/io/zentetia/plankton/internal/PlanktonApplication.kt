package io.zentetia.plankton.internal

import android.app.Activity
import android.app.Application
import io.zentetia.plankton.dependency.BaseApplication
import io.zentetia.plankton.tracker.ActivityTracker

/**
 * The SDK's Application: owns the singleton graph (BaseApplication) and tracks the current
 * activity. The instance is kept from construction, since the init provider runs before onCreate.
 */
open class PlanktonApplication : BaseApplication() {

    init {
        instance = this
    }

    override fun onCreate() {
        super.onCreate()
        registerActivityLifecycleCallbacks(ActivityTracker)
    }

    /**
     * Throws IllegalStateException when ActivityTracker has no current activity, so callers never
     * receive null.
     */
    fun getCurrentActivity(): Activity =
        ActivityTracker.currentActivity ?: throw IllegalStateException("No activity is resumed")

    companion object {
        // getInstance and getApplication throw UninitializedPropertyAccessException if called
        // before any PlanktonApplication has been constructed.
        private lateinit var instance: PlanktonApplication

        @JvmStatic
        fun getInstance(): PlanktonApplication = instance

        @JvmStatic
        fun getApplication(): Application = instance
    }
}
