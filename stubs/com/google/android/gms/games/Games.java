// Stand-in for Google Play Games' com.google.android.gms.games.Games, written for this project.
package com.google.android.gms.games;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

public final class Games {

    /** Scope needed for saved games (snapshots). */
    public static final Scope SCOPE_GAMES_SNAPSHOTS =
            new Scope("https://www.googleapis.com/auth/drive.appdata");

    private Games() {
    }

    public static GamesClient getGamesClient(Context context, GoogleSignInAccount account) {
        return new GamesClient(context, account);
    }

    public static SnapshotsClient getSnapshotsClient(Context context, GoogleSignInAccount account) {
        return new SnapshotsClient(context, account);
    }
}
