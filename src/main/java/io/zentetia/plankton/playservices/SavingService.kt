/*
 * Runs a save in the background. onStartCommand checks the extras and the signed-in account, opens
 * or creates the snapshot, writes the bytes and commits. Every exit path, early or asynchronous,
 * ends in finish(), which logs, notifies the game with "true" or "false" and stops this start.
 */
package io.zentetia.plankton.playservices

import android.content.Intent
import android.os.IBinder
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.games.Games
import com.google.android.gms.games.SnapshotsClient
import com.google.android.gms.games.snapshot.SnapshotMetadataChange
import io.zentetia.plankton.analytics.Analytics
import io.zentetia.plankton.events.UnityBridge
import io.zentetia.plankton.injection.hilt.HiltServiceBase
import io.zentetia.plankton.storage.LogHelper
import javax.inject.Inject

/**
 * Writes one Play Games snapshot from the intent's fileName, data and description extras, and
 * tells the game the result (OnSaveResult).
 */
class SavingService : HiltServiceBase() {
    @Inject
    lateinit var planktonAnalytics: Analytics

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val fileName = intent?.getStringExtra("fileName")
        val data = intent?.getStringExtra("data")
        val account = GoogleSignIn.getLastSignedInAccount(this)
        // A missing file name or data, or no signed-in Google account, reports "false" at once
        // without touching the Snapshots API.
        if (fileName == null || data == null || account == null) {
            finish("false", startId)
            return START_NOT_STICKY
        }
        val description = intent.getStringExtra("description") ?: ""
        val snapshotsClient = Games.getSnapshotsClient(this, account)
        // Passing true creates the snapshot when fileName does not exist yet; the policy resolves
        // conflicts by keeping the most recently modified version.
        snapshotsClient.open(fileName, true, SnapshotsClient.RESOLUTION_POLICY_MOST_RECENTLY_MODIFIED)
            .addOnCompleteListener { task ->
                val snapshot = if (task.isSuccessful) task.result.data else null
                // Covers both a failed open and a result that carries no snapshot.
                if (snapshot == null) {
                    finish("false", startId)
                    return@addOnCompleteListener
                }
                snapshot.snapshotContents.writeBytes(data.toByteArray(Charsets.UTF_8))
                val change = SnapshotMetadataChange.Builder().setDescription(description).build()
                snapshotsClient.commitAndClose(snapshot, change).addOnCompleteListener { commit ->
                    finish(if (commit.isSuccessful) "true" else "false", startId)
                }
            }
        // Returns before the listeners run, so the service stays alive until finish() calls
        // stopSelf. If the process is killed meanwhile, START_NOT_STICKY means the system does not
        // restart it, and no result is sent.
        return START_NOT_STICKY
    }

    private fun finish(result: String, startId: Int) {
        LogHelper.debug(TAG, "Save result: $result")
        UnityBridge.DataEvents.notifySaveResult(result)
        // stopSelf(startId) only stops the service if startId is the most recent start, so an
        // earlier save that finishes does not end a later one still in progress.
        stopSelf(startId)
    }

    private companion object {
        const val TAG = "SavingService"
    }
}
