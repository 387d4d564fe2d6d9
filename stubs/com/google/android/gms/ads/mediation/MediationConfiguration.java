// Stand-in for the Google Mobile Ads SDK class com.google.android.gms.ads.mediation.MediationConfiguration, written for this project.
package com.google.android.gms.ads.mediation;

import android.os.Bundle;

public class MediationConfiguration {
    private final Bundle serverParameters;

    public MediationConfiguration(Bundle serverParameters) {
        this.serverParameters = serverParameters == null ? new Bundle() : serverParameters;
    }

    public Bundle getServerParameters() {
        return serverParameters;
    }
}
