// Stand-in for Firebase's com.google.firebase.FirebaseApp, written for this project. Gives the
// other Firebase stand-ins the application context: the one passed to initializeApp(), else the
// running Application (the real SDK gets it from its init provider).
package com.google.firebase;

import android.content.Context;

public final class FirebaseApp {

    private static FirebaseApp instance;

    private final Context applicationContext;

    private FirebaseApp(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    public static synchronized FirebaseApp initializeApp(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.applicationContext != app) {
            instance = new FirebaseApp(app);
        }
        return instance;
    }

    /** The app for the running Application; a new Application (as in each test) gets a new one. */
    public static synchronized FirebaseApp getInstance() {
        // Firebase throws until the default app exists; this stub makes one from the running
        // Application.
        Context current = currentApplication();
        if (current != null) {
            return initializeApp(current);
        }
        if (instance == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process");
        }
        return instance;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    private static Context currentApplication() {
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}
