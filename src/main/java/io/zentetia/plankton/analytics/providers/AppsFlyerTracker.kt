/*
 * Starts AppsFlyer attribution tracking and writes what the SDK reports back to the log. Guarded
 * by the object's lock and the initialized flag, initialize calls init with the key and an
 * AttributionListener, then start with the same key and a RequestListener. Both listeners only log
 * what they receive and change no state. logEvent does nothing, so this provider sends no custom
 * events.
 */
package io.zentetia.plankton.analytics.providers

import android.content.Context
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.appsflyer.attribution.AppsFlyerRequestListener
import dagger.hilt.android.qualifiers.ApplicationContext
import io.zentetia.plankton.analytics.AnalyticsTracker
import io.zentetia.plankton.callback.Task
import io.zentetia.plankton.model.TrackerConfig
import io.zentetia.plankton.storage.LogHelper
import java.io.Serializable
import javax.inject.Inject

/**
 * Provides Analytics functionality using AppsFlyer SDK.
 */
class AppsFlyerTracker @Inject
constructor(@ApplicationContext private val context: Context) : AnalyticsTracker {
    override val isEnabled: Boolean
        get() = initialized
    override val requiredClassNames: List<String> = listOf("com.appsflyer.AppsFlyerLib")
    override val providerName: String = "AppsFlyer"

    override fun initialize(trackerConfig: TrackerConfig?, doneCallback: Task) {
        synchronized(this) {
            if (!isEnabled) {
                // trackerConfig must be non-null. An empty key returns early without setting
                // initialized or running doneCallback, so a later call with a valid key can still
                // initialize.
                if (trackerConfig!!.key.isEmpty()) {
                    LogHelper.debug(TAG, "Tracker config is empty!")
                    return
                }

                // init registers the key and the conversion listener; start then begins tracking
                // and reports the outcome of the launch request to RequestListener.
                AppsFlyerLib.getInstance().init(
                    trackerConfig.key, createAttributionListener(), context
                )
                AppsFlyerLib.getInstance().start(
                    context, trackerConfig.key, createRequestListener()
                )

                // The flag is set as soon as start returns, without waiting for RequestListener,
                // so isEnabled reads true even if the launch later fails.
                initialized = true

                doneCallback.execute()
            } else {
                LogHelper.debug(TAG, "Tracker already initialized.")
            }
        }
    }

    // Both params and withDefaultParams are ignored.
    override fun logEvent(
        eventName: String, params: Map<String, Serializable>, withDefaultParams: Boolean
    ) {
        // NOOP. This tracker does not implement generic event.
    }

    private var initialized = false

    private fun createAttributionListener(): AttributionListener = AttributionListener()

    private fun createRequestListener(): RequestListener = RequestListener()

    // A null data map is skipped; otherwise each key-value pair is logged on its own debug line.
    class AttributionListener : AppsFlyerConversionListener {

        override fun onConversionDataSuccess(data: Map<String, Any>?) {
            data?.let {
                data.forEach { (key, value) ->
                    LogHelper.debug(TAG, "onConversionDataSuccess: $key = $value")
                }
            }
        }

        override fun onConversionDataFail(error: String?) {
            LogHelper.error(TAG, "error onAttributionFailure :  $error")
        }

        override fun onAppOpenAttribution(data: Map<String, String>?) {
            data?.let {
                data.forEach { (key, value) ->
                    LogHelper.debug(TAG, "onAppOpen_attribute: $key = $value")
                }
            }
        }

        override fun onAttributionFailure(error: String?) {
            LogHelper.error(TAG, "error onAttributionFailure :  $error")
        }
    }

    // Both outcomes of the start request are only logged, with failures also going to the debug
    // log, and neither outcome touches initialized.
    class RequestListener : AppsFlyerRequestListener {

        override fun onSuccess() {
            LogHelper.debug(TAG, "Tracker started successfully")
        }

        override fun onError(errorCode: Int, errorDesc: String) {
            LogHelper.debug(TAG, "Launch failed to be sent. Error Code: $errorCode, Message: $errorDesc")
        }
    }

    companion object {
        private const val TAG = "AppsFlyerTracker"
    }
}
