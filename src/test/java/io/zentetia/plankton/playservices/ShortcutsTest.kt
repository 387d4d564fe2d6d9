package io.zentetia.plankton.playservices

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.pm.ShortcutManagerCompat
import backend.StandInBackend
import io.zentetia.plankton.PlanktonUtils
import io.zentetia.plankton.TestHost
import io.zentetia.plankton.internal.ShortcutActivity
import io.zentetia.plankton.storage.PlanktonLogWriter
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 15: start-up on a test device pushes the launcher shortcuts; ShortcutActivity carries out each one's action. */
@RunWith(RobolectricTestRunner::class)
class ShortcutsTest {
    companion object {
        private lateinit var backend: StandInBackend

        @BeforeClass @JvmStatic fun startBackend() { backend = TestHost.startBackend() }
        @AfterClass @JvmStatic fun stopBackend() = backend.stop()
    }

    @Test
    fun startUpPushesShortcutsThatClearDataAndShareLog() {
        val app = PlanktonUtils.getApplicationInstance()
        // A device on the bundled test-device list (res/values/arrays.xml) starts the log file and the shortcuts.
        app.getSharedPreferences("adid_stub", Context.MODE_PRIVATE).edit()
            .putString("advertising_id", "38400000-8cf0-11bd-b23e-10b96e40000d").commit()
        PlanktonLogWriter.started = false // the log writer is a process-wide object; this Application starts its own log
        TestHost.startGameActivity()
        TestHost.startSdk()
        TestHost.waitUntil { ShortcutManagerCompat.getDynamicShortcuts(app).size == 2 }

        val shortcuts = ShortcutManagerCompat.getDynamicShortcuts(app).associateBy { it.id }
        assertEquals("Clear Data", shortcuts.getValue("clear_data").shortLabel)
        assertEquals("Share Log", shortcuts.getValue("share_log").shortLabel)
        val clear = shortcuts.getValue("clear_data").intent
        val shareLog = shortcuts.getValue("share_log").intent
        assertEquals("clear_data", clear.getStringExtra("action"))
        assertEquals("share_log", shareLog.getStringExtra("action"))
        assertEquals(ShortcutActivity::class.java.name, clear.component?.className)

        Robolectric.buildActivity(ShortcutActivity::class.java, clear).setup()
        assertTrue(shadowOf(app.getSystemService(ActivityManager::class.java)).isApplicationUserDataCleared)

        forgetFileProviderRoots()
        Robolectric.buildActivity(ShortcutActivity::class.java, shareLog).setup()
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val stream = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("io.zentetia.plankton.fileprovider", stream.authority)
        assertEquals(PlanktonLogWriter.logFile.name, stream.lastPathSegment)
    }
}
