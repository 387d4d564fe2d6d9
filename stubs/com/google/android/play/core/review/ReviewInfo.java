// Stand-in for Play Core's com.google.android.play.core.review.ReviewInfo, written for this project.
// Names the app it was requested for; a launch uses it up, as a review flow can be shown once.
package com.google.android.play.core.review;

public final class ReviewInfo {

    private final String packageName;
    private boolean used;

    ReviewInfo(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageName() {
        return packageName;
    }

    boolean isUsed() {
        return used;
    }

    void markUsed() {
        used = true;
    }
}
