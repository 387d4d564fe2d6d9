package io.zentetia.plankton.analytics

import io.zentetia.plankton.callback.Task
import io.zentetia.plankton.model.TrackerConfig
import java.io.Serializable
import javax.inject.Singleton

/**
 * Methods with empty default bodies are optional; only providerName, trackerNames, isEnabled,
 * initialize and logEvent must be implemented.
 */
@Singleton
interface AnalyticsTracker {

    /**
     * Provider name. This SHOULD BE different in each implementation of the interface
     */
    val providerName: String

    /**
     * Class names this tracker depends on. If any of them is missing from the project, the provider is not ready.
     */
    val trackerNames: List<String>

    /**
     * Specify if the provider is enabled
     */
    val isEnabled: Boolean

    /**
     * Initialize the tracker
     */
    fun initialize(config: TrackerConfig?, callback: Task)

    /**
     * Set the user property
     *
     * @param key The key
     * @param value The value
     */
    fun setUserProperty(key: String, value: String) {}

    /**
     * Log level start event
     */
    @Throws(IllegalAccessException::class, InstantiationException::class, NoSuchMethodException::class)
    fun logLevelStart(levelId: Long, levelName: String) {}

    /**
     * Log level end event
     */
    @Throws(IllegalAccessException::class, InstantiationException::class, NoSuchMethodException::class)
    fun logLevelEnd(levelId: Long, levelName: String, success: String, score: Int) {}

    /**
     * Log virtual currency spending event
     *
     * @param currency The currency
     * @param amount The amount spent
     * @param itemCategory The category of the item
     */
    @Throws(IllegalAccessException::class, InstantiationException::class, NoSuchMethodException::class)
    fun logSpend(currency: String, amount: Long, itemCategory: String) {}

    /**
     * Log virtual currency earning event
     *
     * @param currency The currency
     * @param amount The amount earned
     * @param itemCategory The category of the item
     */
    @Throws(IllegalAccessException::class, InstantiationException::class, NoSuchMethodException::class)
    fun logEarn(currency: String, amount: Long, itemCategory: String) {}

    /**
     * Log ad request
     * @param adType The type of the ads. E.g. banner, interstitial, rewarded, ...
     * @param placement The placement
     */
    @Throws(IllegalAccessException::class, InstantiationException::class, NoSuchMethodException::class)
    fun logAdRequest(adType: String, placement: String) {}

    /**
     * Log ad fail to load
     * @param adType The type of the ads. E.g. banner, interstitial, rewarded, ...
     * @param placement The placement
     * @param reason The reason of the failure
     */
    @Throws(IllegalAccessException::class, InstantiationException::class, NoSuchMethodException::class)
    fun logAdFailed(adType: String, placement: String, reason: String) {}

    /**
     * Log the closing of the ad
     * @param adType The type of the ads. E.g. banner, interstitial, rewarded, ...
     * @param placement The placement
     * @param isCompleted True if the user watches the full ads (for rewarded ads)
     */
    fun logAdClosed(adType: String, placement: String, isCompleted: Boolean) {}

    /**
     * Log ad entering the view of the player
     * @param adType The type of the ads. E.g. banner, interstitial, rewarded, ...
     * @param placement The placement
     */
    @Throws(IllegalAccessException::class, InstantiationException::class, NoSuchMethodException::class)
    fun logAdEvent(adType: String, placement: String) {}

    /**
     * Log ad flow event
     * @param adType The type of the ads. E.g. banner, interstitial, rewarded, ...
     * @param placement The placement
     */
    fun logFlowEvent(adType: String, placement: String) {}

    /**
     * Log that an ad is starting
     * @param adType The type of the ads. E.g. banner, interstitial, rewarded, ...
     * @param placement The placement
     */
    fun logAdStarted(adType: String, placement: String, isCompleted: Boolean) {}

    /**
     * Log event to provider
     *
     * @param eventName The event name to track
     * @param params The params of the event
     */
    fun logEvent(eventName: String, params: Map<String, Serializable>, withDefaultParams: Boolean = true)
}
