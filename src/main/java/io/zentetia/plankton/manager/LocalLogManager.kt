/*
 * Decides whether this device is a test device by matching its advertising ID against a list of
 * IDs, and starts the log writer if it is. startAsync must be called first: it stores the
 * callback, then on a background thread gets the ad ID and checks the bundled resource list. Only
 * if that list does not match does it register for remote config and compare against the remote
 * list. A match from either list runs onTestDeviceDetected, which sets testDeviceFlag, starts
 * logging once and invokes the callback, while a miss on the remote list stops log buffering
 * instead.
 */
package io.zentetia.plankton.manager

import android.os.AsyncTask
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import io.zentetia.plankton.R
import io.zentetia.plankton.analytics.PlanktonRemoteConfig
import io.zentetia.plankton.callback.Task
import io.zentetia.plankton.storage.LogHelper
import io.zentetia.plankton.storage.PlanktonLogWriter
import io.zentetia.plankton.PlanktonUtils
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

internal class LocalLogManager @Inject constructor(
    private val planktonRemoteConfig: PlanktonRemoteConfig,
    private val runtimeInfoManager: RuntimeInfoManager
) {
    companion object {
        private const val TAG = "LocalLogManager"

        private const val TEST_DEVICES_KEY = "plankton_test_devices"
    }

    /**
     * Set once a match is found; startAsync reads it right after the local check to skip the
     * remote fetch.
     */
    private val testDeviceFlag = AtomicBoolean(false)
    /**
     * lateinit, so startAsync must assign it before any detection runs or invoking it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var onTestDeviceCallback: () -> Unit // Called when initialized as a test device
    private var deviceAdId = ""
    private var testAdIds: MutableSet<String> = mutableSetOf()

    private fun loadLocalTestAdIds() {
        // Assigns a new set, so this replaces any previous IDs rather than adding to them.
        testAdIds = PlanktonUtils.getApplicationInstance().resources.getStringArray(R.array.plankton_test_device_ad_ids)
            .toMutableSet()

        LogHelper.debug(TAG, "Local test adIds(${testAdIds.size} ids): $testAdIds", true)
        if (isTestDevice()) onTestDeviceDetected()
    }

    /**
     * Fetches the remote test device adIds and enables logging if this device is one of them,
     * otherwise clears the local logs.
     */
    private fun fetchRemoteTestAdIds() {
        planktonRemoteConfig.registerForRemoteConfig(object : Task {
            override fun execute() {
                val remoteTestAdIdsString = planktonRemoteConfig.getRemoteConfigValue(TEST_DEVICES_KEY, "")
                // For example, the value "id1, id2" splits on commas and trims to the set {id1,
                // id2}.
                val remoteTestAdIds = remoteTestAdIdsString.split(',').map { it.trim() }
                // The remote list fully replaces the local one loaded earlier.
                testAdIds = remoteTestAdIds.toMutableSet()

                LogHelper.debug(TAG, "Remote test adIds(${testAdIds.size} ids): $testAdIds", true)
                if (isTestDevice()) {
                    onTestDeviceDetected()
                } else {
                    clearLocalLogs()
                }
            }
        })
        planktonRemoteConfig.fetchRemoteConfig(true)
    }

    private fun clearLocalLogs() {
        PlanktonLogWriter.stopBuffering()
    }

    /**
     * Order matters: the logger is set up and the flag set before the writer starts, and the
     * caller's callback runs last.
     */
    private fun onTestDeviceDetected() {
        PlanktonUtils.initLogger()
        testDeviceFlag.set(true)

        LogHelper.debug(TAG, "This device is a test device with adId: $deviceAdId")
        initializeLogging()
        onTestDeviceCallback()
    }

    private fun isTestDevice() = testAdIds.contains(deviceAdId)

    /**
     * A null cached ID is turned into an exception so it falls into the same fallback as a lookup
     * error; the AdvertisingIdClient call blocks, which is why startAsync runs this off the main
     * thread, and a failure there propagates to startAsync.
     */
    private fun fetchAdId(): String {
        try {
            LogHelper.debug(TAG, "Getting adId from RuntimeInfoManager")
            return runtimeInfoManager.deviceInfo.adId
                ?: throw Exception("AdId is null")
        } catch (e: Exception) {
            LogHelper.debug(TAG, "Getting adId from scratch")
            val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(PlanktonUtils.getApplicationInstance())
            return adInfo.id
        }
    }

    /**
     * Starts the log writer if it is not started yet.
     */
    private fun initializeLogging() {
        // Guards against starting the writer or logging the version twice if detection runs again.
        if (!PlanktonLogWriter.started) {
            PlanktonLogWriter.start()
            runtimeInfoManager.logVersion()
        }
    }

    fun startAsync(callback: () -> Unit) {
        onTestDeviceCallback = callback
        AsyncTask.execute {
            try {
                deviceAdId = fetchAdId()
                LogHelper.debug(TAG, "DeviceAdId: $deviceAdId", true)
                loadLocalTestAdIds()
                // The remote list is fetched only when the local list did not already match.
                if (!testDeviceFlag.get()) {
                    fetchRemoteTestAdIds()
                }
            } catch (e: Exception) {
                // Any failure here, including the ad ID lookup, ends the check, so the device is
                // not treated as a test device and the callback is never run.
                LogHelper.error(TAG, "Failed to initialize LocalLogManager", e, true)
                e.printStackTrace()
            }
        }
    }
}
