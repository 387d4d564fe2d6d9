/*
 * Forwards SDK events to Unity as string messages on the Plankton object, grouped into config,
 * data and ad events. Every notifier funnels through send, which logs the message and then
 * delivers it only when a Unity player is available. Ad-shown and failed-to-show events carry JSON
 * payloads printed with a four-space indent.
 */
package io.zentetia.plankton.events

import com.google.android.gms.ads.ResponseInfo
import com.unity3d.player.UnityPlayer
import io.zentetia.plankton.PlanktonUtils
import io.zentetia.plankton.storage.LogHelper
import org.json.JSONObject

object UnityBridge {
    private const val logTag = "UnityMessaging"
    private const val formatKey = "format"
    private const val networkKey = "network"
    private const val responseIdKey = "response_id"
    private const val reasonKey = "reason"
    private const val unknownValue = "unknown"
    private const val jsonIndent = 4

    fun send(methodName: String, message: String = "") {
        // OnLogReceived messages are delivered without writing an extra debug log entry.
        if (methodName != Constants.onLogReceived)
            LogHelper.debug(logTag, "unitySendMessage -> $methodName $message")
        // Without a Unity player the message is dropped, and only the debug log above records it.
        if (PlanktonUtils.isUnityPlayerAvailable()) UnityPlayer.UnitySendMessage(Constants.sdkName, methodName, message)
    }

    object ConfigEvents {
        fun notifyFetched(data: String) = send(Constants.onRemoteConfigFetched, data)
        fun notifyFetchFailed() = send(Constants.onRemoteConfigFetchFailed)
    }

    object DataEvents {
        fun notifySignInResult(result: String) = send(Constants.onSignInResult, result)
        fun notifyLoadResult(loadedData: String) = send(Constants.onLoadResult, loadedData)
        fun notifySaveResult(result: String) = send(Constants.onSaveResult, result)
    }

    object AdEvents {
        fun notifyAdLoaded(adType: String) = send(Constants.onAdLoaded, adType)
        fun notifyAdFailedToLoad(adType: String) = send(Constants.onAdFailedToLoad, adType)
        fun notifyAdRewarded(adType: String) = send(Constants.onAdRewarded, adType)
        fun notifyAdClosed(adType: String) = send(Constants.onAdClosed, adType)

        /**
         * For example, com.google.ads.mediation.unity.UnityMediationAdapter gives unity. A class
         * name with no dots yields the whole name, and a null info or class name yields null,
         * which is reported as unknown.
         */
        fun notifyAdShowedWithInfo(adType: String, info: ResponseInfo?) {
            // Network name is the second-to-last segment of the mediation adapter's class name
            val network = info?.mediationAdapterClassName?.split(".")?.takeLast(2)?.firstOrNull()
            notifyAdShowed(adType, network, info?.responseId)
        }

        fun notifyAdShowed(adType: String, network: String?, responseId: String?) {
            val json = JSONObject().apply {
                // The format is lowercased here, so Banner becomes banner, while
                // notifyAdFailedToShow sends adType unchanged.
                put(formatKey, adType.lowercase())
                put(networkKey, network ?: unknownValue)
                put(responseIdKey, responseId ?: unknownValue)
            }
            send(Constants.onAdShowed, json.toString(jsonIndent))
        }

        fun notifyAdFailedToShow(adType: String, reason: String = unknownValue) {
            val json = JSONObject().apply {
                put(formatKey, adType)
                put(reasonKey, reason)
            }
            send(Constants.onAdFailedToShow, json.toString(jsonIndent))
        }
    }
}
