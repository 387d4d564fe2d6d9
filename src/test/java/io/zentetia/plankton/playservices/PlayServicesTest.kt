/*
 * Tests Play Games sign-in, save and load, the rate-app call and sharing through FileProvider,
 * checking the results the game receives as UnityPlayer messages. Android's part is played by
 * hand: the activity the SDK starts for sign-in is built with Robolectric and given a result, and
 * the SavingService the SDK starts is created and sent a start command. Each test begins with
 * cleared messages and a new game activity. awaitOne clears all messages after reading one, so the
 * next wait sees only new ones.
 */
package io.zentetia.plankton.playservices

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import com.unity3d.player.UnityPlayer
import io.zentetia.plankton.PlanktonUtils
import io.zentetia.plankton.Plankton
import io.zentetia.plankton.TestHost
import io.zentetia.plankton.TestHost.messages
import io.zentetia.plankton.storage.PlanktonLogWriter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** FileProvider caches its roots per authority for the whole process, but each Robolectric test has new directories. */
internal fun forgetFileProviderRoots() =
    (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()

/** Jobs 12-14: Play Games sign-in/save/load, rate app and share, as the game calls them. */
@RunWith(RobolectricTestRunner::class)
class PlayServicesTest {
    // A getter, so each use reads the current application instance.
    private val app get() = PlanktonUtils.getApplicationInstance()
    private lateinit var game: Activity

    @Before fun setUp() {
        UnityPlayer.sentMessages.clear()
        game = TestHost.startGameActivity()
    }

    /** Plays Android's part: runs the TransparentActivity the SDK started and answers its sign-in request. */
    private fun answerExplicitSignIn(result: Intent?): Activity {
        // Takes the started activity off the queue; it must be the TransparentActivity.
        val started = shadowOf(app).nextStartedActivity
        assertEquals(TransparentActivity::class.java.name, started.component?.className)
        // setup takes it through create, start and resume, and the sign-in request it starts is
        // then read back.
        val transparent = Robolectric.buildActivity(TransparentActivity::class.java, started).setup().get()
        val request = shadowOf(transparent).nextStartedActivityForResult
        // RESULT_OK is always sent; a null intent is how a cancelled sign-in is played.
        shadowOf(transparent).receiveResult(request.intent, Activity.RESULT_OK, result)
        // Drops any other started activities so later checks see only new ones.
        shadowOf(app).clearNextStartedActivities()
        return transparent
    }

    private fun runStartedSavingService() {
        val started = shadowOf(app).nextStartedService
        assertEquals(SavingService::class.java.name, started.component?.className)
        // Runs the service with start id 1 and no flags.
        Robolectric.buildService(SavingService::class.java, started).create().startCommand(0, 1)
    }

    private fun awaitOne(method: String): String {
        TestHost.waitUntil { messages(method).isNotEmpty() }
        // single() fails if the method was sent more than once. All messages are then cleared, not
        // only this method's.
        return messages(method).single().also { UnityPlayer.sentMessages.clear() }
    }

    @Test
    fun signInThroughTransparentActivityThenSaveAndLoad() {
        val play = Plankton.playServices()
        play.signIn()
        // Waits until an activity has been started before answering it.
        TestHost.waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        val transparent = answerExplicitSignIn(Intent().putExtra("email", "player@example.com"))
        assertEquals("true", awaitOne("OnSignInResult"))
        assertTrue(transparent.isFinishing)

        // Each save starts the SavingService, which has to be run by hand before OnSaveResult
        // arrives.
        play.save("slot1", "level=7", "Level 7")
        runStartedSavingService()
        assertEquals("true", awaitOne("OnSaveResult"))

        play.load("slot1")
        assertEquals("level=7", awaitOne("OnLoadResult"))
        // The loaded save is let go, so the next save of that slot goes through.
        play.save("slot1", "level=8", "Level 8")
        runStartedSavingService()
        assertEquals("true", awaitOne("OnSaveResult"))
        play.load("slot1")
        assertEquals("level=8", awaitOne("OnLoadResult"))
    }

    @Test
    fun signInSilentlyWhenSignedInBeforeElseReportsFailure() {
        val play = Plankton.playServices()
        // Not signed in: load reads nothing and the service saves nothing.
        play.load("slot1")
        // Without a sign-in, load answers with an empty string and save with false.
        assertEquals("", awaitOne("OnLoadResult"))
        play.save("slot1", "data", "desc")
        runStartedSavingService()
        assertEquals("false", awaitOne("OnSaveResult"))

        // The player cancels the explicit sign-in.
        play.signIn()
        TestHost.waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        answerExplicitSignIn(null)
        assertEquals("false", awaitOne("OnSignInResult"))

        // Signed in before: silent sign-in succeeds without any activity.
        app.getSharedPreferences("play_games_stub", Context.MODE_PRIVATE).edit().putBoolean("signed_in", true).commit()
        // With the signed_in flag set, signIn answers true without starting any activity.
        play.signIn()
        assertEquals("true", awaitOne("OnSignInResult"))
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun rateAppLaunchesReviewOnCurrentActivityAndReportsFailedLaunch() {
        Plankton.rateApp().show()
        assertEquals("true", awaitOne("OnRateAppResult"))
        // Once the game activity is finishing, the review launch reports false.
        game.finish()
        Plankton.rateApp().show()
        assertEquals("false", awaitOne("OnRateAppResult"))
    }

    private fun nextSharedIntent(): Intent {
        // Each share starts a chooser whose EXTRA_INTENT holds the actual share intent.
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        return chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
    }

    @Suppress("DEPRECATION")
    private fun Intent.stream() = getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!

    @Test
    fun shareTextFileAndLogThroughFileProvider() {
        // Clears FileProvider's cached roots so they are built from this test's directories.
        forgetFileProviderRoots()
        val share = Plankton.share()
        share.shareText("hello")
        assertEquals("hello", nextSharedIntent().getStringExtra(Intent.EXTRA_TEXT))

        val picture = File(app.filesDir, "shot.png").apply { writeText("png") }
        share.shareFile(picture.path, "look")
        val file = nextSharedIntent()
        assertEquals("look", file.getStringExtra(Intent.EXTRA_TEXT))
        // A file under filesDir is exposed through the plankton_files root.
        assertEquals("content://io.zentetia.plankton.fileprovider/plankton_files/shot.png", file.stream().toString())
        assertEquals("image/*", file.type)

        val previous = PlanktonLogWriter.logFile
        try {
            // With an empty path, shareLog starts nothing.
            PlanktonLogWriter.logFile = File("")
            share.shareLog()
            assertNull(shadowOf(app).nextStartedActivity)

            // The log lives under the external files dir at Zentetia/Plankton/log.txt, and its URI
            // is plankton_logs/Plankton/log.txt, so that root starts at the Zentetia folder.
            val log = File(app.getExternalFilesDir(null), "Zentetia/Plankton/log.txt").apply { parentFile!!.mkdirs(); writeText("log") }
            PlanktonLogWriter.logFile = log
            share.shareLog()
            val shared = nextSharedIntent()
            assertEquals("text/plain", shared.type)
            assertEquals("content://io.zentetia.plankton.fileprovider/plankton_logs/Plankton/log.txt", shared.stream().toString())
        } finally {
            // Restores the writer's log file, which is shared across the process, so other tests
            // see their own.
            PlanktonLogWriter.logFile = previous
        }
    }
}
