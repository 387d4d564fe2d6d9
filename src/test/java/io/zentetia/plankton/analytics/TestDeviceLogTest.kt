/*
 * Checks that a log file is written only on test devices, matched by advertising id against a
 * bundled list or a remote config list. startOn stores the ad id, and an optional remote list,
 * where AdvertisingIdClient and FirebaseRemoteConfig read them in this setup, then starts an
 * activity and the SDK. Lines logged before the match are buffered. On a match they are flushed to
 * the file and later lines follow; otherwise the buffer is dropped and no file is created.
 * PlanktonLogWriter and LogHelper hold process-wide static state, so each test resets that state
 * by reflection first.
 */
package io.zentetia.plankton.analytics

import android.content.Context
import backend.StandInBackend
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.unity3d.player.UnityPlayer
import io.zentetia.plankton.PlanktonUtils
import io.zentetia.plankton.TestHost
import io.zentetia.plankton.storage.LogHelper
import io.zentetia.plankton.storage.PlanktonLogWriter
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
class TestDeviceLogTest {
    companion object {
        private lateinit var backend: StandInBackend

        @BeforeClass @JvmStatic fun startBackend() { backend = TestHost.startBackend() }
        @AfterClass @JvmStatic fun stopBackend() = backend.stop()
    }

    /** The writer and LogHelper are process-wide objects: undo what earlier starts in this JVM left. */
    @Before fun freshProcessState() {
        // The fields are static, hence set(null, value) with no instance.
        fun set(target: Class<*>, name: String, value: Any?) =
            target.getDeclaredField(name).apply { isAccessible = true }.set(null, value)
        // Leaves no open channel, a position of 0 and an empty, enabled buffer, as at a fresh
        // start.
        mapOf("writeChannel" to null, "writePosition" to 0L, "bufferEnabled" to true, "buffer" to StringBuilder())
            .forEach { (name, value) -> set(PlanktonLogWriter::class.java, name, value) }
        PlanktonLogWriter.started = false
        // The empty path means no file has been chosen; the other-device test checks that it stays
        // empty.
        PlanktonLogWriter.logFile = java.io.File("")
        set(LogHelper::class.java, "debugEnabled", false)
        UnityPlayer.sentMessages.clear()
    }

    private fun startOn(adId: String, remoteTestDevices: String? = null) {
        val app = PlanktonUtils.getApplicationInstance()
        app.getSharedPreferences(AdvertisingIdClient.PREFS_NAME, Context.MODE_PRIVATE).edit()
            .putString(AdvertisingIdClient.KEY_ADVERTISING_ID, adId).commit()
        // Written only when given, so the bundled-list test leaves the remote list unset.
        if (remoteTestDevices != null) app.getSharedPreferences(FirebaseRemoteConfig.PREFS_NAME, Context.MODE_PRIVATE)
            .edit().putString("plankton_test_devices", remoteTestDevices).commit()
        TestHost.startGameActivity()
        TestHost.startSdk()
    }

    /**
     * isFile is checked first because readText on a missing file would throw inside the wait.
     */
    private fun waitForLogFileLine(line: String) = TestHost.waitUntil {
        PlanktonLogWriter.logFile.isFile && PlanktonLogWriter.logFile.readText().contains(line)
    }

    @Test
    fun bundledTestDeviceWritesBufferedAndLaterLinesToTheLogFile() {
        val adId = "38400000-8cf0-11bd-b23e-10b96e40000d"
        startOn(adId)
        // Logged before the device was matched, so it comes from the buffer.
        waitForLogFileLine("D/[LocalLogManager]:DeviceAdId: $adId")
        assertTrue(PlanktonLogWriter.started)
        assertTrue(LogHelper.isDebugEnabled)
        LogHelper.warn("Game", "after the match")
        waitForLogFileLine("W/[Game]:after the match")
        assertTrue(TestHost.messages("OnLogReceived").contains("W/[Game]:after the match"))
        // Lines logged from several threads at once all reach the file.
        val threads = (1..4).map { t -> Thread { repeat(250) { LogHelper.warn("Thread$t", "line $it") } } }
        threads.forEach { it.start() }
        threads.forEach { it.join() }
        // 4 threads times 250 lines gives 1000, counted exactly, so no line may be lost or
        // doubled.
        TestHost.waitUntil(5_000) { PlanktonLogWriter.logFile.readLines().count { it.contains("W/[Thread") } == 1000 }
    }

    @Test
    fun remoteListMatchesWhenTheBundledOneDoesNot() {
        // The entry follows a comma and a space, so the match has to allow for that space.
        startOn("remote-tester", "someone-else, remote-tester")
        waitForLogFileLine("D/[LocalLogManager]:DeviceAdId: remote-tester")
        // A match on the remote list sends no OnRemoteConfigFetched to the game.
        assertTrue(TestHost.messages("OnRemoteConfigFetched").isEmpty())
    }

    @Test
    fun otherDevicesDropTheBufferAndWriteNoFile() {
        startOn("not-a-tester", "someone-else")
        // Waits for the line about remote ad ids, so the remote list has been checked before the
        // asserts below.
        TestHost.waitUntil { TestHost.messages("OnLogReceived").any { it.contains("Remote test adIds") } }
        LogHelper.debug("Game", "after the check")
        assertFalse(PlanktonLogWriter.started)
        assertEquals("", PlanktonLogWriter.logFile.path)
        // Debug logging is off here, yet the debug line still reaches Unity as OnLogReceived.
        assertFalse(LogHelper.isDebugEnabled)
        assertTrue(TestHost.messages("OnLogReceived").contains("D/[Game]:after the check"))
    }
}
