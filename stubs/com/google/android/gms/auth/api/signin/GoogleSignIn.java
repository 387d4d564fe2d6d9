// Stand-in for Google Play services' com.google.android.gms.auth.api.signin.GoogleSignIn, written
// for this project.
//
// The signed-in state is kept in SharedPreferences "play_games_stub":
//   "signed_in"      boolean, true once a sign-in happened (explicit, or silent after one);
//   "email"          String, the signed-in player's email (optional);
//   "granted_scopes" Set<String>, the granted scope URIs.
// A test makes a sign-in "already happened" by writing "signed_in" = true there (with
// "granted_scopes" holding every requested scope, getLastSignedInAccount() alone is enough;
// otherwise silent sign-in grants them).
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public final class GoogleSignIn {

    public static final String PREFS_NAME = "play_games_stub";
    public static final String KEY_SIGNED_IN = "signed_in";
    public static final String KEY_EMAIL = "email";
    public static final String KEY_GRANTED_SCOPES = "granted_scopes";
    /** String extra of a sign-in result intent: the email of the account picked. */
    public static final String EXTRA_EMAIL = "email";

    private static final String TAG = "GoogleSignInStub";

    private static Context appContext;
    private static GoogleSignInOptions lastRequest;

    private GoogleSignIn() {
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        SharedPreferences prefs = prefs(context);
        if (!prefs.getBoolean(KEY_SIGNED_IN, false)) {
            return null;
        }
        Set<Scope> scopes = new LinkedHashSet<>();
        for (String uri : prefs.getStringSet(KEY_GRANTED_SCOPES, Collections.emptySet())) {
            scopes.add(new Scope(uri));
        }
        return new GoogleSignInAccount(prefs.getString(KEY_EMAIL, null), scopes);
    }

    public static boolean hasPermissions(GoogleSignInAccount account, Scope... scopes) {
        return account != null && account.getGrantedScopes().containsAll(Arrays.asList(scopes));
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        remember(context);
        return new GoogleSignInClient(appContext, options);
    }

    /**
     * Result of the explicit sign-in: a null intent means the player cancelled. Otherwise the
     * account has the intent's "email" extra (or the stored email) and the scopes named in its
     * "scopes" extra (or, without one, those of the last sign-in intent), and the sign-in is
     * recorded.
     */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (data == null) {
            // A cancelled sign-in fails with an IllegalStateException whose message starts with
            // the status code, while Play services fails the task with an ApiException.
            return Tasks.forException(new IllegalStateException("12501: sign in cancelled"));
        }
        Set<Scope> scopes = new LinkedHashSet<>();
        String[] uris = data.getStringArrayExtra(GoogleSignInClient.EXTRA_SCOPES);
        if (uris != null) {
            for (String uri : uris) {
                scopes.add(new Scope(uri));
            }
        } else if (lastRequest != null) {
            scopes.addAll(Arrays.asList(lastRequest.getScopeArray()));
        }
        String email = data.getStringExtra(EXTRA_EMAIL);
        if (email == null && appContext != null) {
            email = prefs(appContext).getString(KEY_EMAIL, null);
        }
        GoogleSignInAccount account = new GoogleSignInAccount(email, scopes);
        if (appContext != null) {
            recordSignIn(appContext, account);
        } else {
            Log.w(TAG, "No context yet; sign-in not recorded");
        }
        return Tasks.forResult(account);
    }

    static void rememberRequest(Context context, GoogleSignInOptions options) {
        remember(context);
        lastRequest = options;
    }

    static void recordSignIn(Context context, GoogleSignInAccount account) {
        Set<String> uris = new LinkedHashSet<>();
        for (Scope scope : account.getGrantedScopes()) {
            uris.add(scope.getScopeUri());
        }
        SharedPreferences.Editor editor = prefs(context).edit()
                .putBoolean(KEY_SIGNED_IN, true)
                .putStringSet(KEY_GRANTED_SCOPES, uris);
        if (account.getEmail() != null) {
            editor.putString(KEY_EMAIL, account.getEmail());
        }
        editor.apply();
        Log.i(TAG, "Signed in: " + account);
    }

    private static SharedPreferences prefs(Context context) {
        remember(context);
        return appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private static void remember(Context context) {
        Context app = context.getApplicationContext();
        appContext = app != null ? app : context;
    }
}
