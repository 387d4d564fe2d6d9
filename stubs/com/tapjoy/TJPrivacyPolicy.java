// Stand-in for Tapjoy's privacy policy object (returned by Tapjoy.getPrivacyPolicy()), written
// for this project. It keeps what it is given.
package com.tapjoy;

public class TJPrivacyPolicy {

    private Boolean belowConsentAge;
    private String userConsent;

    public synchronized void setBelowConsentAge(boolean belowConsentAge) {
        this.belowConsentAge = belowConsentAge;
        System.out.println("Tapjoy setBelowConsentAge: " + belowConsentAge);
    }

    public synchronized void setUserConsent(String userConsent) {
        this.userConsent = userConsent;
        System.out.println("Tapjoy setUserConsent: " + userConsent);
    }

    /** For tests: the value last set, or null if never set. */
    public synchronized Boolean getBelowConsentAge() {
        return belowConsentAge;
    }

    /** For tests: the value last set, or null if never set. */
    public synchronized String getUserConsent() {
        return userConsent;
    }

    /** For tests: forgets both values. */
    public synchronized void reset() {
        belowConsentAge = null;
        userConsent = null;
    }
}
