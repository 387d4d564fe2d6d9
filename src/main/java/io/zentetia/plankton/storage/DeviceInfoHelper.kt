/*
 * Keeps four device identifiers, each cached in a field and persisted through SdkPreferences. Each
 * getter falls back to preferences while its field is null or empty, and each setter writes both
 * the field and preferences. initialize creates an install UUID when none is stored, then resolves
 * the advertising id. If the advertising id is already known, or the class check fails, the
 * callback runs at once. Otherwise a new thread looks the id up and runs the callback.
 */
package io.zentetia.plankton.storage

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import dagger.hilt.android.qualifiers.ApplicationContext
import io.zentetia.plankton.PlanktonUtils
import io.zentetia.plankton.callback.Task
import io.zentetia.plankton.storage.LogHelper.debug
import io.zentetia.plankton.storage.LogHelper.error
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DeviceInfoHelper
@Inject
constructor(
    @ApplicationContext private val context: Context,
    private val sharedPrefHelper: SdkPreferences,
) {
    companion object {
        private const val TAG = "DeviceInfoHelper"

        private const val AD_ID_KEY = "adId"
        private const val DEVICE_ID_KEY = "deviceId"
        private const val APP_INSTALL_ID_KEY = "appInstallId"
        private const val APP_METRICA_ID_KEY = "appMetricaId"
    }

    // A null or empty field triggers a preference read on every access until a non-empty value is
    // loaded or set.
    var adId: String? = null
        get() {
            if (field.isNullOrEmpty()) field = readSharedPref(AD_ID_KEY)
            return field
        }
        set(value) {
            field = value
            writeSharedPref(AD_ID_KEY, value)
        }

    var deviceId: String? = null
        get() {
            if (field.isNullOrEmpty()) field = readSharedPref(DEVICE_ID_KEY)
            return field
        }
        set(value) {
            field = value
            writeSharedPref(DEVICE_ID_KEY, value)
        }

    var appInstallId: String? = null
        get() {
            if (field.isNullOrEmpty()) field = readSharedPref(APP_INSTALL_ID_KEY)
            return field
        }
        set(value) {
            field = value
            writeSharedPref(APP_INSTALL_ID_KEY, value)
        }

    var appMetricaId: String? = null
        get() {
            if (field.isNullOrEmpty()) field = readSharedPref(APP_METRICA_ID_KEY)
            return field
        }
        set(value) {
            field = value
            writeSharedPref(APP_METRICA_ID_KEY, value)
        }

    fun initialize(doneCallback: Task) {
        debug(TAG, "Initializing...")

        // The getter has already consulted preferences, so an id stored by an earlier run is kept,
        // and a new UUID is created only when nothing was stored.
        if (appInstallId == null) {
            appInstallId = generateUuid()
        }

        fetchAdId(DoneCallbackWrapper(doneCallback))
    }

    private fun generateUuid(): String = UUID.randomUUID().toString()

    private fun readSharedPref(key: String): String? {
        val value = sharedPrefHelper.getString(key)
        debug(TAG, "Reading from shared pref. key:$key, value:$value")
        return value
    }

    private fun writeSharedPref(key: String, value: String?) {
        debug(TAG, "Writing to shared pref. key:$key, value:$value")
        sharedPrefHelper.putString(key, value)
    }

    private fun fetchAdId(callback: Task) {
        // Because the getter reads preferences first, an advertising id saved earlier skips the
        // lookup entirely.
        if (adId != null) {
            callback.execute()
            return
        }

        val isAdIdClientAvailable = PlanktonUtils.isClassAvailable(
            "com.google.android.gms.ads.identifier.AdvertisingIdClient",
        )
        // When the class is reported missing, initialization completes without an advertising id.
        if (!isAdIdClientAvailable) {
            callback.execute()
            return
        }

        // getAdvertisingIdInfo blocks and must not be called on the main thread, so the lookup
        // runs on a new thread, and the callback runs on that thread rather than the caller's.
        Thread {
            var adIdInfo: AdvertisingIdClient.Info? = null
            try {
                adIdInfo =
                    AdvertisingIdClient.getAdvertisingIdInfo(context)
            } catch (e: Exception) {
                error(TAG, "Failed to get advertising id, message: " + e.message)
                e.printStackTrace()
            } finally {
                // The callback runs whether or not the lookup succeeded.
                if (adIdInfo != null) {
                    debug(TAG, "AdvertisingId = " + adIdInfo.id)
                    // Going through the setter also persists the id, so later runs skip the
                    // lookup.
                    adId = adIdInfo.id
                    callback.execute()
                } else {
                    error(TAG, "adIdInfo is null.")
                    callback.execute()
                }
            }
        }.start()
    }

    // Forwards execute unchanged to the wrapped task.
    class DoneCallbackWrapper(private val doneCallback: Task) : Task {
        override fun execute() {
            doneCallback.execute()
        }
    }
}
