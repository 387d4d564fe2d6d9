// Stand-in for Google Play services' com.google.android.gms.auth.api.signin.GoogleSignInAccount,
// written for this project. The email (if known) and the scopes the user granted.
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Scope;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class GoogleSignInAccount {

    private final String email;
    private final Set<Scope> grantedScopes;

    GoogleSignInAccount(String email, Set<Scope> grantedScopes) {
        this.email = email;
        this.grantedScopes = Collections.unmodifiableSet(new LinkedHashSet<>(grantedScopes));
    }

    /** Null when no email is known for the signed-in player. */
    public String getEmail() {
        return email;
    }

    public Set<Scope> getGrantedScopes() {
        return grantedScopes;
    }

    @Override
    public String toString() {
        return "GoogleSignInAccount{email=" + email + ", scopes=" + grantedScopes + "}";
    }
}
