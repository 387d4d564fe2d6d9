/*
 * Checks the SDK's start-up under Robolectric against a local backend. It covers the order and
 * signing of the first requests, the device id and install tracking stored in the "Zentetia"
 * preferences, and session counting when a second graph is built on the same storage. It also
 * covers migration of older separate keys and the network manager's offline queue and retries. The
 * backend is started once for the class, and each test reads the requests it recorded.
 * expectedSign rebuilds the signature from a recorded request so it can be compared with the
 * digitalsign header. Graph members the entry points don't expose are reached by reflection on
 * AppComponentImpl.
 */
package io.zentetia.plankton.manager

import android.content.Context
import android.util.Base64
import backend.StandInBackend
import dagger.hilt.EntryPoints
import dagger.hilt.android.internal.modules.ApplicationContextModule
import io.reactivex.Observable
import io.zentetia.plankton.PlanktonUtils
import io.zentetia.plankton.Plankton
import io.zentetia.plankton.TestHost
import io.zentetia.plankton.callback.ResponseCallback
import io.zentetia.plankton.dependency.AppComponentImpl
import io.zentetia.plankton.exception.TrackerException
import io.zentetia.plankton.headers.HeaderNames
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import java.net.HttpURLConnection
import java.net.URL
import java.security.MessageDigest
import java.util.concurrent.atomic.AtomicInteger

@RunWith(RobolectricTestRunner::class)
class StartUpTest {
    companion object {
        /**
         * Shared by all tests in the class. requestsWaitOfflineAndAreSentOnceOnline stops it and
         * assigns a new one, and that new one is what stopBackend stops.
         */
        private lateinit var backend: StandInBackend

        @BeforeClass @JvmStatic fun startBackend() { backend = TestHost.startBackend() }
        @AfterClass @JvmStatic fun stopBackend() = backend.stop()

        /**
         * Has to be the key the SDK signs with: expectedSign hashes with it, and the assertions
         * compare the result with the SDK's own header.
         */
        private const val SIGN_KEY = "test-sign-key"
    }

    /**
     * Looks up the application's Hilt entry point again on each call instead of holding on to it.
     */
    private fun graph() = EntryPoints.get(PlanktonUtils.getApplicationInstance(), Plankton.PlanktonEntryPoint::class.java)

    /** A second start of the SDK on the same storage: a new graph, as a new process would build. */
    private fun nextStart() = AppComponentImpl.builder()
        .applicationContextModule(ApplicationContextModule(PlanktonUtils.getApplicationInstance())).build()
        as Plankton.PlanktonEntryPoint

    /**
     * The preferences file that the device id, the install flag and the player info are read back
     * from.
     */
    private fun prefs() = PlanktonUtils.getApplicationInstance().getSharedPreferences("Zentetia", Context.MODE_PRIVATE)

    /** The signature as the server checks it: sorted query, headers in their fixed order, body, sign key. */
    private fun expectedSign(request: StandInBackend.Request): String {
        // Sorts the query's key=value pairs as whole strings, so "?b=2&a=1" becomes "?a=1&b=2".
        // With no query this part is empty, with no leading "?".
        val query = request.path.substringAfter('?', "").takeIf { it.isNotEmpty() }
            ?.split("&")?.sorted()?.joinToString("&", prefix = "?") ?: ""
        // Each header present on the request adds its name followed directly by its value, in
        // HEADER_NAMES order. Recorded headers are keyed in lower case, so the lookup lowercases
        // the name while the signed text keeps the name as listed. Missing headers add nothing.
        val headers = HeaderNames.HEADER_NAMES.joinToString("") { name ->
            request.headers[name.lowercase()]?.let { name + it } ?: ""
        }
        // A GET signs an empty body even if one was recorded.
        val body = if (request.method == "GET") "" else request.body
        // Spaces and newlines are stripped from the whole text, body included, so the body "level
        // 3\ndone" is signed as "level3done".
        val sign = "url: ${request.path.substringBefore('?')}$query,header: $headers,body: $body"
            .replace(" ", "").replace("\n", "")
        val encoded = Base64.encodeToString(sign.toByteArray(), Base64.NO_WRAP)
        // The key is wrapped around the Base64 text on both sides before SHA-256. The digest is
        // then Base64-encoded without line breaks to match the header value.
        val digest = MessageDigest.getInstance("SHA-256").digest("$SIGN_KEY$encoded$SIGN_KEY".toByteArray())
        return Base64.encodeToString(digest, Base64.NO_WRAP)
    }

