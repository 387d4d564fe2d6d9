/*
 * Builds the SDK's runtime state: API and sign keys from metadata, app info from the package
 * manager, and player info from preferences. All three are built in the constructor. Device info
 * is filled only when the asynchronous initialize completes, after deviceInfoHelper reports back.
 * Player info is saved to preferences on every update. Two flags, guarded by this instance's lock,
 * stop a second initialize from starting while one is in progress. setAppMetricaId and setDeviceId
 * copy deviceInfo, so they must run after initialize has completed, or the lateinit property
 * throws.
 */
package io.zentetia.plankton.manager

import android.content.Context
import android.os.Build
import dagger.hilt.android.qualifiers.ApplicationContext
import io.zentetia.plankton.PlanktonUtils
import io.zentetia.plankton.callback.Task
import io.zentetia.plankton.exception.NetworkException
import io.zentetia.plankton.exception.StorageException
import io.zentetia.plankton.exception.TrackerException
import io.zentetia.plankton.model.AppInfo
import io.zentetia.plankton.model.ConnectionState
import io.zentetia.plankton.model.DeviceInfo
import io.zentetia.plankton.model.PlanktonConfig
import io.zentetia.plankton.model.PlayerInfo
import io.zentetia.plankton.storage.ConfigHelper
import io.zentetia.plankton.storage.DeviceInfoHelper
import io.zentetia.plankton.storage.LogHelper
import io.zentetia.plankton.storage.SdkPreferences
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RuntimeInfoManager @Inject internal constructor(
    @param:ApplicationContext private val context: Context,
    private val deviceInfoHelper: DeviceInfoHelper,
    private val sharedPrefHelper: SdkPreferences,
    configHelper: ConfigHelper
) {
    /**
     * Becomes true only in markInitialized, after deviceInfo exists; checkInitialized throws
     * NetworkException while it is false.
     */
    var isInitialized: Boolean = false
        private set
    private var isInitializing: Boolean = false

    lateinit var apiKey: String
        private set
    lateinit var signKey: String
        private set
    lateinit var appInfo: AppInfo
        private set
    lateinit var deviceInfo: DeviceInfo
        private set
    lateinit var playerInfo: PlayerInfo
        private set
    val configInfo: PlanktonConfig
    /**
     * The new value is always stored, but a log line is written only when it differs from the old
     * one.
     */
    var internetState: ConnectionState = ConnectionState.Unknown
        set(state) {
            if (field != state) {
                LogHelper.debug(TAG, "Internet state changed from $field to $state")
            }
            field = state
        }

    /**
     * Keys are read first, so missing keys abort construction before any preference is read or
     * written. initPlayerInfo then saves the loaded record, so every construction stores an
     * incremented session number.
     */
    init {
        configInfo = configHelper.config
        initKeys()
        initAppInfo()
        initPlayerInfo()
    }

    private fun checkInitialized() {
        if (!isInitialized) {
            throw NetworkException("must call initialize before usage")
        }
    }

    private fun initAppInfo() {
        LogHelper.debug(TAG, "Initializing app info...")
        val packageName = context.packageName
        val packageInfo = context.packageManager.getPackageInfo(packageName, 0)
        // A null versionName becomes an empty string; the SDK version string and the number after
        // it are fixed literals.
        val appVersion = packageInfo.versionName ?: ""
        val appVersionCode = packageInfo.versionCode
        appInfo = AppInfo(packageName, appVersion, appVersionCode, "2.1.42", 150)
        LogHelper.debug(TAG, "AppInfo is: $appInfo")
        logVersion()
    }

    private fun initDeviceInfo() {
        LogHelper.debug(TAG, "Initializing device info...")
        deviceInfo = DeviceInfo(
            deviceInfoHelper.adId,
            deviceInfoHelper.appInstallId,
            deviceInfoHelper.deviceId,
            deviceInfoHelper.appMetricaId,
            Build.MODEL,
            Build.BRAND,
            Build.VERSION.RELEASE,
            Build.VERSION.SDK_INT
        )
        LogHelper.debug(TAG, "Device info is: $deviceInfo")
    }

    private fun initKeys() {
        LogHelper.debug(TAG, "Initializing keys...")
        apiKey = PlanktonUtils.getMetaDataString("io.zentetia.API_KEY", "")
        signKey = PlanktonUtils.getMetaDataString("io.zentetia.SIGN_KEY", "")
        // A missing metadata entry yields the empty default, so either key absent makes
        // construction throw TrackerException.
        if (apiKey.isEmpty() || signKey.isEmpty()) {
            LogHelper.error(TAG, "Empty sign or api key!", true)
            throw TrackerException("sign or api cannot be empty")
        }
        LogHelper.debug(TAG, "apiKey: <redacted>")
        LogHelper.debug(TAG, "signKey: <redacted>")
    }

    private fun initPlayerInfo() {
        LogHelper.debug(TAG, "Initializing player info...")
        var pInfo = loadPlayerInfo()
        if (pInfo == null) {
            LogHelper.debug(TAG, "Player info doesn't exist. Creating a new one...")
            pInfo = PlayerInfo(createPlayerId(), System.currentTimeMillis())
        }
        // Goes through setPlayerInfo so that a new or migrated record is persisted under the new
        // key at once.
        setPlayerInfo(pInfo)
    }

    private fun createPlayerId(): String = UUID.randomUUID().toString()

    /**
     * Returns the record from the new key with a fresh start time and session number plus one, for
     * example stored 4 becomes 5. If there is none, it migrates the legacy keys, and it returns
     * null only when the legacy session key is also absent.
     */
    private fun loadPlayerInfo(): PlayerInfo? {
        LogHelper.debug(TAG, "Reading player info from new key")
        var pInfo: PlayerInfo? = sharedPrefHelper.getObject(PLAYER_INFO_KEY, PlayerInfo::class.java)
        if (pInfo != null) {
            pInfo = pInfo.copy(
                startingTime = System.currentTimeMillis(),
                sessionNumber = pInfo.sessionNumber + 1
            )
        }
        if (pInfo == null) {
            // Migrate from the values stored under the legacy separate keys
            LogHelper.debug(TAG, "Reading player info from old keys")
            if (!sharedPrefHelper.contains(SESSION_KEY)) {
                LogHelper.debug(TAG, "Old keys doesn't exist")
                return null
            }
            val sessionNumber = try {
                sharedPrefHelper.getInt(SESSION_KEY, 0)
            } catch (_: ClassCastException) {
                // The legacy session value may be stored as a string; the trailing plus one
                // applies to either branch, so a stored "3" yields 4.
                sharedPrefHelper.getString(SESSION_KEY, "0")!!.toInt()
            } + 1
            val levelCount = sharedPrefHelper.getInt(LEVEL_COUNT_KEY, 0)
            val currentMode = sharedPrefHelper.getString(CURRENT_MODE_KEY) ?: ""
            val currentLevel = sharedPrefHelper.getLong(CURRENT_LEVEL_KEY)
            // Legacy currencies are stored as string values and parsed to Long; an absent map
            // gives an empty mutable map.
            val currencies = sharedPrefHelper.getStringMap(CURRENCIES_KEY)
                ?.mapValues { (_, value) -> value.toLong() }
                ?.toMutableMap()
                ?: mutableMapOf()
            LogHelper.debug(TAG,
                "\nSN: $sessionNumber\nCM: $currentMode\nCL: $currentLevel\nC: $currencies\n",
                true
            )
            // No id is read from the legacy keys, so the migrated record gets a newly generated
            // one.
            pInfo = PlayerInfo(
                createPlayerId(),
                System.currentTimeMillis(),
                sessionNumber,
                levelCount,
                currentMode,
                currentLevel,
                currencies
            )
        }
        return pInfo
    }

    private fun markInitialized() {
        LogHelper.debug(TAG, "Successfully initialized.")
        // Both flags flip under the same lock that initialize checks, so a waiting caller never
        // sees both false.
        synchronized(this) {
            isInitializing = false
            isInitialized = true
        }
    }

    private fun savePlayerInfo() {
        sharedPrefHelper.putObject(PLAYER_INFO_KEY, playerInfo)
    }

    /**
     * Calls cb at once if already initialized, throws StorageException if another call is still in
     * progress, and otherwise calls cb only after device info has been built and the state marked
     * initialized.
     */
    fun initialize(cb: Task) {
        if (isInitialized) {
            LogHelper.error(TAG, "Already initialized.")
            cb.execute()
            return
        }
        // The check and the set happen under one lock, so only one caller can start device
        // initialization.
        synchronized(this) {
            if (isInitializing) {
                LogHelper.error(TAG, "Already initializing.")
                throw StorageException("already initializing")
            }
            LogHelper.debug(TAG, "Initializing...")
            isInitializing = true
        }
        deviceInfoHelper.initialize(object : Task {
            override fun execute() {
                initDeviceInfo()
                markInitialized()
                cb.execute()
            }
        })
    }

    fun setPlayerInfo(pInfo: PlayerInfo) {
        LogHelper.debug(TAG, "Updating Player info: $pInfo")
        playerInfo = pInfo
        savePlayerInfo()
    }

    /**
     * Null or empty ids are ignored. Otherwise the id is pushed to deviceInfoHelper, and the
     * cached deviceInfo is replaced by an updated copy.
     */
    fun setAppMetricaId(id: String?) {
        LogHelper.debug(TAG, "Setting app metrica id: $id")
        if (id == null || id.isEmpty()) {
            return
        }
        deviceInfoHelper.appMetricaId = id
        deviceInfo = deviceInfo.copy(appMetricaId = id)
    }

    /**
     * Same rules as setAppMetricaId, applied to the device id.
     */
    fun setDeviceId(id: String?) {
        LogHelper.debug(TAG, "Setting device id: $id")
        if (id == null || id.isEmpty()) {
            return
        }
        deviceInfoHelper.deviceId = id
        deviceInfo = deviceInfo.copy(deviceId = id)
    }

    fun logVersion() {
        LogHelper.debug(TAG, "Plankton version: ${appInfo.sdkVersion}", true)
    }

    companion object {
        private const val TAG = "RuntimeInfoManager"
        private const val PLAYER_INFO_KEY = "PlayerInfo"
        private const val SESSION_KEY = "PlanktonSessionKey"
        private const val LEVEL_COUNT_KEY = "PlanktonLevelCountKey"
        private const val CURRENT_MODE_KEY = "PlanktonCurrentModeKey"
        private const val CURRENT_LEVEL_KEY = "PlanktonCurrentLevelKey"
        private const val CURRENCIES_KEY = "PlanktonCurrenciesKey"
    }
}
