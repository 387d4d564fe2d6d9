/*
 * Fetches install attribution data from the install endpoint once and stores it. trackInstall
 * first reads the stored record through SdkPreferences and stops if one exists. Otherwise it
 * builds an InstallApi service and sends the call through NetworkManager with retry settings. On a
 * non-null result, the callback copies the ad network and campaign into analytics user properties
 * and then saves the record, and that saved record is what makes later calls return early. All
 * three dependencies are dagger.Lazy, so each is created only at its first get().
 */
package io.zentetia.plankton.manager

import io.zentetia.plankton.analytics.Analytics
import io.zentetia.plankton.api.InstallApi
import io.zentetia.plankton.callback.ResponseCallback
import io.zentetia.plankton.model.TrackerInstall
import io.zentetia.plankton.storage.LogHelper
import io.zentetia.plankton.storage.SdkPreferences
import javax.inject.Inject

internal class InstallTrackerManager @Inject constructor(
    private val networkManager: dagger.Lazy<NetworkManager>,
    private val planktonAnalytics: dagger.Lazy<Analytics>,
    private val sharedPrefHelper: dagger.Lazy<SdkPreferences>
) {
    companion object {
        private const val TAG = "InstallTrackerManager"

        private const val SOURCE_NETWORK_KEY = "plankton_source_network"
        private const val SOURCE_CAMPAIGN_KEY = "plankton_source_campaign"
        private const val INSTALL_DATA_KEY = "TrackerInstall"
    }

    /**
     * Each property is pushed only when its field is non-null, so a record without a campaign
     * still sets the network property.
     */
    private fun setSourceProperties(trackerInstall: TrackerInstall) {
        if (trackerInstall.adNetwork != null) {
            planktonAnalytics.get().setUserProperty(
                SOURCE_NETWORK_KEY,
                trackerInstall.adNetwork
            )
        }
        if (trackerInstall.campaignName != null) {
            planktonAnalytics.get().setUserProperty(
                SOURCE_CAMPAIGN_KEY,
                trackerInstall.campaignName
            )
        }
    }

    private fun saveInstallData(trackerInstall: TrackerInstall) {
        sharedPrefHelper.get().putObject(INSTALL_DATA_KEY, trackerInstall)
    }

    /**
     * Read from preferences on every access rather than cached, so it reflects the last
     * saveInstallData; null means nothing has been stored yet.
     */
    private val installData: TrackerInstall?
        get() = sharedPrefHelper.get().getObject(
            INSTALL_DATA_KEY,
            TrackerInstall::class.java
        )

    fun trackInstall() {
        val existingData = installData
        // The stored record is the only once-only guard, so nothing is stored and the fetch runs
        // again on the next call until one success.
        if (existingData != null) {
            LogHelper.debug(TAG, "TrackerInstall already exists: $existingData")
            return
        }
        val apiService: InstallApi = networkManager.get().createService(
            InstallApi::class.java
        )
        val call = apiService.getInstall()
        val responseCallback: ResponseCallback<TrackerInstall> = object :
            ResponseCallback<TrackerInstall> {
            override fun onError(t: Throwable) {
                LogHelper.error(
                    TAG,
                    "Failed to get install data: " + t.message, t
                )
            }

            // A null result is logged and nothing is saved, so a later trackInstall call will
            // request again.
            override fun onSuccess(trackerInstall: TrackerInstall?) {
                if (trackerInstall == null) {
                    LogHelper.error(TAG, "InstallData does not exist!")
                    return
                }
                LogHelper.debug(
                    TAG, "Successfully retrieved InstallData: "
                            + trackerInstall
                )
                setSourceProperties(trackerInstall)
                saveInstallData(trackerInstall)
            }
        }
        // Hands the call to NetworkManager with 10 retries and a 10000 ms retry delay; onError
        // runs only if NetworkManager gives up.
        networkManager.get().sendObservable(
            call,
            responseCallback,
            retryCount = 10,
            retryDelayMillis = 10000
        )
    }
}
