// Stand-in for AppMetrica's com.yandex.metrica.AppMetricaDeviceIDListener, written for this project.
package com.yandex.metrica;

public interface AppMetricaDeviceIDListener {

    enum Reason {
        /** The device id was asked for before YandexMetrica.activate. */
        NOT_ACTIVATED,
        UNKNOWN
    }

    void onLoaded(String deviceId);

    void onError(Reason reason);
}
