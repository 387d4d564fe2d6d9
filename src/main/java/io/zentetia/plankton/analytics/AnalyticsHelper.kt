/*
 * Derives analytics data from the player state held by RuntimeInfoManager and builds the parameter
 * bundles sent with events. buildBundle layers the caller's params first, then session values read
 * from playerInfo, then targeting defaults, so later layers win on key clashes. addVirtualCurrency
 * and setCurrentMode change state by replacing playerInfo with an updated copy, and the next
 * bundle picks those values up. isProviderReady passes a tracker only if every class it requires
 * can be found and a config exists under its provider name.
 */
package io.zentetia.plankton.analytics

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.Lazy
import io.zentetia.plankton.PlanktonUtils
import io.zentetia.plankton.manager.RuntimeInfoManager
import io.zentetia.plankton.model.TrackerConfig
import io.zentetia.plankton.storage.LogHelper
import io.zentetia.plankton.targeting.TargetingManager
import java.io.Serializable
import java.util.Calendar
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AnalyticsHelper @Inject constructor(
    private val planktonTargeting: Lazy<TargetingManager>,
    private val runtimeInfoManager: RuntimeInfoManager
) {
    companion object {

        private const val TAG = "AnalyticsHelper"

        /**
         * User property holding the timestamp of the first open
         */
        private const val FIRST_OPEN_TIMESTAMP_KEY = "plankton_first_open_ts"

        /**
         * Prefix of the event logged in the first session
         */
        private const val FIRST_SESSION_KEY = "plankton_first_session"
    }

    /**
     * Acts only when sessionNumber is exactly 1; each call during that session logs the event and
     * sets the timestamp again.
     */
    fun logFirstSession(firebaseAnalytics: FirebaseAnalytics) {
        if (runtimeInfoManager.playerInfo.sessionNumber == 1) {
            logFirstSessionEvent(firebaseAnalytics, runtimeInfoManager.appInfo.gameVersionCode)
            setFirstOpenTimestamp(firebaseAnalytics)
        }
    }

    fun addVirtualCurrency(currency: String, amount: Long) {
        // A currency not yet in the map starts at 0, so adding 5 to an absent "gold" stores 5; a
        // negative amount lowers the total.
        val currentMap = runtimeInfoManager.playerInfo.currencies.toMutableMap()
        val current = currentMap[currency] ?: 0L
        currentMap[currency] = current + amount
        runtimeInfoManager.setPlayerInfo(runtimeInfoManager.playerInfo.copy(currencies = currentMap))
    }

    fun getTrackerConfig(trackerName: String): TrackerConfig? {
        return runtimeInfoManager.configInfo.trackerConfigMap[trackerName]
    }

    fun setCurrentMode(mode: String, level: Long) {
        // levelCount grows by one on every call, even when mode and level are unchanged.
        runtimeInfoManager.setPlayerInfo(runtimeInfoManager.playerInfo.copy(
            levelCount = runtimeInfoManager.playerInfo.levelCount + 1,
            currentMode = mode,
            currentLevel = level
        ))
    }

    /**
     * Set timestamp of the first open as a user property.
     */
    private fun setFirstOpenTimestamp(analytics: FirebaseAnalytics) {
        // Milliseconds since the epoch, stored as a decimal string because user properties take
        // strings.
        val firstOpenTimestamp = Calendar.getInstance().time.time
        analytics.setUserProperty(FIRST_OPEN_TIMESTAMP_KEY, "$firstOpenTimestamp")
        LogHelper.debug(TAG, "Current Timestamp: $firstOpenTimestamp")
    }

    private fun logFirstSessionEvent(analytics: FirebaseAnalytics, version: Int) {
        // With version code 42 the event is named "plankton_first_session_42".
        val sessionName = "${FIRST_SESSION_KEY}_$version"
        LogHelper.debug(TAG, "logFirstSessionEvent() called: $sessionName")
        analytics.logEvent(sessionName, null)
    }

    fun buildBundle(params: Map<String, Serializable>, withSession: Boolean = true): Bundle {
        val result = Bundle()

        // Pass in event-specific params first
        params.forEach {
            result.putSerializable(it.key, it.value)
        }

        // Then pass in session params, which replace event-specific params with the same key
        if (withSession) {
            val sessionParams = collectSessionParams()
            LogHelper.debug("PlanktonAnalytics", sessionParams.toString())
            sessionParams.forEach {
                result.putSerializable(it.key, it.value)
            }
        }

        return result
    }

    private fun collectSessionParams(): Map<String, Serializable> {
        val playerInfo = runtimeInfoManager.playerInfo
        // Whole seconds since startingTime; the division truncates, so 90500 ms gives 90.
        val sessionTime = (System.currentTimeMillis() - playerInfo.startingTime) / 1000
        val result = mutableMapOf<String, Serializable>(
            "session_number" to playerInfo.sessionNumber,
            "session_time" to sessionTime,
            "current_mode" to playerInfo.currentMode,
            "current_level" to playerInfo.currentLevel,
            "currencies" to playerInfo.currencies.toString(),
            "internet" to runtimeInfoManager.internetState.name
        )
        // Defaults are added after the session values, so a default with the same key replaces
        // them.
        addDefaultParams(result)
        return result
    }

    private fun addDefaultParams(event: MutableMap<String, Serializable>) {
        if (PlanktonUtils.isTargetingEnabled()) {
            // get() on the Lazy creates the TargetingManager here, and only when targeting is
            // enabled.
            event.putAll(planktonTargeting.get().analyticsDefaultParams)
        } else {
            event["tar_mode"] = "Disabled"
        }
    }

    fun isProviderReady(provider: AnalyticsTracker): Boolean {
        return checkDependencies(provider) && hasTrackerConfig(provider.providerName)
    }

    /**
     * Check if the dependencies of this analytics are available in the project
     */
    private fun checkDependencies(provider: AnalyticsTracker): Boolean {
        // Returns false at the first class that cannot be found, so only that one is logged.
        provider.requiredClassNames.forEach { dependency ->
            if (!PlanktonUtils.isClassAvailable(dependency)) {
                LogHelper.warn(
                    TAG,
                    "Tracker dependency not found. Provider: ${provider.providerName}, class: $dependency"
                )
                return false
            }
        }

        return true
    }

    private fun hasTrackerConfig(providerName: String): Boolean {
        // Any non-null config counts as present; its contents are not checked.
        return getTrackerConfig(providerName)?.run {
            true
        } ?: run {
            LogHelper.warn(TAG, "Tracker config not found. Provider: $providerName")
            false
        }
    }
}
