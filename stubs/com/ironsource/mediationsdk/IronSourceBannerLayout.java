// Stand-in for the ironSource SDK class com.ironsource.mediationsdk.IronSourceBannerLayout, written for this project.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.ironsource.mediationsdk.sdk.BannerListener;

/** The banner container; IronSource.loadBanner fills it with one creative view. */
public class IronSourceBannerLayout extends FrameLayout {
    private final Activity activity;
    private final ISBannerSize size;
    private BannerListener bannerListener;
    private String placementName;
    private boolean destroyed;

    public IronSourceBannerLayout(Activity activity, ISBannerSize size) {
        super(activity);
        this.activity = activity;
        this.size = size;
    }

    public Activity getActivity() {
        return activity;
    }

    public ISBannerSize getSize() {
        return size;
    }

    public BannerListener getBannerListener() {
        return bannerListener;
    }

    public void setBannerListener(BannerListener listener) {
        this.bannerListener = listener;
    }

    public String getPlacementName() {
        return placementName;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    /**
     * Stands in for an ad creative: a blank View tagged with the placement name and sized in dp
     * from ISBannerSize, where the real layout shows a network's ad.
     */
    void showCreative(String placementName) {
        this.placementName = placementName;
        removeAllViews();
        float density = getResources().getDisplayMetrics().density;
        View creative = new View(getContext());
        creative.setTag(placementName);
        addView(creative, new LayoutParams(Math.round(size.getWidth() * density),
                Math.round(size.getHeight() * density)));
    }

    void destroy() {
        destroyed = true;
        bannerListener = null;
        new Handler(Looper.getMainLooper()).post(this::removeAllViews);
    }
}
