/*
 * Sends the app's analytics calls to Firebase Analytics through the AnalyticsTracker interface.
 * Each typed event method, covering levels, virtual currency and ads, puts its arguments into a
 * map under fixed snake_case keys and passes it to logEvent. logEvent has AnalyticsHelper turn the
 * map into a bundle, then hands it to the lazily created Firebase instance. Setup needs no work,
 * so the Firebase instance first comes into being on the first event or user property.
 */
package io.zentetia.plankton.analytics.providers

import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import io.zentetia.plankton.analytics.AnalyticsHelper
import io.zentetia.plankton.analytics.AnalyticsTracker
import io.zentetia.plankton.aspect.DependencyType
import io.zentetia.plankton.aspect.RequiresDependency
import io.zentetia.plankton.callback.Task
import io.zentetia.plankton.dependency.DependencyClassNames.firebaseClassNames
import io.zentetia.plankton.model.TrackerConfig
import io.zentetia.plankton.storage.LogHelper
import java.io.Serializable
import javax.inject.Inject

// Methods annotated with RequiresDependency are woven by PlanktonAspect, which only runs them
// when the dependency check for their type passes.
class FirebaseAnalyticsProvider @Inject constructor(
    private val analyticsHelper: AnalyticsHelper,
) : AnalyticsTracker {

    companion object {
        private const val TAG = "FirebaseAnalytics"
        private const val LOG_PREFIX = "PLNKTN_EVENT"
    }

    /**
     * Created only on first access, so logFirstSession runs once per provider instance, on the
     * first logEvent or setUserProperty call rather than at construction or initialize.
     */
    private val firebaseAnalytics by lazy {
        Firebase.analytics.also { analyticsHelper.logFirstSession(it) }
    }

    override val providerName = "Firebase"

    /**
     * Class names shared from DependencyClassNames that must be present for Firebase to be usable.
     */
    override val requiredClassNames: List<String> = firebaseClassNames

    /**
     * Starts enabled; it is a var so callers can switch this tracker off at runtime.
     */
    override var isEnabled = true

    /**
     * config is ignored and the callback runs at once, so whoever waits on initialization
     * continues synchronously.
     */
    override fun initialize(config: TrackerConfig?, doneCallback: Task) {
        doneCallback.execute()
    }

    @RequiresDependency(type = DependencyType.Firebase)
    override fun logEvent(eventName: String, params: Map<String, Serializable>, appendDefaults: Boolean) {
        LogHelper.debug(TAG, "$LOG_PREFIX logEvent called. event: $eventName, params: $params")
        // appendDefaults is passed straight to the helper, which decides whether default
        // parameters are added to the event's own params.
        val bundle = analyticsHelper.buildBundle(params, appendDefaults)
        firebaseAnalytics.logEvent(eventName, bundle)
    }

    @RequiresDependency(type = DependencyType.Firebase)
    override fun logLevelStart(
        level: Long,
        levelName: String,
    ) {
        // Called with two arguments, so appendDefaults takes the default declared on
        // AnalyticsTracker.
        logEvent(
            "level_start",
            mapOf(
                "level" to level,
                "level_name" to levelName
            )
        )
    }

    @RequiresDependency(type = DependencyType.Firebase)
    override fun logLevelEnd(
        level: Long,
        levelName: String,
        success: String,
        progress: Int,
    ) {
        // The bundle carries level, level_name and success.
        logEvent(
            "level_end",
            mapOf(
                "level" to level,
                "level_name" to levelName,
                "success" to success,
            )
        )
    }

    @RequiresDependency(type = DependencyType.Firebase)
    override fun logEarn(
        currency: String,
        value: Long,
        itemCategory: String,
    ) {
        // Earn and spend share the same three keys and differ only in the event name.
        logEvent(
            "earn_virtual_currency",
            mapOf(
                "currency" to currency,
                "value" to value,
                "item_category" to itemCategory,
            )
        )
    }

    @RequiresDependency(type = DependencyType.Firebase)
    override fun logSpend(
        currency: String,
        value: Long,
        itemCategory: String,
    ) {
        logEvent(
            "spend_virtual_currency",
            mapOf(
                "currency" to currency,
                "value" to value,
                "item_category" to itemCategory,
            )
        )
    }

    @RequiresDependency(type = DependencyType.Firebase)
    override fun logAdRequest(adType: String, placement: String) {
        // The ad events all report adType under the key ad_format.
        logEvent(
            "ad_show_request",
            mapOf(
                "ad_format" to adType,
                "placement" to placement,
            )
        )
    }

    @RequiresDependency(type = DependencyType.Firebase)
    override fun logAdShowSuccess(
        adType: String,
        placement: String,
    ) {
        logEvent(
            "ad_show_success",
            mapOf(
                "ad_format" to adType,
                "placement" to placement,
            )
        )
    }

    @RequiresDependency(type = DependencyType.Firebase)
    override fun logAdFailed(
        adType: String,
        placement: String,
        reason: String,
    ) {
        // The failure reason is sent as a third parameter beside ad_format and placement.
        logEvent(
            "ad_show_failed",
            mapOf(
                "ad_format" to adType,
                "placement" to placement,
                "reason" to reason,
            )
        )
    }

    @RequiresDependency(type = DependencyType.Firebase)
    override fun setUserProperty(key: String, value: String) {
        // Unlike logEvent, this goes straight to Firebase without AnalyticsHelper, and the debug
        // line is written only after the property is set.
        firebaseAnalytics.setUserProperty(key, value)
        LogHelper.debug(TAG, "Setting firebase user property -> key: $key, value: $value")
    }
}
