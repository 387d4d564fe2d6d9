/*
 * Maps two shortcut actions onto a system call and a ShareHelper call; an unknown or missing
 * action just falls through to finish().
 */
package io.zentetia.plankton.internal

import android.app.ActivityManager
import android.os.Bundle
import io.zentetia.plankton.dependency.BaseActivity
import io.zentetia.plankton.share.ShareHelper
import javax.inject.Inject

/**
 * Opened by the launcher shortcuts: carries out the intent's "action" extra, then closes.
 */
class ShortcutActivity : BaseActivity() {
    @Inject
    lateinit var planktonSharing: ShareHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // clear_data asks the system to wipe all of this app's data, which also stops the app;
        // share_log hands off to ShareHelper.
        when (intent.getStringExtra("action")) {
            "clear_data" -> (getSystemService(ACTIVITY_SERVICE) as ActivityManager).clearApplicationUserData()
            "share_log" -> planktonSharing.shareLog()
        }
        finish()
    }
}
