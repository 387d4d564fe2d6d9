// Stand-in for Play Core's com.google.android.play.core.review.ReviewManagerFactory, written for
// this project. The review flow is not shown; requesting it succeeds with a ReviewInfo for the
// app, and launching it succeeds for a live activity with an unused ReviewInfo of this app.
package com.google.android.play.core.review;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.play.core.tasks.Task;
import com.google.android.play.core.tasks.Tasks;

public final class ReviewManagerFactory {

    private static final String TAG = "ReviewManagerStub";

    private ReviewManagerFactory() {
    }

    public static ReviewManager create(Context context) {
        return new StubReviewManager(context.getApplicationContext() != null
                ? context.getApplicationContext() : context);
    }

    private static final class StubReviewManager implements ReviewManager {

        private final Context context;

        StubReviewManager(Context context) {
            this.context = context;
        }

        @Override
        public Task<ReviewInfo> requestReviewFlow() {
            // This stub calls no Play service, so the request here always succeeds; Play Core's
            // request can fail, for example when the Play Store is unavailable.
            Log.i(TAG, "requestReviewFlow for " + context.getPackageName());
            return Tasks.forResult(new ReviewInfo(context.getPackageName()));
        }

        @Override
        public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
            if (activity == null) {
                return fail(new IllegalArgumentException("launchReviewFlow needs an activity"));
            }
            if (activity.isFinishing() || activity.isDestroyed()) {
                return fail(new IllegalStateException("Activity is finishing: " + activity));
            }
            if (reviewInfo == null || !context.getPackageName().equals(reviewInfo.getPackageName())) {
                return fail(new IllegalArgumentException("ReviewInfo was not requested for this app"));
            }
            if (reviewInfo.isUsed()) {
                return fail(new IllegalStateException("ReviewInfo was already used"));
            }
            // No flow is shown in this stub and the task succeeds at once; Play Core completes it
            // only after the flow ends.
            reviewInfo.markUsed();
            Log.i(TAG, "launchReviewFlow on " + activity.getClass().getName());
            return Tasks.forResult(null);
        }

        private static Task<Void> fail(Exception e) {
            Log.w(TAG, "launchReviewFlow failed: " + e);
            return Tasks.forException(e);
        }
    }
}
