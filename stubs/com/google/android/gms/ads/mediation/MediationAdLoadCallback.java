// Stand-in for the Google Mobile Ads SDK interface com.google.android.gms.ads.mediation.MediationAdLoadCallback, written for this project.
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.AdError;

public interface MediationAdLoadCallback<MediationAdT, MediationAdCallbackT> {
    MediationAdCallbackT onSuccess(MediationAdT mediationAd);

    void onFailure(AdError adError);
}
