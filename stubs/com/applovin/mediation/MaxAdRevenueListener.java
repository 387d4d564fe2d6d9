// Stand-in for the AppLovin MAX SDK interface com.applovin.mediation.MaxAdRevenueListener, written for this project.
package com.applovin.mediation;

public interface MaxAdRevenueListener {
    void onAdRevenuePaid(MaxAd ad);
}
