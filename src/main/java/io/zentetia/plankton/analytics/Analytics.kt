/*
 * Fans each game analytics call out to every tracker currently in a shared copy-on-write list,
 * which starts with Firebase alone. onInitializeDone brings in AppMetrica, Tenjin and AppsFlyer
 * through addTracker, so events sent before that reach only Firebase. Currency and level calls
 * also pass their values to AnalyticsHelper before the trackers log them.
 */
package io.zentetia.plankton.analytics

import dagger.Lazy
import io.zentetia.plankton.analytics.providers.AppMetricaTracker
import io.zentetia.plankton.analytics.providers.AppsFlyerTracker
import io.zentetia.plankton.analytics.providers.FirebaseAnalyticsProvider
import io.zentetia.plankton.analytics.providers.TenjinTracker
import io.zentetia.plankton.callback.Task
import io.zentetia.plankton.model.TrackerConfig
import io.zentetia.plankton.storage.LogHelper
import java.io.Serializable
import java.util.concurrent.CopyOnWriteArrayList
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class Analytics @Inject constructor(
    firebaseAnalytics: Lazy<FirebaseAnalyticsProvider>,
    private val helper: AnalyticsHelper,
    private val appMetricaAnalytics: Lazy<AppMetricaTracker>,
    private val tenjinAnalytics: Lazy<TenjinTracker>,
    private val appsFlyerAnalytics: Lazy<AppsFlyerTracker>,
) {
    // Firebase is tracked from the start; the other trackers join once initialization is done,
    // on start-up's background thread while the game may be logging.
    private val trackers = CopyOnWriteArrayList<AnalyticsTracker>(listOf(
        firebaseAnalytics.get(),
    ))

    /**
     * A provider the helper reports as not ready is only warned about and never joins the list. A
     * null config is handed to initialize unchanged.
     */
    private fun addTracker(tracker: AnalyticsTracker) {
        if (!helper.isProviderReady(tracker)) {
            LogHelper.warn(TAG, "Failed to add tracker. Provider: ${tracker.providerName}")
            return
        }
        val config: TrackerConfig? = helper.getTrackerConfig(tracker.providerName)
        // Only a throw from initialize is caught, so one failing provider does not stop
        // onInitializeDone from trying the next.
        try {
            // The tracker is only registered once its own initialization reports back.
            tracker.initialize(config, Task {
                // Adding copies the backing array, so a forEach already running keeps its old
                // snapshot and misses this tracker for that one event.
                trackers += tracker
                LogHelper.debug(TAG, "Added tracker [${tracker.providerName}] with config $config")
            })
        } catch (e: Exception) {
            LogHelper.error(TAG, "Could not add tracker: ${tracker.providerName}", e)
        }
    }

    /**
     * Like every event method here, this calls trackers in list order: Firebase first, then the
     * others in the order their initialization reported back. A tracker that throws stops the loop
     * for those after it.
     */
    fun adShowFailed(adType: String, placement: String, reason: String) {
        trackers.forEach {
            it.logAdFailed(adType, placement, reason)
        }
    }

    fun adShowRequest(adType: String, placement: String) {
        trackers.forEach {
            it.logAdRequest(adType, placement)
        }
    }

    fun adShowSuccess(adType: String, placement: String) {
        trackers.forEach {
            it.logAdShowSuccess(adType, placement)
        }
    }

    fun adsAvailable(adType: String, placement: String, isLoaded: Boolean) {
        trackers.forEach {
            it.logAdsAvailable(adType, placement, isLoaded)
        }
    }

    fun adsStarted(adType: String, placement: String, isStarted: Boolean) {
        trackers.forEach {
            it.logAdsStarted(adType, placement, isStarted)
        }
    }

    fun adsWatch(adType: String, placement: String) {
        trackers.forEach {
            it.logAdsWatched(adType, placement)
        }
    }

    /**
     * The helper gets the positive amount, so earning 100 passes +100.
     */
    fun earnResource(currency: String, value: Long, itemCategory: String) {
        helper.addVirtualCurrency(currency, value)
        trackers.forEach {
            it.logEarn(currency, value, itemCategory)
        }
    }

    /**
     * Java callers get an overload without progress, which sends -1.
     */
    @JvmOverloads
    fun levelEnd(level: Long, levelName: String, success: String, progress: Int = -1) {
        trackers.forEach {
            it.logLevelEnd(level, levelName, success, progress)
        }
    }

    fun levelStart(level: Long, levelName: String) {
        // The helper records the mode before any tracker logs the start.
        helper.setCurrentMode(levelName, level)
        trackers.forEach {
            it.logLevelStart(level, levelName)
        }
    }

    /**
     * The Java overload without appendDefaults passes true.
     */
    @JvmOverloads
    fun logEvent(
        eventName: String,
        params: Map<String, Serializable>,
        appendDefaults: Boolean = true,
    ) {
        trackers.forEach {
            it.logEvent(eventName, params, appendDefaults)
        }
    }

    fun logPlanktonException(sourceClass: String, exceptionName: String, statusCode: Int) {
        // The Int statusCode is boxed and is Serializable, so it fits the map. This event goes
        // through logEvent with defaults appended.
        logEvent("plankton_exception", mapOf(
            "class" to sourceClass,
            "exception" to exceptionName,
            "statusCode" to statusCode
        ))
    }

    fun onInitializeDone() {
        // Each provider is resolved from its Lazy only here and is added independently of the
        // others.
        addTracker(appMetricaAnalytics.get())
        addTracker(tenjinAnalytics.get())
        addTracker(appsFlyerAnalytics.get())
    }

    fun setUserProperty(key: String, value: String) {
        trackers.forEach {
            it.setUserProperty(key, value)
        }
    }

    fun spendResource(currency: String, value: Long, itemCategory: String) {
        // The value is negated only for the helper: spending 30 passes -30 there, while trackers
        // still receive 30.
        helper.addVirtualCurrency(currency, -value)
        trackers.forEach {
            it.logSpend(currency, value, itemCategory)
        }
    }

    companion object {
        private const val TAG = "PlanktonAnalytics"
    }
}
