package io.zentetia.plankton.storage

import android.annotation.SuppressLint
import android.app.Application
import android.os.Build
import io.zentetia.plankton.PlanktonUtils
import io.zentetia.plankton.internal.PlanktonApplication
import java.io.File
import java.nio.ByteBuffer
import java.nio.channels.AsynchronousFileChannel
import java.nio.file.Path
import java.nio.file.StandardOpenOption

/**
 * A log writer that can write log messages to a file.
 */
object PlanktonLogWriter {

    /** The tag for log messages. */
    private const val TAG: String = "PlanktonLogWriter"

    /** The channel for writing to the file. */
    private var writeChannel: AsynchronousFileChannel? = null

    /** The current position in the file. */
    private var writePosition: Long = 0

    /** A flag indicating whether log writing is enabled. */
    private var bufferEnabled: Boolean = true

    /** The buffer for log messages. */
    private var buffer: StringBuilder? = StringBuilder()

    /** A flag indicating whether the log writer has been started. */
    var started: Boolean = false

    /** The log file where log messages will be written. */
    var logFile: File = File("")

    /** Builds the log file name from the app name and the current time. */
    private fun buildFileName(appName: String): String {
        // The name has minute precision, e.g. "log_My_App_2000-01-31_14-05.txt", so two starts in
        // the same minute resolve to the same file.
        val timestamp: String = PlanktonUtils.formatCurrentDate("yyyy-MM-dd_HH-mm")
        return "log_" + appName + "_" + timestamp + ".txt"
    }

    /** Opens the channel for writing to the file. */
    private fun openChannel(logPath: Path): AsynchronousFileChannel {
        // AsynchronousFileChannel and File.toPath need API 26, so older devices throw here instead
        // of failing later.
        if (Build.VERSION.SDK_INT < 26) {
            throw Exception("You are too old for being a tester my dude!")
        }

        // A file reopened within the same minute is kept; openLogFile continues at its end.
        return AsynchronousFileChannel.open(logPath, StandardOpenOption.CREATE,
                StandardOpenOption.WRITE)
    }

    /**
     * Resolves the log file path based on the application name and current date.
     * @return The resolved log file path
     */
    private fun resolveLogFile(): File {
        // Get the application name
        // This is the name of your app as it appears in the app info
        val application: Application = PlanktonApplication.getApplication()
        // The visible label can contain spaces; only spaces are replaced below, other characters
        // reach the file name unchanged.
        val appName: String = application.applicationInfo.loadLabel(application.packageManager).toString()

        // Clean up the name if needed
        val cleanAppName: String = appName.trim().replace(" ", "_")

        // Get the root directory of app files
        // This might be /storage/emulated/0/Android/data/package.name/files
        val appFileRoot: String = PlanktonUtils.getApplicationInstance().getExternalFilesDir(null)
                .toString() + "/Zentetia"

        // Decide which base directory to use depending on if app uses .filesDir or root of app files directory
        val baseLogDir: File
        // In files-dir mode there is no per-app or per-day subfolder; otherwise the path is
        // root/Zentetia/appName/yyyy-MM-dd.
        if (PlanktonUtils.isInstantApp()) {
            baseLogDir = PlanktonUtils.getApplicationInstance().getFilesDir()
        } else {
            val parts: List<String> = listOf<String>(appFileRoot, cleanAppName, PlanktonUtils.formatCurrentDate("yyyy-MM-dd"))

            baseLogDir = File(parts.joinToString(File.separator))
        }

        // mkdirs failing is only logged; opening the channel later will then fail on the missing
        // directory.
        if (!baseLogDir.exists()) {
            val created: Boolean = baseLogDir.mkdirs()
            LogHelper.debug(TAG, "Created logDir $created")
        }

        LogHelper.debug(TAG, "Log directory: $baseLogDir")

        val fileName: String = buildFileName(cleanAppName)
        return File(baseLogDir, fileName)
    }

    /**
     * Opens the log file and writes the buffered content to it.
     */
    @SuppressLint("NewApi")
    @Synchronized
    private fun openLogFile(): Unit {
        // Convert the File to a Path
        val path: Path = logFile.toPath()

        // Create the channel
        writeChannel = openChannel(path)
        writePosition = writeChannel!!.size()

        // Write the buffered content as it is, since its lines already carry their timestamps
        val buffered: ByteArray = (buffer.toString().trim() + "\n").toByteArray(Charsets.UTF_8)
        writeChannel!!.write(ByteBuffer.wrap(buffered), writePosition)
        writePosition += buffered.size.toLong()
    }

    /**
     * Stops writing log messages and drops the buffer.
     */
    fun stopBuffering(): Unit {
        // Once disabled, write returns early on every call, so nothing reaches the buffer or the
        // open channel afterwards.
        bufferEnabled = false
        buffer = null
    }

    /**
     * Writes text, with a timestamp at the start of each line, to the file or to the
     * in-memory buffer if the file is not open yet.
     * 
     * @param text The message to append
     */
    @SuppressLint("NewApi")
    @Synchronized
    fun write(text: String): Unit {
        if (!bufferEnabled) {
            return
        }

        val timestamp: String = PlanktonUtils.formatCurrentDate("yyyy-MM-dd_HH-mm-ss") + " "
        // Each line gets the timestamp, including the empty part after a trailing newline, so
        // "a\n" becomes "T a\nT " and the next write continues that line.
        val formatted: String = timestamp + text.replace("\n", "\n$timestamp")

        if (writeChannel != null) {
            // Write the content to the file
            val bytes: ByteArray = formatted.toByteArray(Charsets.UTF_8)
            // Writes are issued without waiting on the returned future; positions are reserved
            // here under the lock, so order in the file follows call order even if completion
            // does not, and lines logged from several threads at once do not overwrite each other.
            writeChannel!!.write(ByteBuffer.wrap(bytes), writePosition)
            // The position advances by byte count, not character count, because UTF-8 characters
            // can take several bytes.
            writePosition += bytes.size.toLong()
        } else {
            // Not yet open – log to the in-memory buffer instead
            if (buffer != null) {
                buffer!!.append(formatted)
            }
        }
    }

    /**
     * Writes a message to the log file.
     * @param message The message to write
     */
    fun writeLine(message: String): Unit {
        write(message + "\n")
    }

    /**
     * Resolves the log file and attaches the buffered log entries to it.
     */
    @SuppressLint("NewApi")
    fun start(): Unit {
        // started is set once the file is open, so a second start keeps the open file.
        if (started) {
            LogHelper.debug(TAG, "LogWriter already started")
            return
        }

        LogHelper.debug(TAG, "Storage writable")

        logFile = resolveLogFile()

        openLogFile()
        started = true
    }
}
