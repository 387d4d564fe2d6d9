// Stand-in for the Google Mobile Ads SDK interface com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener, written for this project.
package com.google.android.gms.ads.mediation.customevent;

import android.view.View;
import com.google.android.gms.ads.AdError;

public interface CustomEventBannerListener {
    void onAdLoaded(View view);

    void onAdFailedToLoad(AdError adError);

    void onAdOpened();

    void onAdClicked();

    void onAdClosed();
}
