// Stand-in for Google Play services' com.google.android.gms.auth.api.signin.GoogleSignInClient,
// written for this project. Silent sign-in succeeds only after an earlier explicit sign-in (see
// GoogleSignIn for where that is kept); the sign-in intent names the requested scopes.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

public class GoogleSignInClient {

    /** Action of the intent getSignInIntent() returns. */
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";
    /** String[] extra of the sign-in intent: the requested scope URIs. */
    public static final String EXTRA_SCOPES = "scopes";
    /** Boolean extra of the sign-in intent: whether the email was requested. */
    public static final String EXTRA_REQUEST_EMAIL = "request_email";

    private final Context context;
    private final GoogleSignInOptions options;

    GoogleSignInClient(Context context, GoogleSignInOptions options) {
        this.context = context;
        this.options = options;
    }

    public Intent getSignInIntent() {
        Scope[] scopes = options.getScopeArray();
        String[] uris = new String[scopes.length];
        for (int i = 0; i < scopes.length; i++) {
            uris[i] = scopes[i].getScopeUri();
        }
        GoogleSignIn.rememberRequest(context, options);
        return new Intent(ACTION_SIGN_IN)
                .putExtra(EXTRA_SCOPES, uris)
                .putExtra(EXTRA_REQUEST_EMAIL, options.isEmailRequested());
    }

    public Task<GoogleSignInAccount> silentSignIn() {
        GoogleSignInAccount last = GoogleSignIn.getLastSignedInAccount(context);
        if (last == null) {
            // This fails with an IllegalStateException whose message starts with the status code,
            // where Play services fails the task with an ApiException.
            return Tasks.forException(
                    new IllegalStateException("4: SIGN_IN_REQUIRED (no earlier explicit sign-in)"));
        }
        // The player consented before, so the requested scopes are granted along with the old ones.
        Set<Scope> scopes = new LinkedHashSet<>(last.getGrantedScopes());
        scopes.addAll(Arrays.asList(options.getScopeArray()));
        GoogleSignInAccount account = new GoogleSignInAccount(last.getEmail(), scopes);
        GoogleSignIn.recordSignIn(context, account);
        return Tasks.forResult(account);
    }
}
