/*
 * Runs the Play in-app review flow and reports its outcome to Unity as an OnRateAppResult message.
 * show() requests a ReviewInfo, RateAppCompleteListener stores it in reviewInfo, and launchReview
 * then starts the flow on the current activity. A successful launch sends "true". A failed
 * request, a failed launch or a missing ReviewInfo sends "false" through reportFailure. Each
 * show() call starts a new request, so every call produces its own single result.
 */
package io.zentetia.plankton.rateapp

import android.content.Context
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.play.core.tasks.OnCompleteListener
import com.google.android.play.core.tasks.OnFailureListener
import com.google.android.play.core.tasks.OnSuccessListener
import com.google.android.play.core.tasks.Task
import dagger.hilt.android.qualifiers.ApplicationContext
import io.zentetia.plankton.PlanktonUtils
import io.zentetia.plankton.aspect.DependencyType
import io.zentetia.plankton.aspect.RequiresDependency
import io.zentetia.plankton.events.UnityBridge
import io.zentetia.plankton.storage.LogHelper
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PlanktonRateApp @Inject constructor(
    @ApplicationContext context: Context
) {

    private val reviewManager: ReviewManager = ReviewManagerFactory.create(context)
    /**
     * Written only by RateAppCompleteListener after a successful request, and overwritten by each
     * later one; launchReview reports failure while it is still null.
     */
    private var reviewInfo: ReviewInfo? = null

    private class RateAppSuccessListener : OnSuccessListener<Void> {

        companion object {
            /**
             * The listener holds no state, so one shared instance serves every launch.
             */
            val instance = RateAppSuccessListener()
        }

        /**
         * The Void result carries nothing; reaching this point only means the flow finished
         * without error.
         */
        override fun onSuccess(result: Void?) {
            LogHelper.debug(TAG, "RateApp flow completed and showed successfully")
            UnityBridge.send("OnRateAppResult", "true")
        }
    }

    /**
     * Keeps the owning instance so it can store the result and continue to launchReview or
     * reportFailure.
     */
    private class RateAppCompleteListener(val rateApp: PlanktonRateApp) : OnCompleteListener<ReviewInfo> {
        override fun onComplete(task: Task<ReviewInfo>) {
            if (task.isSuccessful) {
                LogHelper.debug(TAG, "RateApp request successful. Launching...")
                // Stored before launching because launchReview reads the field rather than taking
                // an argument.
                rateApp.reviewInfo = task.result
                rateApp.launchReview()
            } else {
                LogHelper.error(TAG, "Failed to request rateApp flow", task.exception)
                rateApp.reportFailure()
            }
        }

    }

    private fun launchReview() {
        if (reviewInfo != null) {
            val activity = PlanktonUtils.getCurrentActivity()
            // Launches on whichever activity PlanktonUtils reports as current; the success and
            // failure listeners each send exactly one result.
            reviewManager.launchReviewFlow(activity, reviewInfo!!)
                .addOnSuccessListener(RateAppSuccessListener.instance)
                .addOnFailureListener(object : OnFailureListener {
                    override fun onFailure(e: Exception) {
                        LogHelper.error(TAG, "RateApp failed to show", e)
                        reportFailure()
                    }
                })
        } else {
            // Only reached if launchReview runs without a stored ReviewInfo.
            LogHelper.error(TAG, "ReviewInfo not loaded yet. First call show method")

            reportFailure()
        }
    }

    private fun reportFailure() {
        // Uses the same Unity method name as the success path, so Unity receives "true" or "false"
        // on one channel.
        UnityBridge.send("OnRateAppResult", "false")
    }

    // When the rate-app dependency is missing, the aspect skips this call and sends the given result instead
    @Suppress("MemberVisibilityCanBePrivate")
    @RequiresDependency(
        type = DependencyType.Review,
        methodName = "OnRateAppResult",
        message = "false"
    )
    /**
     * Returns at once; the outcome arrives later through the listener chain, not as a return
     * value.
     */
    fun show() {

        LogHelper.debug(TAG, "show() called")

        val task = reviewManager.requestReviewFlow()
        // A fresh listener per call binds this instance for the asynchronous callback.
        task.addOnCompleteListener(RateAppCompleteListener(this))
    }


    companion object {

        private const val TAG = "PlanktonRateApp"
    }
}
