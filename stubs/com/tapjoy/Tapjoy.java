// Stand-in for Tapjoy's com.tapjoy.Tapjoy, written for this project.
package com.tapjoy;

public class Tapjoy {

    private static final TJPrivacyPolicy privacyPolicy = new TJPrivacyPolicy();

    public static TJPrivacyPolicy getPrivacyPolicy() {
        return privacyPolicy;
    }
}
