// Stand-in for the Google Mobile Ads SDK class com.google.android.gms.ads.identifier.AdvertisingIdClient, written for this project.
package com.google.android.gms.ads.identifier;

import android.content.Context;
import android.content.SharedPreferences;
import java.util.UUID;

public class AdvertisingIdClient {
    /** Preferences file and key holding this stand-in's advertising id; tests may set it there. */
    public static final String PREFS_NAME = "adid_stub";
    public static final String KEY_ADVERTISING_ID = "advertising_id";

    private AdvertisingIdClient() {
    }

    /** The advertising id kept for this app, created once as a random UUID. */
    public static Info getAdvertisingIdInfo(Context context) {
        // Runs on any thread here; the SDK throws when called on the main thread.
        if (context == null) {
            throw new IllegalArgumentException("Context is null.");
        }
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        synchronized (AdvertisingIdClient.class) {
            SharedPreferences prefs = app.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            String id = prefs.getString(KEY_ADVERTISING_ID, null);
            if (id == null || id.isEmpty()) {
                id = UUID.randomUUID().toString();
                prefs.edit().putString(KEY_ADVERTISING_ID, id).commit();
            }
            return new Info(id);
        }
    }

    public static final class Info {
        private final String id;

        public Info(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        @Override
        public String toString() {
            return "Info{id=" + id + "}";
        }
    }
}
