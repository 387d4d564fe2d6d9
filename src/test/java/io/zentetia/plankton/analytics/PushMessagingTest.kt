/*
 * Checks that the manifest routes Firebase messaging intents to PlanktonFirebaseMessaging, and
 * that a received message and a new token each end up as a debug log line sent to Unity.
 * Robolectric builds the service directly with the same intents Firebase would deliver, using a
 * separate start id for each.
 */
package io.zentetia.plankton.analytics

import android.content.Intent
import android.os.Bundle
import com.google.firebase.messaging.FirebaseMessagingService
import com.unity3d.player.UnityPlayer
import io.zentetia.plankton.PlanktonUtils
import io.zentetia.plankton.TestHost
import io.zentetia.plankton.cloudmessaging.PlanktonFirebaseMessaging
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PushMessagingTest {
    @Test
    fun receivedMessagesAndNewTokensAreLogged() {
        UnityPlayer.sentMessages.clear()
        val app = PlanktonUtils.getApplicationInstance()
        // setPackage limits resolution to this app, so another app's service cannot satisfy the
        // check.
        val message = Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT).setPackage(app.packageName)
        // Firebase finds the service through the manifest's intent filter.
        assertEquals(PlanktonFirebaseMessaging::class.java.name, app.packageManager.resolveService(message, 0)?.serviceInfo?.name)

        val payload = Bundle().apply {
            putString("from", "sender-1")
            putString("gcm.notification.body", "Hello")
            putString("gift", "coins")
        }
        // The body key appears as the trailing text of the log line and is left out of the Data
        // map, which holds only gift.
        Robolectric.buildService(PlanktonFirebaseMessaging::class.java, message.putExtras(payload)).create().startCommand(0, 1)
        val token = Intent(FirebaseMessagingService.ACTION_NEW_TOKEN).putExtra(FirebaseMessagingService.EXTRA_TOKEN, "token-1")
        Robolectric.buildService(PlanktonFirebaseMessaging::class.java, token).create().startCommand(0, 2)

        // The logs are read right after startCommand with no wait, so both lines must be sent
        // synchronously.
        val logs = TestHost.messages("OnLogReceived")
        assertTrue(logs.contains("D/[PlanktonFirebaseMessaging]:Remote message from: sender-1, Data: {gift=coins}, Hello"))
        assertTrue(logs.contains("D/[PlanktonFirebaseMessaging]:Refreshed token: token-1"))
    }
}
