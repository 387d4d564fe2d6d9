// Stand-in for Chartboost's com.chartboost.sdk.Privacy.model.GDPR, written for this project.
package com.chartboost.sdk.Privacy.model;

public class GDPR {

    public enum GDPR_CONSENT {
        BEHAVIORAL,
        NON_BEHAVIORAL
    }

    private final GDPR_CONSENT consent;

    public GDPR(GDPR_CONSENT consent) {
        this.consent = consent;
    }

    public GDPR_CONSENT getConsent() {
        return consent;
    }

    @Override
    public String toString() {
        return "GDPR(" + consent + ")";
    }
}
