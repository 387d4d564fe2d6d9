// Stand-in for Vungle's com.vungle.mediation.VungleConsent, written for this project.
// Keeps the consent status and message version it is given.
package com.vungle.mediation;

import com.vungle.warren.Vungle;

public class VungleConsent {

    private static Vungle.Consent consent;
    private static String messageVersion = "";

    public static synchronized void updateConsentStatus(Vungle.Consent status, String version) {
        consent = status;
        messageVersion = version;
        System.out.println("VungleConsent updateConsentStatus: " + status + ", version=" + version);
    }

    /** The status last given, or null if none was. */
    public static synchronized Vungle.Consent getCurrentVungleConsent() {
        return consent;
    }

    /** The message version last given, or "" if none was. */
    public static synchronized String getCurrentVungleConsentMessageVersion() {
        return messageVersion;
    }

    /** For tests: forgets status and version. */
    public static synchronized void reset() {
        consent = null;
        messageVersion = "";
    }
}
