/*
 * Checks how game analytics calls fan out to Firebase Analytics and to the trackers configured in
 * plankton_config.json, and how player info persists between sessions. Each test starts from reset
 * AppMetrica, Tenjin and AppsFlyer state. One backend serves the class, so the play log request
 * can be counted. Events are read back from the recorded Firebase and AppMetrica events, taking
 * the newest one with a given name, and from the SharedPreferences entry where player info is
 * saved. Internal pieces such as AnalyticsHelper are reached by reflection into the Hilt graph.
 */
package io.zentetia.plankton.analytics

import android.content.Context
import backend.StandInBackend
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.tenjin.android.TenjinSDK
import com.yandex.metrica.YandexMetrica
import dagger.hilt.EntryPoints
import io.zentetia.plankton.PlanktonUtils
import io.zentetia.plankton.Plankton
import io.zentetia.plankton.TestHost
import io.zentetia.plankton.callback.Task
import io.zentetia.plankton.dependency.AppComponentImpl
import io.zentetia.plankton.model.TrackerConfig
import java.io.Serializable
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AnalyticsTest {
    companion object {
        private lateinit var backend: StandInBackend

        @BeforeClass @JvmStatic fun startBackend() { backend = TestHost.startBackend() }
        @AfterClass @JvmStatic fun stopBackend() = backend.stop()
    }

    /**
     * Tracker state lives in process-wide singletons, so without these resets the activation
     * checks would see the previous test's setup.
     */
    @Before fun resetTrackers() {
        YandexMetrica.reset()
        TenjinSDK.reset()
        AppsFlyerLib.getInstance().reset()
    }

    /**
     * last picks the newest event with that name and throws if none was logged.
     */
    private fun firebaseEvent(name: String) = Firebase.analytics.loggedEvents.last { it.first == name }.second

    private fun yandexEvent(name: String) = YandexMetrica.getReportedEvents().last { it.name == name }.params

    @Test
    fun gameEventsReachFirebaseFromTheStartAndTheConfiguredTrackersAfterStartUp() {
        val analytics = Plankton.analytics()
        analytics.logEvent("before_start", mapOf("k" to "v"))
        assertEquals("v", firebaseEvent("before_start").getString("k"))
        // Firebase already records events before the SDK starts, but AppMetrica is not yet active.
        assertFalse(YandexMetrica.isActivated())

        TestHost.startGameActivity()
        TestHost.startSdk()
        val core = EntryPoints.get(PlanktonUtils.getApplicationInstance(), Plankton.PlanktonEntryPoint::class.java).coreManager()
        // The play log goes out right after the trackers are added.
        TestHost.waitUntil { core.isInitialized && backend.count("/api/play/log/new") > 0 }
        // Trackers named in plankton_config.json join once start-up is done.
        assertEquals("appmetrica-api-key", YandexMetrica.getActivatedConfig().apiKey)
        // Tenjin is connected exactly once, with the key taken from the config.
        assertEquals(listOf("tenjin-api-key"), TenjinSDK.getConnections())
        assertEquals("appsflyer-dev-key", AppsFlyerLib.getInstance().devKey)
        assertTrue(AppsFlyerLib.getInstance().isStarted)

        // First session: version event and first-open timestamp.
        val firebase = Firebase.analytics
        assertTrue(firebase.loggedEvents.any { it.first == "plankton_first_session_150" })
        assertTrue(firebase.userProperties.containsKey("plankton_first_open_ts"))

        analytics.logEvent("custom", mapOf("k" to "v"))
        // Passing false leaves out the default parameters, which is why "bare" below has only k.
        analytics.logEvent("bare", mapOf("k" to "v"), false)
        analytics.levelStart(3, "story")
        analytics.levelEnd(3, "story", "win")
        analytics.earnResource("gold", 10, "quest")
        analytics.spendResource("gold", 4, "shop")
        analytics.setUserProperty("tier", "vip")
        analytics.adsAvailable("Rewarded", "menu", true)
        analytics.adsStarted("Rewarded", "menu", false)
        analytics.adsWatch("Rewarded", "menu")

        val custom = firebaseEvent("custom")
        assertEquals("v", custom.getString("k"))
        // Session 1 here; the next test starts from a saved sessionNumber of 1 and sees 2.
        assertEquals(1, custom.getInt("session_number"))
        assertEquals("Disabled", custom.getString("tar_mode"))
        assertTrue(custom.containsKey("session_time") && custom.containsKey("internet"))
        assertEquals(setOf("k"), firebaseEvent("bare").keySet())
        assertEquals("story", firebaseEvent("level_start").getString("current_mode"))
        assertEquals("win", firebaseEvent("level_end").getString("success"))
        // Earning 10 gold and then spending 4 leaves 6: value is the amount spent, and currencies
        // holds the balance afterwards.
        assertEquals(4L, firebaseEvent("spend_virtual_currency").getLong("value"))
        assertEquals("{gold=6}", firebaseEvent("spend_virtual_currency").getString("currencies"))
        assertEquals("vip", firebase.userProperties["tier"])
        // The balance is saved with the player info.
        val saved = PlanktonUtils.getApplicationInstance().getSharedPreferences("Zentetia", Context.MODE_PRIVATE)
            .getString("PlanktonSDK_PlayerInfo", "")!!
        assertTrue(saved, saved.contains("\"gold\":6"))

        // The level name joins mode and level, so "story" and 3 give "story_3".
        assertEquals("story_3", yandexEvent("level_start")["level_name"])
        assertEquals(1, yandexEvent("level_start")["level_count"])
        val finish = yandexEvent("level_finish")
        assertEquals("win", finish["result"])
        assertEquals(0L, finish["time"])
        // adsAvailable with true becomes success, and adsStarted with false becomes fail.
        assertEquals("success", yandexEvent("video_ads_available")["result"])
        assertEquals("fail", yandexEvent("video_ads_started")["result"])
        assertEquals("watched", yandexEvent("video_ads_watch")["result"])
        // custom reached AppMetrica once, and before_start never did, because it was logged before
        // activation.
        assertEquals(listOf("custom"), YandexMetrica.getReportedEvents().map { it.name }.filter { it == "custom" || it == "before_start" })
    }

    @Test
    fun aReturningPlayerLogsNoFirstSessionAndSpendsFromTheSavedBalance() {
        // commit writes synchronously, so the saved player info is in place before the analytics
        // call reads it.
        PlanktonUtils.getApplicationInstance().getSharedPreferences("Zentetia", Context.MODE_PRIVATE).edit().putString(
            "PlanktonSDK_PlayerInfo",
            """{"playId":"p","startingTime":1,"sessionNumber":1,"levelCount":0,"currentMode":"","currentLevel":0,"currencies":{"gold":3}}"""
        ).commit()
        // Spending 5 from a saved 3 leaves -2, since the balance is allowed to go negative.
        Plankton.analytics().spendResource("gold", 5, "shop")
        val spend = firebaseEvent("spend_virtual_currency")
        assertEquals(2, spend.getInt("session_number"))
        assertEquals("{gold=-2}", spend.getString("currencies"))
        // Saved player info marks the player as returning, so neither first-session marker is
        // written.
        assertFalse(Firebase.analytics.loggedEvents.any { it.first.startsWith("plankton_first_session") })
        assertFalse(Firebase.analytics.userProperties.containsKey("plankton_first_open_ts"))
    }

    @Test
    fun aTrackerWithoutItsClassesOrItsConfigIsNotReady() {
        val graph = EntryPoints.get(PlanktonUtils.getApplicationInstance(), Plankton.PlanktonEntryPoint::class.java)
        // AnalyticsHelper has no entry point method, so it is read from the graph's private
        // provider field.
        val helper = AppComponentImpl::class.java.getDeclaredField("analyticsHelperProvider").apply { isAccessible = true }
            .get(graph).let { (it as javax.inject.Provider<*>).get() as AnalyticsHelper }
        // Only the name and the class list vary; initialize and logEvent are empty because only
        // readiness is checked.
        fun tracker(name: String, classes: List<String>) = object : AnalyticsTracker {
            override val providerName = name
            override val requiredClassNames = classes
            override val isEnabled = true
            override fun initialize(config: TrackerConfig?, callback: Task) {}
            override fun logEvent(eventName: String, params: Map<String, Serializable>, withDefaultParams: Boolean) {}
        }
        // Readiness needs every listed class to load and a config under the tracker's name; one
        // missing class, or a name that is not configured, makes it not ready.
        assertTrue(helper.isProviderReady(tracker("Tenjin", listOf("com.tenjin.android.TenjinSDK"))))
        assertFalse(helper.isProviderReady(tracker("Tenjin", listOf("com.tenjin.android.TenjinSDK", "com.tenjin.android.Missing"))))
        assertFalse(helper.isProviderReady(tracker("Unconfigured", listOf("com.tenjin.android.TenjinSDK"))))
    }
}
