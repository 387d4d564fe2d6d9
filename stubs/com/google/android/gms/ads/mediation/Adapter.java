// Stand-in for the Google Mobile Ads SDK class com.google.android.gms.ads.mediation.Adapter, written for this project.
package com.google.android.gms.ads.mediation;

import android.content.Context;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.StandInAds;
import java.util.List;

public abstract class Adapter {
    public abstract VersionInfo getSDKVersionInfo();

    public abstract VersionInfo getVersionInfo();

    public abstract void initialize(Context context, InitializationCompleteCallback initializationCompleteCallback,
            List<MediationConfiguration> mediationConfigurations);

    /** Adapters that serve rewarded ads override this; the default reports that they do not. */
    public void loadRewardedAd(MediationRewardedAdConfiguration mediationRewardedAdConfiguration,
            MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback> callback) {
        callback.onFailure(new AdError(StandInAds.ERROR_CODE_INVALID_REQUEST,
                getClass().getSimpleName() + " does not support rewarded ads.", StandInAds.DOMAIN));
    }
}
