/*
 * Drives SDK startup and guards it against running twice. initialize sets isInitializing under the
 * instance lock, starts the local log check, initializes either targeting or ads, starts
 * networking, and hands RuntimeInfoManager a task. When that task runs, finishInitialization marks
 * the SDK initialized and runs finishSetup, which notifies networking and analytics, posts a play
 * log and triggers install tracking. The two flags are the shared state: isInitializing turns away
 * a second start while one is running, and isInitialized turns away every call after success.
 * Launcher shortcuts are added only through the log manager's callback, so they appear only on a
 * test device.
 */
package io.zentetia.plankton.manager

import android.content.Intent
import android.net.Uri
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import io.zentetia.plankton.R
import io.zentetia.plankton.ads.PlanktonAd
import io.zentetia.plankton.analytics.Analytics
import io.zentetia.plankton.api.ApiService
import io.zentetia.plankton.callback.Task
import io.zentetia.plankton.model.GeneralResponse
import io.zentetia.plankton.storage.LogHelper
import io.zentetia.plankton.internal.PlanktonApplication
import io.zentetia.plankton.internal.ShortcutActivity
import io.zentetia.plankton.targeting.TargetingManager
import io.zentetia.plankton.PlanktonUtils
import javax.inject.Inject
import javax.inject.Singleton
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@Singleton
internal class PlanktonCoreManager @Inject constructor(
    private val runtimeInfoManager: RuntimeInfoManager,
    private val planktonAnalytics: Analytics,
    private val networkManager: NetworkManager,
    private val planktonTargeting: TargetingManager,
    private val planktonAd: PlanktonAd,
    private val localLogManager: LocalLogManager,
    private val installTrackerManager: InstallTrackerManager
) {
    companion object {
        private const val TAG = "PlanktonCoreManager"
    }

    /**
     * Written only inside synchronized(this) in finishInitialization, after which it never goes
     * back to false.
     */
    var isInitialized = false
        private set

    /**
     * Cleared only when initialization succeeds, so if RuntimeInfoManager never runs its task,
     * later initialize calls keep returning early.
     */
    var isInitializing = false
        private set

    /**
     * Play log interval, falling back to a default value until the SDK is initialized.
     */
    val playLogInterval: Int
        get() {
            // appInfo is read only after initialization has finished; before that the fixed value
            // 150 is returned.
            return if (isInitialized) {
                runtimeInfoManager.appInfo.playLogInterval
            } else {
                150
            }
        }

    private fun addShortcuts() {
        // Both shortcuts start from this intent; pushShortcut gives each its own copy with its
        // "action" extra.
        val shortcutIntent = Intent(
            Intent.ACTION_VIEW,
            Uri.EMPTY,
            PlanktonUtils.getApplicationInstance(),
            ShortcutActivity::class.java
        )
        val broomIcon = R.drawable.ic_broom
        pushShortcut(
            shortcutIntent, "clear_data",
            "Clear Data", broomIcon
        )
        val shareIcon = R.drawable.ic_share
        pushShortcut(
            shortcutIntent, "share_log",
            "Share Log", shareIcon
        )
    }

    private fun pushShortcut(
        intent: Intent,
        action: String,
        label: String,
        shortcutIconResourceId: Int
    ) {
        val context: PlanktonApplication = PlanktonUtils.getApplicationInstance()
        // The action string is also the shortcut ID, so pushing the same action again replaces
        // that dynamic shortcut instead of adding another.
        val shortcut = ShortcutInfoCompat.Builder(context, action)
            .setShortLabel(label)
            .setLongLabel(label)
            .setIcon(
                IconCompat.createWithResource(context, shortcutIconResourceId)
            )
            .setIntent(Intent(intent).putExtra("action", action))
            .build()
        ShortcutManagerCompat.pushDynamicShortcut(context, shortcut)
    }

    /**
     * Runs inside the lock of finishInitialization, after isInitialized is already true.
     */
    private fun finishSetup() {
        networkManager.onInitialized()
        planktonAnalytics.onInitializeDone()
        sendPlayLog()
        // Track the user only once
        installTrackerManager.trackInstall()
    }

    private fun initShortcuts() {
        addShortcuts()
    }

    private fun sendPlayLog() {
        val apiService = networkManager.createService(
            ApiService::class.java
        )
        // Posts an empty log body; the response is used for the device ID it carries.
        val playLogCall = apiService.postLog("")
        val playLogCallback: Callback<GeneralResponse> = object : Callback<GeneralResponse> {
            override fun onResponse(
                call: Call<GeneralResponse>,
                response: Response<GeneralResponse>
            ) {
                // Retrofit gives a null body for non-2xx responses as well, so HTTP errors are
                // logged here rather than in onFailure.
                val generalResponse = response.body()
                if (generalResponse == null) {
                    LogHelper.error(TAG, "PlayLog response body is null.")
                    return
                }
                // Stores the server-assigned device ID in RuntimeInfoManager for later use.
                runtimeInfoManager.setDeviceId(generalResponse.deviceId)
                LogHelper.debug(TAG, "PlayLog response: $generalResponse")
            }

            override fun onFailure(call: Call<GeneralResponse>, throwable: Throwable) {
                LogHelper.error(TAG, "Failed to send play log due to exception", throwable)
            }
        }
        // Enqueued asynchronously, so finishSetup continues to install tracking without waiting
        // for this response.
        networkManager.enqueue(playLogCall, playLogCallback)
    }

    private fun finishInitialization() {
        LogHelper.debug(TAG, "Successfully initialized.")
        synchronized(this) {
            // Checked again under the lock so a repeated success task cannot run finishSetup
            // twice.
            if (isInitialized) {
                return
            }
            isInitializing = false
            isInitialized = true

            finishSetup()
        }
    }

    /**
     * Starts the initialization of the SDK.
     */
    fun initialize() {

        // Unlocked early exit for the common repeat call; the locked isInitializing check below
        // handles concurrent first calls.
        if (isInitialized) {
            // Already initialized..
            LogHelper.error(TAG, "Already initialized.")
            return
        }

        synchronized(this) {
            LogHelper.debug(TAG, "Initializing PlanktonCore.")
            // A second caller during an ongoing start returns silently and gets no completion
            // signal.
            if (isInitializing) {
                // Initialization is already running.
                return
            }
            isInitializing = true
        }

        // Plankton logging system is started first.
        localLogManager.startAsync { initShortcuts() }

        // Exactly one of targeting or ads is initialized, depending on the targeting setting.
        if (PlanktonUtils.isTargetingEnabled()) {
            planktonTargeting.initialize()
        } else {
            planktonAd.initialize()
        }

        networkManager.start()

        // Initialization finishes once runtimeInfoManager reports success.
        runtimeInfoManager.initialize(object : Task {
            override fun execute() {
                // Called from RuntimeInfoManager once it reports success; this is the only path
                // that ends initialization.
                finishInitialization()
            }
        })
    }
}
