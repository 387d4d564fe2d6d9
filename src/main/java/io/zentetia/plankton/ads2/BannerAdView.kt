package io.zentetia.plankton.ads2

import android.app.Activity
import android.view.Gravity
import android.view.ViewGroup
import android.widget.RelativeLayout

/**
 * Banner ad view hosted in a container layout that is added to the activity
 */
interface BannerAdView {

    var layout: RelativeLayout?

    fun hide()
    fun show()

    /**
     * Each call creates a new container and adds it on top of the content; calling twice stacks
     * two layouts and replaces the reference to the first.
     */
    fun attachToActivity(activity: Activity) {
        // Views must be created and added on the UI thread
        activity.runOnUiThread {

            // Create layout
            layout = RelativeLayout(activity).apply {
                // Copies the window's system UI flags so adding the banner container does not
                // bring back hidden system bars.
                systemUiVisibility = activity.window.attributes.systemUiVisibility
                layoutParams = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                )
                // Zero padding keeps the banner flush with the bottom edge of the screen.
                setPadding(0, 0, 0, 0)

                // Center horizontally at the bottom
                gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
            }

            // Add layout
            activity.addContentView(
                layout, ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
        }
    }
}
