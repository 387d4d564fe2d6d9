/*
 * Connects the sign-in intent in the "signInIntent" extra to the result-based Activity API, then
 * forwards the account task to PlanktonPlayServices and closes.
 */
package io.zentetia.plankton.playservices

import android.content.Intent
import android.os.Bundle
import com.google.android.gms.auth.api.signin.GoogleSignIn
import io.zentetia.plankton.injection.hilt.HiltActivityBase
import io.zentetia.plankton.injection.hilt.PlanktonPlayServices
import javax.inject.Inject

/**
 * Runs the explicit Play Games sign-in intent it is given and hands the result to
 * PlanktonPlayServices.
 */
class TransparentActivity : HiltActivityBase() {
    @Inject
    lateinit var planktonPlayServices: PlanktonPlayServices

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only the first creation launches sign-in. After recreation the pending result still
        // arrives, and launching again would start a second flow.
        if (savedInstanceState == null) {
            @Suppress("DEPRECATION")
            startActivityForResult(intent.getParcelableExtra<Intent>("signInIntent"), SIGN_IN_REQUEST)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == SIGN_IN_REQUEST) {
            // getSignedInAccountFromIntent turns the returned intent into a Task, and
            // onSignInResult decides what success or failure means.
            planktonPlayServices.onSignInResult(GoogleSignIn.getSignedInAccountFromIntent(data))
            finish()
        }
    }

    private companion object {
        const val SIGN_IN_REQUEST = 9001
    }
}
