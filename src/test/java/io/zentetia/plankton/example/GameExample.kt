package io.zentetia.plankton.example

import com.unity3d.player.UnityPlayer
import dagger.hilt.EntryPoints
import io.zentetia.plankton.PlanktonUtils
import io.zentetia.plankton.Plankton
import io.zentetia.plankton.TestHost
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The program's start: plays the Unity game's part. Android (Robolectric) starts the SDK from its
 * manifest against the stand-in backend, the game's activity becomes Unity's current activity, the
 * game calls the public API, and every message the SDK sends to the game is printed.
 *
 *     mvn -B test -Dtest=GameExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
class GameExample {
    @Test
    fun playTheGame() {
        val backend = TestHost.startBackend()
        // What the game's team has put in the remote config console (the stand-in reads it from here).
        PlanktonUtils.getApplicationInstance().getSharedPreferences("firebase_remote_config_stub", 0).edit()
            .putString("daily_bonus", "50").commit()
        try {
            TestHost.startGameActivity()
            TestHost.startSdk()
            // Entry points reached from the application give the same core manager the manifest
            // start built.
            val core = EntryPoints.get(PlanktonUtils.getApplicationInstance(), Plankton.PlanktonEntryPoint::class.java).coreManager()
            // Start-up is done once the core is initialised and a play log has reached the
            // backend; calls made earlier would race it.
            TestHost.waitUntil { core.isInitialized && backend.count("/api/play/log/new") > 0 }

            Plankton.analytics().levelStart(1, "forest")
            Plankton.ads().showBannerAd()
            Plankton.ads().loadInterstitialAd()
            // Shows come only after the load has reached the game, since showing before loading
            // fails.
            TestHost.waitUntil { TestHost.messages("OnAdLoaded").contains("Interstitial") }
            Plankton.ads().showInterstitialAd("level_end")
            Plankton.ads().loadRewardedAd()
            TestHost.waitUntil { TestHost.messages("OnAdLoaded").contains("Rewarded") }
            Plankton.ads().showRewardedAd("double_coins")
            TestHost.waitUntil { TestHost.messages("OnAdRewarded").isNotEmpty() }
            Plankton.analytics().earnResource("coins", 20, "reward")
            Plankton.analytics().levelEnd(1, "forest", "true")
            Plankton.ads().hideBannerAd()
            Plankton.remoteConfig().fetchRemoteConfig()
            Plankton.playServices().load("slot1")
            TestHost.waitUntil { TestHost.messages("OnLoadResult").isNotEmpty() }

            println("\n==== What the game heard (log lines left out) ====")
            // The list may still be written by SDK threads; holding its lock keeps it from
            // changing during the filter.
            synchronized(UnityPlayer.sentMessages) {
                UnityPlayer.sentMessages.filter { it[1] != "OnLogReceived" }
                    .forEach { println("${it[0]}.${it[1]}(${it[2].replace("\n", "")})") }
            }
        } finally {
            // Stops the backend even when a wait times out, which frees its port for the next run.
            backend.stop()
        }
    }
}
