package io.zentetia.plankton.analytics

import io.zentetia.plankton.callback.Task
import io.zentetia.plankton.model.TrackerConfig
import java.io.Serializable
import javax.inject.Singleton

/**
 * Methods with empty default bodies are optional; only providerName, requiredClassNames, isEnabled,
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
    val requiredClassNames: List<String>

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
    fun logLevelEnd(levelId: Long, levelName: String, success: String, progress: Int) {}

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
     * Log whether the ad started
     * @param adType The type of the ads. E.g. banner, interstitial, rewarded, ...
     * @param placement The placement
     * @param isStarted True if the ad started
     */
    fun logAdsStarted(adType: String, placement: String, isStarted: Boolean) {}

    /**
     * Log that the ad was watched
     * @param adType The type of the ads. E.g. banner, interstitial, rewarded, ...
     * @param placement The placement
     */
    @Throws(IllegalAccessException::class, InstantiationException::class, NoSuchMethodException::class)
    fun logAdsWatched(adType: String, placement: String) {}

    /**
     * Log that the ad was shown
     * @param adType The type of the ads. E.g. banner, interstitial, rewarded, ...
     * @param placement The placement
     */
    fun logAdShowSuccess(adType: String, placement: String) {}

    /**
     * Log whether an ad is available
     * @param adType The type of the ads. E.g. banner, interstitial, rewarded, ...
     * @param placement The placement
     * @param isAvailable True if the ad is loaded
     */
    fun logAdsAvailable(adType: String, placement: String, isAvailable: Boolean) {}

    /**
     * Log event to provider
     *
     * @param eventName The event name to track
     * @param params The params of the event
     */
    fun logEvent(eventName: String, params: Map<String, Serializable>, withDefaultParams: Boolean = true)
}
