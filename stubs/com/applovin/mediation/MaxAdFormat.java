// Stand-in for the AppLovin MAX SDK class com.applovin.mediation.MaxAdFormat, written for this project.
package com.applovin.mediation;

import android.content.Context;

import com.applovin.sdk.AppLovinSdkUtils;

public final class MaxAdFormat {
    public static final MaxAdFormat BANNER = new MaxAdFormat("BANNER", 320, 50);
    public static final MaxAdFormat INTERSTITIAL = new MaxAdFormat("INTER", 0, 0);
    public static final MaxAdFormat REWARDED = new MaxAdFormat("REWARDED", 0, 0);

    private final String displayName;
    private final int width;
    private final int height;

    private MaxAdFormat(String displayName, int width, int height) {
        this.displayName = displayName;
        this.width = width;
        this.height = height;
    }

    public String getDisplayName() {
        return displayName;
    }

    /** Full screen width in dp; the height scales with the width, between 50 and 90 dp. */
    public AppLovinSdkUtils.Size getAdaptiveSize(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        int widthDp = Math.round(context.getResources().getDisplayMetrics().widthPixels / density);
        if (width == 0) {
            return new AppLovinSdkUtils.Size(widthDp, 0);
        }
        int heightDp = Math.max(height, Math.min(90, Math.round(widthDp * (float) height / width)));
        return new AppLovinSdkUtils.Size(widthDp, heightDp);
    }

    @Override
    public String toString() {
        return "MaxAdFormat{" + displayName + "}";
    }
}
