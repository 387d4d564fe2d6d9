/*
 * Connects the Tenjin SDK once with the key from the supplied config, then runs the caller's
 * callback. isEnabled only reports whether that connect has happened, and events are dropped, so
 * the connect is the tracker's only effect.
 */
package io.zentetia.plankton.analytics.providers

import android.content.Context
import com.tenjin.android.TenjinSDK
import dagger.hilt.android.qualifiers.ApplicationContext
import io.zentetia.plankton.analytics.AnalyticsTracker
import io.zentetia.plankton.callback.Task
import io.zentetia.plankton.model.TrackerConfig
import io.zentetia.plankton.storage.LogHelper
import java.io.Serializable
import javax.inject.Inject

class TenjinTracker @Inject constructor(
    @ApplicationContext private val context: Context,
) : AnalyticsTracker {

    override val providerName: String = "Tenjin"

    private val classNames = listOf(
        "com.tenjin.android.TenjinSDK"
    )

    private var isInitialized = false

    override val isEnabled: Boolean
        get() = isInitialized

    override fun initialize(config: TrackerConfig?, doneCallback: Task) {
        // The check, connect and flag update share one lock, so two threads calling at once
        // connect at most once.
        synchronized(this) {
            if (isEnabled) {
                LogHelper.debug(TAG, "Tracker already initialized.")
                return
            }
            // A null config throws here, and neither this early return nor the one above runs
            // doneCallback.
            if (config!!.key.isEmpty()) {
                LogHelper.debug(TAG, "Tracker config is empty!")
                return
            }

            val instance = TenjinSDK.getInstance(context, config.key)
            instance.connect()

            // The flag is set only after connect returns, so a throwing connect leaves the tracker
            // uninitialized and a later call may retry.
            isInitialized = true
            doneCallback.execute()
        }
    }

    override fun logEvent(eventName: String, params: Map<String, Serializable>, withDefaultParams: Boolean) {
        // Events are not forwarded to Tenjin.
    }

    override val requiredClassNames: List<String> get() = classNames

    companion object {
        private const val TAG = "TenjinTracker"
    }
}
