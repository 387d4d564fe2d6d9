package io.zentetia.plankton.cloudmessaging

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import io.zentetia.plankton.storage.LogHelper

class PlanktonFirebaseMessaging : FirebaseMessagingService() {

    companion object {

        private const val TAG = "PlanktonFirebaseMessaging"
    }

    /**
     * Logs the sender, data and notification body of the received message.
     *
     * @param remoteMessage Remote message that has been received.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // The notification body is null for data-only messages, so it is logged as "null" in that
        // case.
        LogHelper.debug(TAG, "Remote message from: ${remoteMessage.from}, Data: ${remoteMessage.data}, ${remoteMessage.notification?.body}", true)
    }

    /**
     * Logs the new messaging token.
     */
    override fun onNewToken(token: String) {
        // The token is logged in full, so it appears in debug output whenever it is refreshed.
        LogHelper.debug(
            TAG, "Refreshed token: $token"
        )
    }
}
