/*
 * Sends level and ad analytics to Yandex AppMetrica, but only after initialize has activated the
 * SDK. Under the object's lock, initialize builds the SDK config from the given key and from
 * runtimeInfoManager's app and player data. It then sets the profile id, turns on activity
 * tracking, sets the initialized flag and finally requests the AppMetrica device id. The level and
 * ad methods each build a fixed parameter map and pass it through logEvent to reportEvent.
 * levelStartTime is state shared by logLevelStart and logLevelEnd, so the finish event can carry
 * the elapsed seconds.
 */
package io.zentetia.plankton.analytics.providers

import android.app.Application
import android.content.Context
import com.yandex.metrica.AppMetricaDeviceIDListener
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig
import dagger.hilt.android.qualifiers.ApplicationContext
import io.zentetia.plankton.PlanktonUtils
import io.zentetia.plankton.analytics.AnalyticsTracker
import io.zentetia.plankton.callback.Task
import io.zentetia.plankton.manager.RuntimeInfoManager
import io.zentetia.plankton.model.TrackerConfig
import io.zentetia.plankton.storage.LogHelper
import java.io.Serializable
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Provides Analytics functionality using Yandex AppMetrica SDK.
 * Enabled events: level_start, level_finish,
 * video_ads_started, video_ads_watch, video_ads_available.
 */
