/*
 * Wraps Firebase Remote Config in a singleton that creates the Firebase instance lazily on first
 * use. A fetch-and-activate either reports its outcome to the ConfigEvents bridge or, for internal
 * calls, logs it and then runs every registered Task. Values are read as strings with a
 * caller-supplied fallback, and the minimum fetch interval can be changed.
 */
package io.zentetia.plankton.analytics

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import io.zentetia.plankton.aspect.DependencyType
import io.zentetia.plankton.aspect.RequiresDependency
import io.zentetia.plankton.callback.Task
import io.zentetia.plankton.events.UnityBridge.ConfigEvents
import io.zentetia.plankton.storage.LogHelper
import javax.inject.Inject
import javax.inject.Singleton
import org.json.JSONObject

@Singleton
class PlanktonRemoteConfig @Inject constructor() {
    private val remoteConfigLazy: Lazy<FirebaseRemoteConfig> = lazy {
        Firebase.remoteConfig
    }
    private val remoteConfig: FirebaseRemoteConfig get() = remoteConfigLazy.value

    /**
     * Tasks are never removed, so each one runs after every internal fetch, failed ones included,
     * once per registration.
     */
    private val callbacks: ArrayList<Task> = ArrayList()

    @RequiresDependency(methodName = "OnRemoteConfigFetchFailed", type = DependencyType.Firebase)
    @JvmOverloads
    fun fetchRemoteConfig(internalCall: Boolean = false) {
        remoteConfig.fetchAndActivate().addOnCompleteListener(object : com.google.android.gms.tasks.OnCompleteListener<Boolean> {
            override fun onComplete(task: com.google.android.gms.tasks.Task<Boolean>) {
                // External fetches only report to the events bridge; internal ones log and notify registered callbacks
                if (task.isSuccessful) {
                    val data = JSONObject()

                    // Every active value is stored in its string form, so a numeric 5 becomes "5".
                    for ((key, value) in remoteConfig.all) {
                        data.put(key, value.asString())
                    }

                    // This early return skips notifyCallbacks, so registered Tasks run only after
                    // internal fetches.
                    if (!internalCall) {
                        ConfigEvents.notifyFetched(data.toString(JSON_INDENT_SPACES))
                        return
                    }
                    LogHelper.debug(TAG, "Fetched data: " + data.toString(JSON_INDENT_SPACES), true)
                } else {
                    if (!internalCall) {
                        ConfigEvents.notifyFetchFailed()
                        return
                    }
                    LogHelper.debug(TAG, "Failed to fetch remote config", true)
                }

                notifyCallbacks()
            }
        })
    }

    @RequiresDependency(type = DependencyType.Firebase)
    fun getRemoteConfigValue(key: String, defaultValue: String): String {
        val data = remoteConfig.getString(key)
        // An empty string counts as missing, so both an unknown key and a key whose value is ""
        // yield defaultValue.
        return if (data.isNotEmpty()) data else defaultValue
    }

    internal fun registerForRemoteConfig(callback: Task) {
        callbacks.add(callback)
    }

    @RequiresDependency(type = DependencyType.Firebase)
    fun setRemoteConfigMinimumFetchInterval(interval: Long) {
        // The interval is in seconds, and the settings are applied asynchronously without waiting
        // for the result.
        remoteConfig.setConfigSettingsAsync(remoteConfigSettings {
            minimumFetchIntervalInSeconds = interval
        })
    }

    private fun notifyCallbacks() {
        // Tasks run in registration order on the thread that delivers the completion listener.
        for (callback in callbacks) {
            callback.execute()
        }
    }

    companion object {
        private const val TAG = "PlanktonRemoteConfig"
        private const val JSON_INDENT_SPACES = 4
    }
}
