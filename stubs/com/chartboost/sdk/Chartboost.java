// Stand-in for Chartboost's com.chartboost.sdk.Chartboost, written for this project.
// addDataUseConsent keeps each consent it is given.
package com.chartboost.sdk;

import android.content.Context;

import com.chartboost.sdk.Privacy.model.GDPR;

import java.util.ArrayList;
import java.util.List;

public class Chartboost {

    private static final List<GDPR> consents = new ArrayList<>();

    public static void addDataUseConsent(Context context, GDPR consent) {
        synchronized (consents) {
            consents.add(consent);
        }
        System.out.println("Chartboost addDataUseConsent: " + consent);
    }

    /** For tests: every consent given, in order. */
    public static List<GDPR> getDataUseConsents() {
        synchronized (consents) {
            return new ArrayList<>(consents);
        }
    }

    /** For tests: the latest GDPR consent, or null if none was given. */
    public static GDPR.GDPR_CONSENT getGdprConsent() {
        synchronized (consents) {
            return consents.isEmpty() ? null : consents.get(consents.size() - 1).getConsent();
        }
    }

    /** For tests: forgets all consents. */
    public static void reset() {
        synchronized (consents) {
            consents.clear();
        }
    }
}
