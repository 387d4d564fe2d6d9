/*
 * Opens the system "Send to" chooser from the current activity to share a file, the plugin's log
 * file, or plain text. shareFile turns a path into a content URI through the app's FileProvider
 * and grants the receiving app read access. shareLog and shareText build on the same chooser step.
 */
package io.zentetia.plankton.share

import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import dagger.hilt.android.qualifiers.ApplicationContext
import io.zentetia.plankton.PlanktonUtils
import io.zentetia.plankton.storage.PlanktonLogWriter
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ShareHelper @Inject constructor(
    @ApplicationContext private val context: Context
) {

    private fun startChooser(intent: Intent) {
        val chooserIntent = Intent.createChooser(intent, "Send to")
        PlanktonUtils.getCurrentActivity().startActivity(chooserIntent)
    }

    @JvmOverloads
    fun shareFile(path: String, text: String, mimeType: String = "image/*"){
        // getUriForFile throws IllegalArgumentException if the file lies outside the provider's
        // configured paths.
        val uri = FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", File(path))
        val shareIntent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, text)
            putExtra(Intent.EXTRA_STREAM, uri)
            type = mimeType
            // Assigning flags replaces any others; this one lets the chosen app read the URI.
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        }
        startChooser(shareIntent)
    }

    fun shareLog() {
        // Does nothing when the log path is empty; otherwise shares it with empty text as
        // text/plain.
        if (PlanktonLogWriter.logFile.path.isNotEmpty()) {
            shareFile(PlanktonLogWriter.logFile.path, "", "text/plain")
        }
    }

    fun shareText(text: String) {
        val shareIntent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, text)
            type = "text/plain"
        }
        startChooser(shareIntent)
    }
}
