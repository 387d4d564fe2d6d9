package io.zentetia.plankton.storage

import android.util.Log
import io.zentetia.plankton.events.UnityBridge

/**
 * A utility for logging debug, error, and warning messages.
 */
object LogHelper {

    /** A flag indicating whether debug mode is enabled. */
    private var debugEnabled: Boolean = false

    /** The tag for log messages. */
    private const val TAG: String = "LogHelper"

    /** The prefix for debug log messages. */
    private const val DEBUG_PREFIX: String = "[plankton_debug]"

    /**
     * Enables debug mode.
     */
    @JvmStatic
    fun enableDebug(): Unit {
        // The flag is set before logging so this announcement also reaches logcat, not only the
        // bridge and file.
        debugEnabled = true
        LogHelper.debug(TAG, "########## Debug mode enabled ##########")
    }

    /**
     * Writes an error log message to the file.
     * 
     * @param tag The tag for the log message
     * @param message The message to append
     */
    @JvmStatic
    fun error(tag: String?, message: String, throwable: Throwable?, forced: Boolean = false): Unit {
        // Logcat output is gated by debug mode or the forced flag, but the bridge and file below
        // always receive the line.
        if (debugEnabled || forced) {
            Log.e(DEBUG_PREFIX + tag, message, throwable)
        }
        // Lines take the form "E/[tag]:message"; a null tag prints as "null", for example
        // "E/[null]:failed".
        val text: String = "E/[$tag]:$message"
        // Every log line is forwarded over the bridge and then to the log writer, which buffers it
        // until the file is open.
        UnityBridge.send("OnLogReceived", text)
        PlanktonLogWriter.writeLine(text)
    }

    /**
     * Writes a debug log message to the file.
     * 
     * @param tag The tag for the log message
     * @param message The message to append
     */
    @JvmStatic
    fun debug(tag: String?, message: String, forced: Boolean = false): Unit {
        // The tag is appended to the prefix, so a tag of "Ads" appears in logcat as
        // "[plankton_debug]Ads".
        if (debugEnabled || forced) {
            Log.d(DEBUG_PREFIX + tag, message)
        }
        val text: String = "D/[$tag]:$message"
        UnityBridge.send("OnLogReceived", text)
        PlanktonLogWriter.writeLine(text)
    }

    /**
     * Writes an error log message to the file.
     * 
     * @param tag The tag for the log message
     * @param message The message to append
     */
    @JvmStatic
    fun error(tag: String?, message: String, forced: Boolean = false): Unit {
        // Same gating as the throwable variant, without attaching a stack trace to logcat.
        if (debugEnabled || forced) {
            Log.e(DEBUG_PREFIX + tag, message)
        }
        val text: String = "E/[$tag]:$message"
        UnityBridge.send("OnLogReceived", text)
        PlanktonLogWriter.writeLine(text)
    }

    /**
     * Checks if debug mode is enabled.
     * 
     * @return true if debug mode is enabled, false otherwise
     */
    @JvmStatic
    val isDebugEnabled: Boolean
        get() = debugEnabled

    /**
     * Writes a warning log message to the file.
     * 
     * @param tag The tag for the log message
     * @param message The message to append
     */
    @JvmStatic
    fun warn(tag: String?, message: String, forced: Boolean = false): Unit {
        if (debugEnabled || forced) {
            Log.w(DEBUG_PREFIX + tag, message)
        }
        // The level letter W keeps warnings distinguishable from D and E lines in the shared file
        // and bridge stream.
        val text: String = "W/[$tag]:$message"
        UnityBridge.send("OnLogReceived", text)
        PlanktonLogWriter.writeLine(text)
    }
}