@Singleton
class AppMetricaTracker @Inject
constructor(
    @ApplicationContext private val context: Context,
    private val runtimeInfoManager: RuntimeInfoManager
) : AnalyticsTracker {

    // Backed by initialized, so it reads false before initialize runs, and stays false if
    // initialize throws before the flag is set.
    override val isEnabled: Boolean
        get() = initialized

    // Fully qualified names of the AppMetrica SDK classes this provider depends on.
    override val requiredClassNames: List<String> = listOf(
        "com.yandex.metrica.YandexMetricaConfig",
        "com.yandex.metrica.YandexMetrica"
    )
    override val providerName: String = "Yandex"

    override fun initialize(trackerConfig: TrackerConfig?, doneCallback: Task) {
        // The lock plus the initialized check mean repeated or concurrent calls activate the SDK
        // at most once; later calls only log and do not run doneCallback.
        synchronized(this) {
            if (!isEnabled) {
                LogHelper.debug(TAG, "Is New Player: " + isNewUser())

                // trackerConfig must be non-null, or the !! throws NullPointerException before
                // anything is activated. Because isNewUser is negated, a player whose
                // sessionNumber is 3 has the first AppMetrica activation reported as an app update
                // rather than a new install.
                val config = YandexMetricaConfig.newConfigBuilder(trackerConfig!!.key)
                    .withSessionTimeout(SESSION_TIMEOUT_SECONDS)
                    .withLocationTracking(IS_TRACKING_LOCATION)
                    .handleFirstActivationAsUpdate(!isNewUser())
                    .withAppVersion(runtimeInfoManager.appInfo.gameVersion)
                    .build()
                YandexMetrica.activate(context, config)
                val profileId = runtimeInfoManager.deviceInfo.deviceId
                // A null or empty device id leaves the profile id unset.
                if (!profileId.isNullOrEmpty()) {
                    LogHelper.debug(TAG, "profileId: $profileId")
                    YandexMetrica.setUserProfileID(profileId)
                }
                // Track activities automatically when an Application is available
                if (context is Application) {
                    YandexMetrica.enableActivityAutoTracking(context)
                } else if (context.applicationContext is Application) {
                    // Falls back to the application context; if neither is an Application,
                    // activity auto-tracking stays off.
                    YandexMetrica.enableActivityAutoTracking(context.applicationContext as Application)
                }
                // The flag is set before doneCallback, so anything the callback triggers already
                // sees isEnabled as true; the callback also runs while the lock is still held.
                initialized = true

                doneCallback.execute()

                // Finally, request device id
                requestDeviceId()
            } else {
                LogHelper.debug(TAG, "Tracker already initialized.")
            }
        }
    }

    // withDefaultParams is ignored, params go to reportEvent unchanged, and nothing here checks
    // isEnabled.
    override fun logEvent(
        eventName: String, params: Map<String, Serializable>, withDefaultParams: Boolean
    ) {
        LogHelper.debug(TAG, "Sending event $eventName")
        YandexMetrica.reportEvent(eventName, params)
    }

    override fun logLevelStart(levelNumber: Long, levelName: String) {
        // Overwrites any earlier start time, so calling logLevelStart twice without a finish
        // restarts the timer.
        levelStartTime = System.currentTimeMillis()
        logEvent(
            LEVEL_START_EVENT, mapOf(
                "level_number" to levelNumber,
                "level_count" to runtimeInfoManager.playerInfo.levelCount,
                "level_name" to buildLevelName(levelNumber, levelName),
                "level_type" to levelName
            )
        )
        // Asks the SDK to send its buffered events now, so level boundaries are not held back by
        // batching.
        YandexMetrica.sendEventsBuffer()
    }

    override fun logLevelEnd(
        levelNumber: Long, levelName: String, success: String, progress: Int
    ) {
        // Computed before the map is built, so time reflects the moment the finish was logged.
        val time = elapsedSecondsSinceLevelStart()
        logEvent(
            LEVEL_FINISH_EVENT, mapOf(
                "level_number" to levelNumber,
                "level_count" to runtimeInfoManager.playerInfo.levelCount,
                "level_name" to buildLevelName(levelNumber, levelName),
                "level_type" to levelName,
                RESULT_KEY to success,
                "progress" to progress,
                "time" to time
            )
        )
        YandexMetrica.sendEventsBuffer()
        // Cleared after sending, so a finish without a new start reports time 0.
        levelStartTime = null
    }

    override fun logAdsWatched(adType: String, placement: String) {
        // adType is lowercased, so "Rewarded" and "REWARDED" both report ad_type "rewarded";
        // result is always "watched".
        logEvent(
            VIDEO_ADS_WATCH_EVENT, mapOf(
                AD_TYPE_KEY to adType.lowercase(),
                PLACEMENT_KEY to placement,
                RESULT_KEY to "watched",
                CONNECTION_KEY to runtimeInfoManager.internetState.toBoolean()
            )
        )
    }

    // result is "start" when isStarted is true and "fail" otherwise.
    override fun logAdsStarted(adType: String, placement: String, isStarted: Boolean) {
        logEvent(
            VIDEO_ADS_STARTED_EVENT,
            mapOf(
                AD_TYPE_KEY to adType.lowercase(),
                PLACEMENT_KEY to placement,
                RESULT_KEY to (if (isStarted) "start" else "fail"),
                CONNECTION_KEY to runtimeInfoManager.internetState.toBoolean()
            )
        )
    }

    // result is "success" when isAvailable is true and "not_available" otherwise.
    override fun logAdsAvailable(adType: String, placement: String, isAvailable: Boolean) {
        logEvent(
            VIDEO_ADS_AVAILABLE_EVENT, mapOf(
                AD_TYPE_KEY to adType.lowercase(),
                PLACEMENT_KEY to placement,
                RESULT_KEY to (if (isAvailable) "success" else "not_available"),
                CONNECTION_KEY to runtimeInfoManager.internetState.toBoolean()
            )
        )
    }

    private var initialized = false

    private var levelStartTime: Long? = null
    // Joins type and number with an underscore, so levelName "classic" and levelNumber 5 give
    // "classic_5".
    private fun buildLevelName(levelNumber: Long, levelName: String): String {
        return "${levelName}_$levelNumber"
    }

    // Returns 0 when no level is running. Otherwise integer division truncates: a start at 10_000
    // ms and a finish at 73_500 ms give 63_500 / 1000 = 63 seconds.
    private fun elapsedSecondsSinceLevelStart(): Long {
        val elapsedTime = if (levelStartTime == null) 0L else {
            val endTime = System.currentTimeMillis()
            endTime - levelStartTime!!
        }
        // seconds
        return elapsedTime / 1000
    }

    // A player counts as new only when the session number is exactly 1.
    private fun isNewUser(): Boolean = runtimeInfoManager.playerInfo.sessionNumber == 1
    private fun requestDeviceId() {
        // The class check runs first, so a build without the listener class logs an error and
        // returns before the listener is referenced.
        if (!PlanktonUtils.isClassAvailable("com.yandex.metrica.AppMetricaDeviceIDListener")) {
            LogHelper.error(TAG, "Error obtaining AppMetricaId: missing dependency com.yandex.metrica.AppMetricaDeviceIDListener")
            return
        }
        // Any exception thrown while making the request is caught and logged, so initialize still
        // returns normally.
        try {
            YandexMetrica.requestAppMetricaDeviceID(object : AppMetricaDeviceIDListener {
                override fun onLoaded(deviceId: String?) {
                    // Stores the id in runtimeInfoManager as delivered, including null.
                    runtimeInfoManager.setAppMetricaId(deviceId)
                    LogHelper.debug(TAG, "AppMetricaId: $deviceId")
                }

                override fun onError(error: AppMetricaDeviceIDListener.Reason) {
                    LogHelper.error(TAG, "AppMetricaId error: $error")
                }
            })
        } catch (e: Exception) {
            LogHelper.error(TAG, "Failed to get AppMetrica deviceId.", e)
        }
    }


    companion object {
        private const val TAG = "AppMetricaAnalytics"
        /**
         * 5 * 60 = 300 seconds, passed to withSessionTimeout.
         */
        private const val SESSION_TIMEOUT_SECONDS = 5 * 60
        private const val IS_TRACKING_LOCATION = false
        private const val LEVEL_START_EVENT = "level_start"
        private const val LEVEL_FINISH_EVENT = "level_finish"
        private const val VIDEO_ADS_AVAILABLE_EVENT = "video_ads_available"
        private const val VIDEO_ADS_STARTED_EVENT = "video_ads_started"
        private const val VIDEO_ADS_WATCH_EVENT = "video_ads_watch"
        private const val AD_TYPE_KEY = "ad_type"
        private const val PLACEMENT_KEY = "placement"
        private const val RESULT_KEY = "result"
        private const val CONNECTION_KEY = "connection"
    }
}
