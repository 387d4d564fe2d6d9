// Stand-in for the Google Mobile Ads SDK interface com.google.android.gms.ads.mediation.InitializationCompleteCallback, written for this project.
package com.google.android.gms.ads.mediation;

public interface InitializationCompleteCallback {
    void onInitializationSucceeded();
}