    /**
     * Matches on the path without its query and takes the most recent one. Throws
     * NoSuchElementException if no such request was recorded.
     */
    private fun lastRequest(path: String) = backend.requests().last { it.path.substringBefore('?') == path }

    @Test
    fun startUpRunsToTheEndAndTheNextStartCountsOn() {
        TestHost.startGameActivity()
        TestHost.startSdk()
        val core = graph().coreManager()
        // Waits for both stored keys as well as isInitialized, because the assertions below read
        // those keys.
        TestHost.waitUntil {
            core.isInitialized && prefs().contains("PlanktonSDK_deviceId") && prefs().contains("PlanktonSDK_TrackerInstall")
        }
        val paths = backend.requests().map { it.path }
        // The time request must have been sent before the first play log request.
        assertTrue(paths.indexOf("/open/time") < paths.indexOf("/api/play/log/new"))
        val playLog = lastRequest("/api/play/log/new")
        assertEquals(expectedSign(playLog), playLog.headers["digitalsign"])
        assertEquals("test-api-key", playLog.headers["x-apikey"])
        // The device id stored is the one the backend gives this install.
        val answer = (URL("http://127.0.0.1:${TestHost.PORT}/api/play/log/new").openConnection() as HttpURLConnection).run {
            requestMethod = "POST"
            setRequestProperty("X-AppInstallId", playLog.headers["x-appinstallid"])
            doOutput = true
            outputStream.close()
            inputStream.bufferedReader().readText()
        }
        assertEquals(JSONObject(answer).getString("deviceId"), prefs().getString("PlanktonSDK_deviceId", null))
        // Exactly one install-tracking call for this run.
        assertEquals(1, backend.count("/api/tracker/install"))
        assertTrue(TestHost.messages("OnLogReceived").contains("D/[PlanktonCoreManager]:Successfully initialized."))

        // The first start saves session number 1.
        assertEquals(1, savedSessionNumber())

        // Creating the core manager on a new graph over the same preferences already raises the
        // saved session to 2, before initialize is called.
        val next = nextStart().coreManager()
        assertEquals(2, savedSessionNumber())
        next.initialize()
        // Waits for a second signed play log request, counting only requests that carry a
        // digitalsign header. The install call is not repeated on this second start.
        TestHost.waitUntil { next.isInitialized && backend.requests().count { it.headers.containsKey("digitalsign") && it.path == "/api/play/log/new" } == 2 }
        assertEquals(1, backend.count("/api/tracker/install"))
    }

    /**
     * Reads sessionNumber from the PlayerInfo JSON. Fails with a NullPointerException if nothing
     * has been saved yet.
     */
    private fun savedSessionNumber() =
        JSONObject(prefs().getString("PlanktonSDK_PlayerInfo", null)!!).getInt("sessionNumber")

    /** The graph's NetworkManager singleton, which the entry points do not hand out. */
    @Suppress("UNCHECKED_CAST")
    private fun networkManager(): NetworkManager = AppComponentImpl::class.java.getDeclaredField("networkManagerProvider")
        .apply { isAccessible = true }.get(graph()).let { (it as javax.inject.Provider<NetworkManager>).get() }

    /**
     * Retrofit interface that posts to the play log path with an unsorted query, so that the query
     * sorting in the signature can be checked.
     */
    private interface SignedApi {
        @POST("/api/play/log/new?b=2&a=1")
        fun post(@Body body: String): Call<Any>
    }

