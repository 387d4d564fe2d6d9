package io.zentetia.plankton.storage

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * A utility class for managing permissions.
 */
object PermissionHelper {

    /** The request code for storage permissions. */
    private const val REQUEST_CODE: Int = 123

    /**
     * Checks if the app has storage permission.
     * 
     * @return true if the app has storage permission, false otherwise
     */
    @JvmStatic
    fun hasStoragePermission(activity: Activity): Boolean {
        // Only WRITE_EXTERNAL_STORAGE is checked; the app-specific external files directory used
        // for logs does not require it on newer platform versions.
        val grantedState: Int = ContextCompat.checkSelfPermission(
                activity, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        return grantedState == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Requests storage permission from the user.
     * 
     * @param activity The activity requesting the permission
     * @return true if permission is already granted, false if permission was requested
     */
    @JvmStatic
    fun requestStoragePermission(activity: Activity): Boolean {
        if (!hasStoragePermission(activity)) {
            // The result arrives asynchronously in the activity's permission callback under
            // request code 123; false here means only that a request was made.
            ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    REQUEST_CODE)
            return false
        }
        return true
    }
}
