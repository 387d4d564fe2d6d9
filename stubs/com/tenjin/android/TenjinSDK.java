// Stand-in for Tenjin's com.tenjin.android.TenjinSDK, written for this project.
// One instance per API key; connect() records a connection.
package com.tenjin.android;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TenjinSDK {

    private static final Map<String, TenjinSDK> instances = new HashMap<>();
    private static final List<String> connections = new ArrayList<>();

    private final String apiKey;
    private final Context context;
    private int connectCount;

    private TenjinSDK(Context context, String apiKey) {
        this.context = context;
        this.apiKey = apiKey;
    }

    public static TenjinSDK getInstance(Context context, String apiKey) {
        synchronized (instances) {
            TenjinSDK sdk = instances.get(apiKey);
            if (sdk == null) {
                sdk = new TenjinSDK(context, apiKey);
                instances.put(apiKey, sdk);
            }
            return sdk;
        }
    }

    /**
     * Nothing is sent over the network here, unlike Tenjin, whose connect() reports the app open
     * to its servers.
     */
    public void connect() {
        synchronized (instances) {
            connectCount++;
            connections.add(apiKey);
        }
        System.out.println("TenjinSDK connect: key=" + apiKey + ", app="
                + (context != null ? context.getPackageName() : null));
    }

    public String getApiKey() {
        return apiKey;
    }

    /** For tests: how many times this instance connected. */
    public int getConnectCount() {
        synchronized (instances) {
            return connectCount;
        }
    }

    /** For tests: the API key of every connect() call, in order. */
    public static List<String> getConnections() {
        synchronized (instances) {
            return new ArrayList<>(connections);
        }
    }

    /** For tests: forgets all instances and connections. */
    public static void reset() {
        synchronized (instances) {
            instances.clear();
            connections.clear();
        }
    }
}