    @Test
    fun emptyKeyFailsStartUpWithTrackerException() {
        val app = PlanktonUtils.getApplicationInstance()
        // Blanks the sign key in the app's manifest metadata before the graph is first asked for
        // the core manager.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName)
            .applicationInfo!!.metaData.putString("io.zentetia.SIGN_KEY", "")
        val failure = runCatching { graph().coreManager() }.exceptionOrNull()
        // The TrackerException may be wrapped, so the whole cause chain is searched. The failure
        // itself is used as the assertion message.
        assertTrue("$failure", generateSequence(failure) { it.cause }.any { it is TrackerException })
    }

    @Test
    fun legacyKeysMigrateIntoPlayerInfo() {
        // The older keys have different types: the session is a string, the level count an int,
        // the current level a long and the currencies JSON text.
        prefs().edit().putString("PlanktonSDK_PlanktonSessionKey", "6").putInt("PlanktonSDK_PlanktonLevelCountKey", 3)
            .putString("PlanktonSDK_PlanktonCurrentModeKey", "arcade").putLong("PlanktonSDK_PlanktonCurrentLevelKey", 9)
            .putString("PlanktonSDK_PlanktonCurrenciesKey", "{\"gold\":\"40\"}").commit()
        graph().coreManager()
        val saved = JSONObject(prefs().getString("PlanktonSDK_PlayerInfo", null)!!)
        // The old session "6" becomes 7, because creating the core manager counts one more start.
        assertEquals(7, saved.getInt("sessionNumber"))
        assertEquals(3, saved.getInt("levelCount"))
        assertEquals("arcade", saved.getString("currentMode"))
        assertEquals(9L, saved.getLong("currentLevel"))
        assertEquals(40L, saved.getJSONObject("currencies").getLong("gold"))
    }

    @Test
    fun signatureCoversSortedQueryHeadersAndBody() {
        TestHost.startSdk()
        val core = graph().coreManager()
        TestHost.waitUntil { core.isInitialized }
        // Sends through the SDK's own Retrofit service, so the SDK's signing is applied. The
        // body's space and newline check that both are stripped before hashing.
        networkManager().createService(SignedApi::class.java).post("level 3\ndone").execute()
        val request = lastRequest("/api/play/log/new")
        // The query goes out unsorted; only the signed text sorts it.
        assertEquals("/api/play/log/new?b=2&a=1", request.path)
        assertEquals(expectedSign(request), request.headers["digitalsign"])
    }

    @Test
    fun requestsWaitOfflineAndAreSentOnceOnline() {
        // Stops the shared backend, so the SDK initializes with nothing listening.
        backend.stop()
        val core = graph().coreManager()
        core.initialize()
        TestHost.waitUntil { core.isInitialized }
        // The new backend records from zero, so nothing from the offline start shows up in it.
        backend = TestHost.startBackend()
        assertEquals(0, backend.count("/api/play/log/new"))
        // Tells the network manager it may send. The queued play log and time requests each go out
        // exactly once.
        networkManager().onInitialized()
        TestHost.waitUntil { backend.count("/api/play/log/new") == 1 }
        assertTrue(backend.count("/open/time") == 1)
    }

    @Test
    fun observableRequestsAreTriedRetryCountTimesInAll() {
        val attempts = AtomicInteger()
        var failure: Throwable? = null
        // defer runs this block on every subscription, so attempts counts every try.
        val failing = Observable.defer { attempts.incrementAndGet(); Observable.error<String>(IllegalStateException("down")) }
        networkManager().sendObservable(failing, object : ResponseCallback<String> {
            override fun onSuccess(response: String?) {}
            override fun onError(throwable: Throwable) { failure = throwable }
        }, sendNow = false, retryCount = 3, retryDelayMillis = 1)
        TestHost.waitUntil { failure != null }
        assertEquals(3, attempts.get())
    }
}
