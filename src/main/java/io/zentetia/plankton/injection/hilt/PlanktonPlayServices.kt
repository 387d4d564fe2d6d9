/*
 * Connects Google Play Games sign-in, snapshot loading and saving to the Unity side, reporting
 * each outcome as a string through UnityBridge.DataEvents. signIn first accepts a last-signed-in
 * account that already holds the requested scopes, then tries a silent sign-in, and finally starts
 * the interactive flow through TransparentActivity, whose result is handled by onSignInResult. A
 * successful sign-in stores the account, and openSnapshot needs it to load a snapshot. Saving
 * passes its arguments to SavingService in an intent. signIn must run before any sign-in result is
 * handled, because handleSignInResult reads popupView, which signIn initialises.
 */
package io.zentetia.plankton.injection.hilt

import android.content.Intent
import android.view.Gravity
import android.view.View
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.games.Games
import com.google.android.gms.games.GamesClient
import com.google.android.gms.games.SnapshotsClient
import com.google.android.gms.games.snapshot.Snapshot
import com.google.android.gms.tasks.Task
import io.zentetia.plankton.PlanktonUtils
import io.zentetia.plankton.aspect.DependencyType
import io.zentetia.plankton.aspect.RequiresDependency
import io.zentetia.plankton.events.UnityBridge
import io.zentetia.plankton.internal.PlanktonApplication
import io.zentetia.plankton.playservices.SavingService
import io.zentetia.plankton.playservices.TransparentActivity
import java.lang.ref.WeakReference
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PlanktonPlayServices @Inject constructor() {
    /**
     * Set by signIn from the last signed-in account even when that account lacks the scopes, and
     * replaced by each successful sign-in result.
     */
    private var account: GoogleSignInAccount? = null
    /**
     * Held weakly so the content view does not keep its activity alive; get() can then return
     * null, which configurePopups allows for.
     */
    private lateinit var popupView: WeakReference<View?>

    /* <================ SIGN-IN ================> */
    // region - SIGN-IN
    @RequiresDependency(
        type = DependencyType.PlayServices,
        message = "false",
        methodName = "OnSignInResult",
    )
    fun signIn() {
        popupView = WeakReference(PlanktonUtils.getCurrentActivity().findViewById<View>(android.R.id.content))
        val gso = GoogleSignInOptions.Builder(
            GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN,
        ).requestScopes(
            Games.SCOPE_GAMES_SNAPSHOTS,
        ).requestEmail()
            .build()
        account = GoogleSignIn.getLastSignedInAccount(PlanktonUtils.getApplicationInstance())
        // A null account counts as not signed in, and so does an account that lacks any scope in
        // gso.
        val isSignedIn = GoogleSignIn.hasPermissions(account, *gso.scopeArray)
        if (isSignedIn) {
            handleSignInResult(account, "User already signed in.")
        } else {
            silentSignIn(gso)
        }
    }

    private fun startSignInIntent(signInClient: GoogleSignInClient) {
        val activity = PlanktonUtils.getCurrentActivity()
        // The client's sign-in intent travels to TransparentActivity as the "signInIntent" extra.
        activity.startActivity(
          Intent(activity, TransparentActivity::class.java)
              .putExtra("signInIntent", signInClient.signInIntent),
        )
    }

    private fun silentSignIn(gso: GoogleSignInOptions) {
        val signInClient = GoogleSignIn.getClient(PlanktonUtils.getApplicationInstance(), gso)
        val silentSignInTask = signInClient.silentSignIn()
        // A failed silent attempt sends nothing to Unity; the outcome is reported only once the
        // explicit flow completes.
        silentSignInTask.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                handleSignInResult(task.result, "Signed in silently")
            } else {
                PlanktonUtils.logAndDisplay(TAG, "Need explicit sign in")
                startSignInIntent(signInClient)
            }
        }
    }

    internal fun onSignInResult(task: Task<GoogleSignInAccount>) {
        // A task either fails or succeeds, so exactly one of these listeners reports to Unity.
        task.addOnFailureListener { e ->
            handleSignInResult(null, "Sign in error: $e")
        }.addOnSuccessListener { account ->
            handleSignInResult(account, "Signed in successfully, email: ${account.email}")
        }
    }

    private fun configurePopups(account: GoogleSignInAccount, view: View?) {
        val gamesClient: GamesClient = Games.getGamesClient(
          PlanktonApplication.getInstance(),
          account,
        )
        // Play Games popups appear at the top of the screen, centred horizontally.
        gamesClient.setGravityForPopups(Gravity.TOP or Gravity.CENTER_HORIZONTAL)
        view?.let { gamesClient.setViewForPopups(it) }
    }

    private fun handleSignInResult(account: GoogleSignInAccount?, message: String) {
        // Unity receives the strings "true" or "false", not a boolean, and only a non-null account
        // replaces the stored one.
        val isSignedIn = if (account != null) {
            configurePopups(account, popupView.get())
            this.account = account
            "true"
        } else {
            "false"
        }
        PlanktonUtils.logAndDisplay(TAG, message)
        UnityBridge.DataEvents.notifySignInResult(isSignedIn)
    }
    // endregion - SIGN-IN

    /* <================ LOAD ================> */
    // region - LOAD
    @RequiresDependency(
        type = DependencyType.PlayServices,
        methodName = "OnLoadResult",
    )
    fun load(fileName: String) {
        openSnapshot(fileName)
    }

    private fun openSnapshot(fileName: String) {
        val application = PlanktonUtils.getApplicationInstance()
        // The mutable property is copied to a local so the null check can smart-cast it.
        val account = account
        if (account == null) {
            PlanktonUtils.logAndDisplay(TAG, "User not signed in")
            UnityBridge.DataEvents.notifyLoadResult("")
            return
        }

        val snapshotsClient: SnapshotsClient = Games.getSnapshotsClient(application, account)
        // A missing file is created rather than treated as an error.
        val isCreatingIfNotFound = true
        // Conflicts are resolved by keeping the most recently modified version. If a conflict is
        // still returned, data is null and the load reports an empty string.
        val conflictPolicy = SnapshotsClient.RESOLUTION_POLICY_MOST_RECENTLY_MODIFIED
        val task: Task<SnapshotsClient.DataOrConflict<Snapshot>> =
            snapshotsClient.open(fileName, isCreatingIfNotFound, conflictPolicy)

        readSnapshot(task)
        // The snapshot is only read, so once read it is discarded, which frees it for later opens
        // and saves.
        task.addOnSuccessListener { it.data?.let(snapshotsClient::discardAndClose) }
    }

    private fun readSnapshot(task: Task<SnapshotsClient.DataOrConflict<Snapshot>>) {
        // shared between the success and completion listeners
        var loadedData = ""
        task.addOnFailureListener { e ->
            PlanktonUtils.logAndDisplay(TAG, "Error while opening Snapshot: $e")
        }.addOnSuccessListener { snapshotResult ->
            val snapshot: Snapshot? = snapshotResult.data
            if (snapshot == null) {
                PlanktonUtils.logAndDisplay(TAG, "Snapshot is null")
            }
            try {
                // A null snapshot or null contents leave loadedData as "". A read exception also
                // keeps "", because the assignment never completes.
                loadedData = snapshot?.snapshotContents?.readFully()?.let { String(it, Charsets.UTF_8) } ?: ""
                PlanktonUtils.logAndDisplay(TAG, "Data loaded successfully: $loadedData")
            } catch (e: Exception) {
                PlanktonUtils.logAndDisplay(TAG, "Error while reading Snapshot: $e")
            }
        }.addOnCompleteListener {
            // This listener is registered after the success listener and relies on that one having
            // already set loadedData. Unity gets one load notification per open: the decoded text,
            // or "" after a failure.
            UnityBridge.DataEvents.notifyLoadResult(loadedData)
        }
    }
    // endregion - LOAD

    /* <================ SAVE ================> */
    // region - SAVE
    @RequiresDependency(
        type = DependencyType.PlayServices,
        message = "false",
        methodName = "OnSaveResult",
    )
    /**
     * Unlike load, this does not check for a signed-in account before handing off.
     */
    fun save(fileName: String, data: String, description: String) {
        startSavingService(fileName, data, description)
    }
    // endregion - SAVE
    private fun startSavingService(fileName: String, data: String, description: String) {
        val service = Intent(
            PlanktonUtils.getApplicationInstance(),
            SavingService::class.java,
        ).putExtra("fileName", fileName)
            .putExtra("data", data)
            .putExtra("description", description)
        // The service is started from the current activity. The save result is reported from
        // SavingService, not from this class.
        PlanktonUtils.getCurrentActivity().startService(service)
    }

    companion object {
        private const val TAG = "PlanktonPlayServices"
    }
}
