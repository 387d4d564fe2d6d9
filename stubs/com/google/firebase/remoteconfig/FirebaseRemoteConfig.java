// Stand-in for Firebase's com.google.firebase.remoteconfig.FirebaseRemoteConfig, written for this
// project.
//
// The "remote" values are the entries of SharedPreferences "firebase_remote_config_stub" (key ->
// string value; other types are taken in their string form), so a test can place values there.
// fetchAndActivate() reads them and makes them the active values: it succeeds with true when that
// changed the active values, false when they were already active, and fails when there are no
// remote values at all (as a fetch with nothing served would).
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseRemoteConfig {

    public static final String PREFS_NAME = "firebase_remote_config_stub";
    public static final String DEFAULT_VALUE_FOR_STRING = "";

    private static final String TAG = "FirebaseRemoteConfigStub";

    private static FirebaseRemoteConfig instance;

    private final FirebaseApp app;
    private Map<String, String> active = Collections.emptyMap();
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    private FirebaseRemoteConfig(FirebaseApp app) {
        this.app = app;
    }

    /** One instance per FirebaseApp (a new Application, as in each test, gets a fresh one). */
    public static synchronized FirebaseRemoteConfig getInstance() {
        FirebaseApp current = FirebaseApp.getInstance();
        if (instance == null || instance.app != current) {
            instance = new FirebaseRemoteConfig(current);
        }
        return instance;
    }

    public Task<Boolean> fetchAndActivate() {
        // The minimum fetch interval in the settings is ignored: every call reads the remote
        // values, while Firebase serves cached values within that interval.
        Map<String, ?> remote = app.getApplicationContext()
                .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getAll();
        if (remote.isEmpty()) {
            Log.w(TAG, "fetchAndActivate failed: no remote values in " + PREFS_NAME);
            return Tasks.forException(new IllegalStateException(
                    "Fetch failed: no remote config values (" + PREFS_NAME + " is empty)"));
        }
        Map<String, String> fetched = new TreeMap<>();
        for (Map.Entry<String, ?> entry : remote.entrySet()) {
            fetched.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        boolean changed;
        synchronized (this) {
            changed = !fetched.equals(active);
            active = Collections.unmodifiableMap(fetched);
        }
        Log.i(TAG, "fetchAndActivate: " + fetched.size() + " values, activated=" + changed);
        return Tasks.forResult(changed);
    }

    public synchronized Map<String, FirebaseRemoteConfigValue> getAll() {
        Map<String, FirebaseRemoteConfigValue> all = new LinkedHashMap<>();
        for (Map.Entry<String, String> entry : active.entrySet()) {
            all.put(entry.getKey(), new FirebaseRemoteConfigValue(entry.getValue()));
        }
        return all;
    }

    /** The active value, or "" when the key has none. */
    public synchronized String getString(String key) {
        String value = active.get(key);
        return value != null ? value : DEFAULT_VALUE_FOR_STRING;
    }

    public FirebaseRemoteConfigValue getValue(String key) {
        return new FirebaseRemoteConfigValue(getString(key));
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        synchronized (this) {
            this.settings = settings;
        }
        Log.i(TAG, "minimumFetchIntervalInSeconds = " + settings.getMinimumFetchIntervalInSeconds());
        return Tasks.forResult(null);
    }

    /** The settings last given to setConfigSettingsAsync (defaults before that). */
    public synchronized FirebaseRemoteConfigSettings getConfigSettings() {
        return settings;
    }
}
