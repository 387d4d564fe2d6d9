// Stand-in for the AdColony SDK class com.adcolony.sdk.AdColonyAppOptions, written for this project.
package com.adcolony.sdk;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class AdColonyAppOptions {
    private final Map<String, Boolean> frameworkRequired = new HashMap<>();
    private final Map<String, String> consentStrings = new HashMap<>();

    public AdColonyAppOptions() {
    }

    /** False until set for that framework (e.g. "GDPR", "COPPA"). */
    public synchronized boolean getPrivacyFrameworkRequired(String framework) {
        Boolean required = frameworkRequired.get(key(framework));
        return required != null && required;
    }

    public synchronized AdColonyAppOptions setPrivacyFrameworkRequired(String framework, boolean required) {
        frameworkRequired.put(key(framework), required);
        return this;
    }

    /** Null until set for that framework. */
    public synchronized String getPrivacyConsentString(String framework) {
        return consentStrings.get(key(framework));
    }

    public synchronized AdColonyAppOptions setPrivacyConsentString(String framework, String consentString) {
        consentStrings.put(key(framework), consentString);
        return this;
    }

    private static String key(String framework) {
        return String.valueOf(framework).toLowerCase(Locale.ROOT);
    }
}
