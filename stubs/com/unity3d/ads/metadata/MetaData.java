// Stand-in for Unity Ads' com.unity3d.ads.metadata.MetaData, written for this project.
// set() keeps a value on this instance; commit() makes it visible to every MetaData in the
// process; get() reads committed values.
package com.unity3d.ads.metadata;

import android.content.Context;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class MetaData {

    private static final Map<String, Object> committed = new HashMap<>();

    private final Map<String, Object> pending = new LinkedHashMap<>();

    public MetaData(Context context) {
    }

    public Object get(String key) {
        synchronized (committed) {
            return committed.get(key);
        }
    }

    public void set(String key, Object value) {
        pending.put(key, value);
    }

    public void commit() {
        synchronized (committed) {
            committed.putAll(pending);
        }
        System.out.println("MetaData commit: " + pending);
        pending.clear();
    }

    /** For tests: a copy of all committed values. */
    public static Map<String, Object> getCommittedValues() {
        synchronized (committed) {
            return new HashMap<>(committed);
        }
    }

    /** For tests: forgets all committed values. */
    public static void reset() {
        synchronized (committed) {
            committed.clear();
        }
    }
}
