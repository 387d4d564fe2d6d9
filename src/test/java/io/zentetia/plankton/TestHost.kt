package io.zentetia.plankton

import android.app.Activity
import android.os.Looper
import backend.StandInBackend
import com.unity3d.player.UnityPlayer
import io.zentetia.plankton.internal.PlanktonInitProvider
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import kotlin.concurrent.thread

/**
 * Plays the host's part in tests: the stand-in backend on the port the test manifest names, the
 * game's activity as Unity's current activity, and waiting for the SDK's asynchronous work.
 */
object TestHost {
    /**
     * Read from the backend.port system property, 18080 when unset. A non-numeric value throws
     * here.
     */
    val PORT = System.getProperty("backend.port", "18080").toInt()

    /**
     * The backend is started before it is returned. The caller owns it and must stop it.
     */
    fun startBackend(timezone: String = "Europe/Berlin") = StandInBackend(PORT, timezone).also { it.start() }

    /** Android installs the manifest's content providers at start; Robolectric leaves that to the test. */
    fun startSdk() {
        Robolectric.setupContentProvider(PlanktonInitProvider::class.java)
    }

    /** Unity sets its current activity when the activity is created, before it resumes. */
    fun startGameActivity(): Activity =
        Robolectric.buildActivity(Activity::class.java).create().also { UnityPlayer.currentActivity = it.get() }
            .start().postCreate(null).resume().visible().topActivityResumed(true).get()

    /** Runs [block] on a thread of its own, as Unity calls the SDK from its game thread, and rethrows its failure. */
    fun onGameThread(block: () -> Unit) {
        var failure: Throwable? = null
        // join() makes the failure written on the thread visible here. Rethrowing it turns a
        // game-thread failure into a test failure.
        thread { try { block() } catch (t: Throwable) { failure = t } }.join()
        failure?.let { throw it }
    }

    /** Runs the main looper until [condition] holds, failing after [timeoutMs]. */
    fun waitUntil(timeoutMs: Long = 30_000, condition: () -> Boolean) {
        // A condition that is already true returns at once, after one final idle.
        val end = System.currentTimeMillis() + timeoutMs
        while (!condition()) {
            assertTrue("condition not met in $timeoutMs ms", System.currentTimeMillis() < end)
            // Idling runs work posted to the main thread. The short sleep gives background threads
            // time between checks.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Synchronized because other threads append to the list while the test reads it. In each
     * entry, index 1 is the method and index 2 the message.
     */
    fun messages(method: String): List<String> =
        synchronized(UnityPlayer.sentMessages) { UnityPlayer.sentMessages.filter { it[1] == method }.map { it[2] } }
}
