/*
 * Checks how the SDK's remote config wrapper fetches values and reports them to the game. serve
 * writes the values FirebaseRemoteConfig reads in this setup from its SharedPreferences file, and
 * an empty store makes a fetch fail. A plain fetch messages the game, while a fetch passed true
 * runs the registered Task callbacks instead.
 */
package io.zentetia.plankton.analytics

import android.content.Context
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.unity3d.player.UnityPlayer
import io.zentetia.plankton.PlanktonUtils
import io.zentetia.plankton.Plankton
import io.zentetia.plankton.TestHost
import io.zentetia.plankton.callback.Task
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RemoteConfigTest {
    @Before fun clearMessages() = UnityPlayer.sentMessages.clear()

    private fun serve(vararg values: Pair<String, String>) {
        val editor = PlanktonUtils.getApplicationInstance()
            .getSharedPreferences(FirebaseRemoteConfig.PREFS_NAME, Context.MODE_PRIVATE).edit().clear()
        values.forEach { editor.putString(it.first, it.second) }
        editor.commit()
    }

    @Test
    fun fetchSendsAllValuesToTheGameAndMissingOrEmptyValuesGiveTheDefault() {
        serve("greeting" to "hello", "blank" to "")
        val config = Plankton.remoteConfig()
        config.fetchRemoteConfig()
        TestHost.waitUntil { TestHost.messages("OnRemoteConfigFetched").isNotEmpty() }
        val json = JSONObject(TestHost.messages("OnRemoteConfigFetched").single())
        assertEquals("hello", json.getString("greeting"))
        // The empty value is still sent to the game unchanged.
        assertEquals("", json.getString("blank"))

        assertEquals("hello", config.getRemoteConfigValue("greeting", "d"))
        // getRemoteConfigValue treats an empty value like a missing key and returns the default.
        assertEquals("d", config.getRemoteConfigValue("blank", "d"))
        assertEquals("d", config.getRemoteConfigValue("missing", "d"))

        config.setRemoteConfigMinimumFetchInterval(60)
        assertEquals(60L, FirebaseRemoteConfig.getInstance().configSettings.minimumFetchIntervalInSeconds)
    }

    @Test
    fun failedFetchTellsTheGameWhileInternalFetchesRunTheCallbacksInstead() {
        val config = Plankton.remoteConfig()
        var runs = 0
        config.registerForRemoteConfig(Task { runs++ })
        config.fetchRemoteConfig() // nothing served: fails
        // The internal fetch fails too, since nothing is served, yet it runs the Task, which
        // raises runs to 1.
        config.fetchRemoteConfig(true)
        TestHost.waitUntil { runs == 1 && TestHost.messages("OnRemoteConfigFetchFailed").isNotEmpty() }
        serve("k" to "v")
        config.fetchRemoteConfig(true)
        TestHost.waitUntil { runs == 2 }
        // There is still only the one failure message and no fetched message, so neither internal
        // fetch messaged the game.
        assertEquals(1, TestHost.messages("OnRemoteConfigFetchFailed").size)
        assertTrue(TestHost.messages("OnRemoteConfigFetched").isEmpty())
    }
}
