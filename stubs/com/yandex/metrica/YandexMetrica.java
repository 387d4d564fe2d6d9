// Stand-in for AppMetrica's com.yandex.metrica.YandexMetrica, written for this project.
// It keeps and logs what it is given: activation, profile id, auto-tracked application, events
// (buffered until sendEventsBuffer) and a device id derived from the app and the API key.
package com.yandex.metrica;

import android.app.Application;
import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Keeps everything in static memory and prints it. Unlike AppMetrica, no event, profile id or
 * activity tracking ever leaves the process, and sendEventsBuffer only moves buffered events into
 * a list that tests read.
 */
public class YandexMetrica {

    /** One reported event. */
    public static class Event {
        private final String name;
        private final Map<String, Object> params;

        Event(String name, Map<String, Object> params) {
            this.name = name;
            this.params = params;
        }

        public String getName() {
            return name;
        }

        public Map<String, Object> getParams() {
            return params;
        }

        @Override
        public String toString() {
            return name + " " + params;
        }
    }

    private static final Object lock = new Object();
    private static final List<Event> reportedEvents = new ArrayList<>();
    private static final List<Event> sentEvents = new ArrayList<>();
    private static final List<Event> buffer = new ArrayList<>();
    private static final Map<String, String> deviceIds = new HashMap<>();
    private static Context activatedContext;
    private static YandexMetricaConfig activatedConfig;
    private static String userProfileId;
    private static Application autoTrackedApplication;

    public static void activate(Context context, YandexMetricaConfig config) {
        synchronized (lock) {
            activatedContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            activatedConfig = config;
        }
        System.out.println("YandexMetrica activate: " + config);
    }

    public static void setUserProfileID(String profileId) {
        synchronized (lock) {
            userProfileId = profileId;
        }
        System.out.println("YandexMetrica setUserProfileID: " + profileId);
    }

    public static void enableActivityAutoTracking(Application application) {
        synchronized (lock) {
            autoTrackedApplication = application;
        }
        System.out.println("YandexMetrica enableActivityAutoTracking: " + application);
    }

    public static void reportEvent(String eventName, Map<String, Object> attributes) {
        Map<String, Object> params = attributes == null
                ? Collections.<String, Object>emptyMap()
                : Collections.unmodifiableMap(new LinkedHashMap<>(attributes));
        Event event = new Event(eventName, params);
        synchronized (lock) {
            reportedEvents.add(event);
            buffer.add(event);
        }
        System.out.println("YandexMetrica reportEvent: " + event);
    }

    public static void sendEventsBuffer() {
        int count;
        synchronized (lock) {
            count = buffer.size();
            sentEvents.addAll(buffer);
            buffer.clear();
        }
        System.out.println("YandexMetrica sendEventsBuffer: " + count + " event(s)");
    }

    /** Calls onLoaded with this app's device id, or onError(NOT_ACTIVATED) before activate. */
    public static void requestAppMetricaDeviceID(AppMetricaDeviceIDListener listener) {
        String deviceId;
        synchronized (lock) {
            if (activatedConfig == null) {
                deviceId = null;
            } else {
                String owner = activatedContext.getPackageName() + ":" + activatedConfig.getApiKey();
                deviceId = deviceIds.get(owner);
                if (deviceId == null) {
                    deviceId = UUID.nameUUIDFromBytes(owner.getBytes(StandardCharsets.UTF_8)).toString();
                    deviceIds.put(owner, deviceId);
                }
            }
        }
        if (deviceId == null) {
            System.out.println("YandexMetrica requestAppMetricaDeviceID: not activated");
            listener.onError(AppMetricaDeviceIDListener.Reason.NOT_ACTIVATED);
        } else {
            System.out.println("YandexMetrica requestAppMetricaDeviceID: " + deviceId);
            listener.onLoaded(deviceId);
        }
    }

    /** For tests: whether activate was called. */
    public static boolean isActivated() {
        synchronized (lock) {
            return activatedConfig != null;
        }
    }

    /** For tests: the config given to activate, or null. */
    public static YandexMetricaConfig getActivatedConfig() {
        synchronized (lock) {
            return activatedConfig;
        }
    }

    /** For tests: the profile id last set, or null. */
    public static String getUserProfileID() {
        synchronized (lock) {
            return userProfileId;
        }
    }

    /** For tests: the application given to enableActivityAutoTracking, or null. */
    public static Application getAutoTrackedApplication() {
        synchronized (lock) {
            return autoTrackedApplication;
        }
    }

    /** For tests: every reported event, in order. */
    public static List<Event> getReportedEvents() {
        synchronized (lock) {
            return new ArrayList<>(reportedEvents);
        }
    }

    /** For tests: the events flushed by sendEventsBuffer, in order. */
    public static List<Event> getSentEvents() {
        synchronized (lock) {
            return new ArrayList<>(sentEvents);
        }
    }

    /** For tests: forgets all state. */
    public static void reset() {
        synchronized (lock) {
            reportedEvents.clear();
            sentEvents.clear();
            buffer.clear();
            deviceIds.clear();
            activatedContext = null;
            activatedConfig = null;
            userProfileId = null;
            autoTrackedApplication = null;
        }
    }
}
