package io.zentetia.plankton

import android.app.Activity
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.widget.TextView
import com.google.android.gms.ads.AdError
import com.google.android.gms.common.wrappers.InstantApps
import com.unity3d.player.UnityPlayer
import io.zentetia.plankton.dependency.DependencyClassNames
import io.zentetia.plankton.storage.LogHelper
import io.zentetia.plankton.internal.PlanktonApplication
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Utility functions for meta-data access, logging and environment checks.
 */
object PlanktonUtils {

  /**
   * Also the prefix of meta-data keys, such as the targeting flag below, so changing it changes
   * every key built from it.
   */
  const val packagePrefix = "io.zentetia"
  private const val logTag = "Utils"

  /**
   * Resolved once when PlanktonUtils is first used; a missing Unity class is logged by isClassAvailable
   * and the result stays false for the process.
   */
  private val unityPlayerAvailable = isClassAvailable(DependencyClassNames.UNITY_PLAYER_CLASS)

  /**
   * Converts Boolean to Int. true becomes 1 and false becomes 0.
   *
   * @param value The boolean to convert
   * @return 1 if bool is true, 0 otherwise
   */
  private fun boolToInt(value: Boolean): Int {
    return if (value) 1 else 0
  }

  /**
   * Retrieves the meta-data from the Context
   * @param context Context from which to retrieve the meta-data
   *
   * @return Bundle containing the apps meta-data if any
   */
  private fun getMetaData(context: Context?): Bundle {
    // With no context every getter falls back to its default value, because the Bundle is empty.
    if (context == null) {
      return Bundle()
    }
    val metaData: Bundle
    try {
      val applicationInfo: ApplicationInfo = context.packageManager.getApplicationInfo(
        context.packageName, PackageManager.GET_META_DATA
      )
      metaData = applicationInfo.metaData
    } catch (e: PackageManager.NameNotFoundException) {
      // Rethrown unchecked, so callers of the meta-data getters do not need to handle
      // NameNotFoundException.
      throw IllegalStateException("Failed to load meta-data, NameNotFound: " + e.message)
    }
    return metaData
  }

  /**
   * Throws exception if a string is null or empty
   *
   * @param s String to check
   * @param message Message to include in exception if string was null or empty
   * @return The checked string
   */
  private fun requireNonEmpty(s: String?, message: String): String {
    // An empty value is treated the same as an absent key, and both throw NullPointerException
    // with the caller's message.
    if (s == null || s.isEmpty()) {
      throw NullPointerException(message)
    }
    return s
  }

  /**
   * Format the date in the given format
   *
   * @param format the format to format the date as
   * @return returns the formatted date
   */
  fun formatCurrentDate(format: String): String {
    // Uses the device's default time zone, so the same moment can format differently on different
    // devices.
    val calendar = Calendar.getInstance()
    val date = calendar.time
    // Locale.US keeps digits and month names the same on every device locale. A new formatter is
    // built on each call because SimpleDateFormat keeps mutable state and is not thread-safe.
    val formatter = SimpleDateFormat(format, Locale.US)
    return formatter.format(date)
  }

  /**
   * Retrieves a meta-data string value from the applications meta-data
   *
   * @param key The key for the value stored in meta-data
   * @param defaultValue the value to default to
   * @return The string associated with the key
   */
  fun getMetaDataString(key: String, defaultValue: String): String {
    // Meta-data is read from the package manager on every call and nothing is cached. A key
    // holding a value that is not a string also returns defaultValue.
    return getMetaData(getApplicationInstance()).getString(key, defaultValue)
  }

  /**
   * Initialize LogHelper
   */
  fun initLogger() {
    LogHelper.enableDebug()
  }

  /**
   * Logs debug message that contains ad error code and message
   *
   * @param tag logcat tag to identify log
   * @param methodName name of the method that reports the error
   * @param error ad error with error code and message
   */
  fun logAdError(tag: String, methodName: String, error: AdError?) {
    // With a null error, both the code and the message print as "null".
    LogHelper.debug(tag, methodName + ". error code: " + error?.code + ", error message: " + error?.message)
  }

  /**
   * Retrieves a meta-data boolean value from the applications meta-data
   *
   * @param key The key for the value stored in meta-data
   * @param defaultValue the default value to return when the specified key
   * is not stored in meta-data
   * @return The boolean associated with the key
   */
  fun getMetaDataBoolean(key: String, defaultValue: Boolean): Boolean {
    // A key stored with a type other than boolean yields defaultValue instead of throwing.
    return getMetaData(getApplicationInstance()).getBoolean(key, defaultValue)
  }

