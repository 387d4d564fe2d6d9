// Stand-in for Google Play Games' com.google.android.gms.games.GamesClient, written for this
// project. Keeps where Play Games popups would be shown; no popups are drawn.
package com.google.android.gms.games;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.lang.ref.WeakReference;

public class GamesClient {

    private static final String TAG = "GamesClientStub";

    private final Context context;
    private final GoogleSignInAccount account;
    private int gravityForPopups;
    private WeakReference<View> viewForPopups = new WeakReference<>(null);

    GamesClient(Context context, GoogleSignInAccount account) {
        this.context = context;
        this.account = account;
    }

    /**
     * This stub only records and logs the gravity, and it returns nothing; Play Games positions
     * its popups with it and returns a Task<Void>.
     */
    public void setGravityForPopups(int gravity) {
        gravityForPopups = gravity;
        Log.i(TAG, "Popup gravity for " + account + ": " + gravity);
    }

    public void setViewForPopups(View view) {
        viewForPopups = new WeakReference<>(view);
        Log.i(TAG, "Popup view for " + account + ": " + view);
    }

    public int getGravityForPopups() {
        return gravityForPopups;
    }

    public View getViewForPopups() {
        return viewForPopups.get();
    }
}
