// Stand-in for the Google Mobile Ads SDK interface com.google.android.gms.ads.OnPaidEventListener, written for this project.
package com.google.android.gms.ads;

public interface OnPaidEventListener {
    void onPaidEvent(AdValue adValue);
}