  /**
   * Converts the boolean to its lowercase string form ("true"/"false")
   *
   * @param b the boolean to convert
   * @return "true" if b is true, "false" otherwise
   */
  fun booleanToString(b: Boolean): String {
    return if (b) "true" else "false"
  }

  /**
   * Converts Boolean to Int string. true becomes "1" and false becomes "0".
   *
   * @param b The boolean to convert
   * @return "1" if bool is true, "0" otherwise
   */
  fun booleanToIntString(b: Boolean): String {
    return boolToInt(b).toString()
  }

  /**
   * Checks if a class is available (to check if a library is added)
   *
   * @param className name of the class to check
   * @return true if the class is available, false otherwise
   */
  fun isClassAvailable(className: String): Boolean {
    return try {
      // Any exception here counts as unavailable, not only ClassNotFoundException. This call also
      // initializes the class when it is found.
      Class.forName(className)
      true
    } catch (ignored: Exception) {
      // Only Exception is caught. A LinkageError, such as a failing static initializer, is an
      // Error and still propagates.
      LogHelper.debug(logTag, "Library ($className) not included")
      false
    }
  }

  /**
   * Checks if all classes in a given list are available
   *
   * @param classNameList list of class names to check
   * @return true if all classes are available, false otherwise
   */
  fun areClassesAvailable(classNameList: List<String>): Boolean {
    // An empty list has nothing to check and returns true.
    for (className in classNameList) {
      // Stops at the first missing class, so later missing classes are neither checked nor logged.
      if (!isClassAvailable(className)) {
        return false
      }
    }
    return true
  }

  /**
   * @return the current activity (on Unity: [UnityPlayer.currentActivity],
   * otherwise the one tracked by [PlanktonApplication])
   *
   * @see UnityPlayer.currentActivity
   * @see PlanktonApplication
   */
  fun getCurrentActivity(): Activity {
    // When the Unity class is present, Unity's activity is always used, even if
    // PlanktonApplication also tracks one.
    return if (!unityPlayerAvailable) {
      getApplicationInstance().getCurrentActivity()
    } else {
      UnityPlayer.currentActivity
    }
  }

  /**
   * Fixed for the life of the process, since the value is resolved only once.
   */
  fun isUnityPlayerAvailable(): Boolean = unityPlayerAvailable

  /**
   * Checks if the app is running as an Instant App
   *
   * @return true if the app is an Instant App, false otherwise
   */
  fun isInstantApp(): Boolean {
    return InstantApps.isInstantApp(getApplicationInstance())
  }

  /**
   * Get the [PlanktonApplication] instance
   *
   * @return the [PlanktonApplication] instance
   */
  fun getApplicationInstance(): PlanktonApplication {
    return PlanktonApplication.getInstance()
  }

  /**
   * Get a string metadata value from AndroidManifest.xml
   *
   * @param key The key of the metadata
   * @return The string value of the metadata
   * @throws NullPointerException if the metadata is missing or empty
   */
  fun getRequiredMetaData(key: String): String {
    // A key whose value is not a string also reads as null here, so it throws like a missing key.
    return requireNonEmpty(getMetaData(getApplicationInstance()).getString(key), "The $key metadata must exist")
  }

  /**
   * Check if targeting is enabled.
   *
   * @return true if targeting is enabled, false otherwise, defaulted to false.
   */
  fun isTargetingEnabled(): Boolean {
    // Reads the key "io.zentetia.TARGETING_ENABLED".
    return getMetaData(getApplicationInstance()).getBoolean("$packagePrefix.TARGETING_ENABLED", false)
  }

  /**
   * Logs debug message on Unity console and Screen Log.
   *
   * @param tag logcat tag to identify log
   * @param message debug message
   */
  fun logAndDisplay(tag: String, message: String) {
    // Logged before the view lookup, so the message reaches the log even when the on-screen view
    // is missing.
    LogHelper.debug(tag, message)
    // The on-screen log exists only outside Unity. The view id is looked up by name; if "log_txt"
    // is not in the layout, the id is 0, findViewById returns null and nothing is appended.
    if (!unityPlayerAvailable) {
      // Outside Unity this is the activity tracked by PlanktonApplication.
      val activity = getCurrentActivity()
      val text: TextView? = activity.findViewById(
        activity.resources.getIdentifier("log_txt", "id", activity.packageName)
      )
      // This changes the TextView directly, so the call has to come from the main thread.
      text?.append(message + "\n")
    }
  }
}
