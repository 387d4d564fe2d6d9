// Stand-in for the Google Mobile Ads SDK class com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration, written for this project.
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.os.Bundle;

public class MediationRewardedAdConfiguration {
    private final Context context;
    private final Bundle serverParameters;

    /** serverParameters holds what the mediation setup gives the adapter (e.g. "parameter"). */
    public MediationRewardedAdConfiguration(Context context, Bundle serverParameters) {
        this.context = context;
        this.serverParameters = serverParameters == null ? new Bundle() : serverParameters;
    }

    public Context getContext() {
        return context;
    }

    public Bundle getServerParameters() {
        return serverParameters;
    }
}
