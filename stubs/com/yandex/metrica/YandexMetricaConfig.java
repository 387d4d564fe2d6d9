// Stand-in for AppMetrica's com.yandex.metrica.YandexMetricaConfig and its builder, written for
// this project. It only keeps what the builder is given.
package com.yandex.metrica;

public class YandexMetricaConfig {

    private final String apiKey;
    private final Integer sessionTimeout;
    private final Boolean locationTracking;
    private final Boolean firstActivationAsUpdate;
    private final String appVersion;

    private YandexMetricaConfig(Builder builder) {
        apiKey = builder.apiKey;
        sessionTimeout = builder.sessionTimeout;
        locationTracking = builder.locationTracking;
        firstActivationAsUpdate = builder.firstActivationAsUpdate;
        appVersion = builder.appVersion;
    }

    public static Builder newConfigBuilder(String apiKey) {
        return new Builder(apiKey);
    }

    public String getApiKey() {
        return apiKey;
    }

    public Integer getSessionTimeout() {
        return sessionTimeout;
    }

    public Boolean getLocationTracking() {
        return locationTracking;
    }

    public Boolean getFirstActivationAsUpdate() {
        return firstActivationAsUpdate;
    }

    public String getAppVersion() {
        return appVersion;
    }

    @Override
    public String toString() {
        return "YandexMetricaConfig(apiKey=" + apiKey + ", sessionTimeout=" + sessionTimeout
                + ", locationTracking=" + locationTracking
                + ", firstActivationAsUpdate=" + firstActivationAsUpdate
                + ", appVersion=" + appVersion + ")";
    }

    public static class Builder {
        private final String apiKey;
        private Integer sessionTimeout;
        private Boolean locationTracking;
        private Boolean firstActivationAsUpdate;
        private String appVersion;

        Builder(String apiKey) {
            this.apiKey = apiKey;
        }

        public Builder withSessionTimeout(int seconds) {
            sessionTimeout = seconds;
            return this;
        }

        public Builder withLocationTracking(boolean enabled) {
            locationTracking = enabled;
            return this;
        }

        public Builder handleFirstActivationAsUpdate(boolean value) {
            firstActivationAsUpdate = value;
            return this;
        }

        public Builder withAppVersion(String version) {
            appVersion = version;
            return this;
        }

        public YandexMetricaConfig build() {
            return new YandexMetricaConfig(this);
        }
    }
}
