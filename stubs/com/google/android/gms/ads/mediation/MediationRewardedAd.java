// Stand-in for the Google Mobile Ads SDK interface com.google.android.gms.ads.mediation.MediationRewardedAd, written for this project.
package com.google.android.gms.ads.mediation;

import android.content.Context;

public interface MediationRewardedAd {
    void showAd(Context context);
}
