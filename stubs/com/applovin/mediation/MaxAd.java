// Stand-in for the AppLovin MAX SDK class com.applovin.mediation.MaxAd, written for this project.
package com.applovin.mediation;

public class MaxAd {
    private final String adUnitId;
    private final MaxAdFormat format;
    private final String networkName;
    private final double revenue;

    /** Describes an ad served for the unit: the revenue follows the format and the unit id. */
    public MaxAd(String adUnitId, MaxAdFormat format) {
        this.adUnitId = adUnitId == null ? "" : adUnitId;
        this.format = format;
        // Network and revenue are fixed here; the real SDK reports the serving network's.
        this.networkName = "AppLovin";
        double base;
        if (format == MaxAdFormat.REWARDED) {
            base = 0.01;
        } else if (format == MaxAdFormat.INTERSTITIAL) {
            base = 0.005;
        } else {
            base = 0.0005;
        }
        int spread = Math.abs(this.adUnitId.hashCode() % 10);
        this.revenue = base * (1 + spread / 10.0);
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public MaxAdFormat getFormat() {
        return format;
    }

    public String getNetworkName() {
        return networkName;
    }

    /** No placement is set by the code, so the unit id names the ad. */
    public String getPlacement() {
        return adUnitId;
    }

    public double getRevenue() {
        return revenue;
    }

    public String getRevenuePrecision() {
        return "estimated";
    }

    @Override
    public String toString() {
        return "MaxAd{adUnitId=" + adUnitId + ", format=" + format.getDisplayName()
                + ", network=" + networkName + ", revenue=" + revenue + "}";
    }
}
