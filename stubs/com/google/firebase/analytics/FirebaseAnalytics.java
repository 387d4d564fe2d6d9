// Stand-in for Firebase's com.google.firebase.analytics.FirebaseAnalytics, written for this
// project. Nothing is sent anywhere: logged events (name and a copy of the params) and user
// properties are kept for tests (getLoggedEvents(), getUserProperties()) and written to logcat.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class FirebaseAnalytics {

    private static final String TAG = "FirebaseAnalyticsStub";

    private static FirebaseAnalytics instance;

    private final Context context;
    private final List<Pair<String, Bundle>> loggedEvents = new ArrayList<>();
    private final Map<String, String> userProperties = new LinkedHashMap<>();

    private FirebaseAnalytics(Context context) {
        this.context = context;
    }

    /** One instance per Application (a new Application, as in each test, gets a fresh one). */
    public static synchronized FirebaseAnalytics getInstance(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.context != app) {
            instance = new FirebaseAnalytics(app);
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        Bundle copy = params != null ? new Bundle(params) : null;
        synchronized (this) {
            // Any name is kept here; Firebase drops events with invalid names, such as ones over
            // 40 characters.
            loggedEvents.add(new Pair<>(name, copy));
        }
        Log.i(TAG, "logEvent " + name + " " + describe(copy));
    }

    /** A null value removes the property, as in the real SDK. */
    public void setUserProperty(String name, String value) {
        synchronized (this) {
            if (value == null) {
                userProperties.remove(name);
            } else {
                userProperties.put(name, value);
            }
        }
        Log.i(TAG, "setUserProperty " + name + " = " + value);
    }

    /** Events logged so far, oldest first: name and params (null when logged without params). */
    public synchronized List<Pair<String, Bundle>> getLoggedEvents() {
        return Collections.unmodifiableList(new ArrayList<>(loggedEvents));
    }

    public synchronized Map<String, String> getUserProperties() {
        return Collections.unmodifiableMap(new LinkedHashMap<>(userProperties));
    }

    private static String describe(Bundle bundle) {
        if (bundle == null) {
            return "{}";
        }
        StringBuilder out = new StringBuilder("{");
        for (String key : bundle.keySet()) {
            if (out.length() > 1) {
                out.append(", ");
            }
            out.append(key).append('=').append(bundle.get(key));
        }
        return out.append('}').toString();
    }
}
