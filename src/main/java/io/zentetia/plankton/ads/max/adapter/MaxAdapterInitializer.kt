/*
 * Starts the AppLovin SDK when a key is configured and installs a shared revenue listener that
 * turns each paid ad into an analytics event. Control goes from initialize to startSdk, which
 * marks the user as age restricted and initializes the SDK only if it is not yet initialized, then
 * always runs registerRevenueListener. The listener is kept in the companion object, so other code
 * reads it statically once initialize has run.
 */
package io.zentetia.plankton.ads.max.adapter

import android.content.Context
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.sdk.AppLovinPrivacySettings
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkConfiguration
import io.zentetia.plankton.PlanktonUtils
import io.zentetia.plankton.analytics.Analytics
import io.zentetia.plankton.storage.LogHelper
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MaxAdapterInitializer @Inject constructor(
    planktonAnalytics: Analytics,
) {
    companion object {
        private const val TAG = "MaxAdapterInitializer"

        /**
         * Reassigned on every startSdk call, even when the SDK was already initialized. Reading it
         * before initialize has run with a non-empty key throws
         * UninitializedPropertyAccessException.
         */
        lateinit var revenueListener: MaxAdRevenueListener
    }

    private val analytics: Analytics = planktonAnalytics

    private fun registerRevenueListener() {
        // Each paid ad becomes one ad_impression event: placement is reported as ad_unit_name, and
        // revenue is reported as value with its precision and the currency fixed to USD.
        revenueListener = MaxAdRevenueListener { ad ->
            val params = mapOf(
                "ad_platform" to "AppLovin MAX",
                "ad_source" to ad.networkName,
                "ad_format" to ad.format.displayName,
                "ad_unit_name" to ad.placement,
                "currency" to "USD",
                "value" to ad.revenue,
                "precision" to ad.revenuePrecision,
            )

            LogHelper.debug(TAG, "onAdRevenuePaid() called. Params: $params")

            analytics.logEvent("ad_impression", params)
        }
    }

    object SdkInitListener : AppLovinSdk.SdkInitializationListener {
        /**
         * Nothing waits for this callback, because registerRevenueListener runs right after
         * initializeSdk is called.
         */
        override fun onSdkInitialized(configuration: AppLovinSdkConfiguration?) {
            LogHelper.debug(
                TAG,
                "MAX adapter for AdMob successfully initialized. Configuration: $configuration"
            )
        }
    }

    private fun startSdk(context: Context) {
        LogHelper.debug(TAG, "Initializing MAX adapter for admob...")

        val sdk = AppLovinSdk.getInstance(context)
        sdk.settings.isVerboseLogging = true

        // On repeat calls the privacy flag and initialization are skipped, so the SDK is set up at
        // most once, but the revenue listener below is still replaced.
        if (!sdk.isInitialized)
        {
            // Set user is under age rule.
            AppLovinPrivacySettings.setIsAgeRestrictedUser(true, context)

            // apply returns the sdk, so the mediation provider is set before initializeSdk is
            // invoked on it.
            sdk.apply {
                mediationProvider = "max"
            }.initializeSdk(SdkInitListener)
        } else {
            LogHelper.debug(TAG, "MAX adapter for AdMob already initialized")
        }

        registerRevenueListener()
    }

    fun initialize(appContext: Context) {
        // Unless getMetaDataString gives a non-empty string for applovin.sdk.key, nothing starts
        // and revenueListener stays unset.
        if (PlanktonUtils.getMetaDataString("applovin.sdk.key", "").isNotEmpty()) {
            startSdk(appContext)
        }
    }
}
