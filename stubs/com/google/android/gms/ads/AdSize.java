// Stand-in for the Google Mobile Ads SDK class com.google.android.gms.ads.AdSize, written for this project.
package com.google.android.gms.ads;

import android.content.Context;
import android.content.res.Configuration;

public class AdSize {
    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** Width in dp as given; height in dp from the width and the current orientation. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        boolean landscape = context != null
                && context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        // The SDK sizes from the screen; here 320 dp portrait gives 48 high.
        int height = Math.round(width * (landscape ? 0.1f : 0.15f));
        height = Math.max(32, Math.min(landscape ? 50 : 90, height));
        return new AdSize(width, height);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public String toString() {
        return width + "x" + height + "_as";
    }
}
