/*
 * Drives each AdMob format through PlanktonAd as a game would, then checks what reaches Unity, the
 * view hierarchy, AppMetrica and Firebase Analytics. One backend serves the whole class. Each test
 * calls startAds, which resets recorded messages and AppMetrica, starts a fresh activity and the
 * SDK, and blocks until core start-up and AppMetrica activation are done, so no funnel event is
 * lost. Small helpers turn the JSON Unity messages, AppMetrica events, Firebase bundles and the
 * view tree into values that are easy to assert on.
 */
package io.zentetia.plankton.ads

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import backend.StandInBackend
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.StandInAds
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.unity3d.player.UnityPlayer
import com.yandex.metrica.YandexMetrica
import dagger.hilt.EntryPoints
import io.zentetia.plankton.PlanktonUtils
import io.zentetia.plankton.Plankton
import io.zentetia.plankton.TestHost
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Jobs 2-7 through AdMob: the game's ad calls, what the game hears back, the ad funnel and ad revenue. */
@RunWith(RobolectricTestRunner::class)
class AdMobAdsTest {
    companion object {
        private lateinit var backend: StandInBackend

        @BeforeClass @JvmStatic fun startBackend() { backend = TestHost.startBackend() }
        @AfterClass @JvmStatic fun stopBackend() = backend.stop()
    }

    /**
     * Set anew by startAds and read by adViews, which has no other route to the window.
     */
    private lateinit var activity: Activity

    /** Starts the SDK as Android does and waits until AppMetrica, which hears the ad funnel, is added. */
    private fun startAds(): PlanktonAd {
        // Both must be cleared before the start, or callbacks and funnel events from the previous
        // test would be counted.
        UnityPlayer.sentMessages.clear()
        YandexMetrica.reset()
        activity = TestHost.startGameActivity()
        TestHost.startSdk()
        val core = EntryPoints.get(PlanktonUtils.getApplicationInstance(), Plankton.PlanktonEntryPoint::class.java).coreManager()
        // Returns only after both conditions hold, so the first ad call cannot run before the SDK
        // or its funnel listener is ready.
        TestHost.waitUntil { core.isInitialized && YandexMetrica.isActivated() }
        return Plankton.ads()
    }

    /**
     * Matches the whole message exactly, so "Banner" does not match a JSON payload that merely
     * mentions the banner.
     */
    private fun heard(method: String, message: String) = TestHost.messages(method).contains(message)

    /**
     * single throws on zero or several matches, so every show test also proves that exactly one
     * OnAdShowed arrived for that format.
     */
    private fun showed(format: String) = TestHost.messages("OnAdShowed").map(::JSONObject).single { it.getString("format") == format }

    /**
     * Keeps the reasons in order, so a list holding one "ad_null" means exactly one such failure
     * for that format.
     */
    private fun failedToShow(format: String) =
        TestHost.messages("OnAdFailedToShow").map(::JSONObject).filter { it.getString("format") == format }.map { it.getString("reason") }

    /** The ad funnel AppMetrica heard for that format, as "event:placement:result". */
    private fun funnel(format: String) = YandexMetrica.getReportedEvents().filter { it.params["ad_type"] == format }
        .map { "${it.name}:${it.params["placement"]}:${it.params["result"]}" }

    /**
     * Filters by the capitalised name the game sees, such as "Banner", unlike showed, which uses
     * lower case; single fails on a missing or a duplicate revenue event.
     */
    private fun revenue(format: String): Bundle =
        Firebase.analytics.getLoggedEvents().filter { it.first == "plankton_revenue" }.map { it.second }.single { it.getString("ad_format") == format }

    /**
     * Walks the tree depth-first. An AdView counts 1 without looking inside it, a ViewGroup sums
     * its children, and any other view adds 0; for example, a decor view holding one frame that
     * holds one AdView gives 1.
     */
    private fun adViews(view: View = activity.window.decorView): Int =
        if (view is AdView) 1 else (view as? ViewGroup)?.let { g -> (0 until g.childCount).sumOf { adViews(g.getChildAt(it)) } } ?: 0

    private fun assertShowedByAdMob(format: String) {
        val json = showed(format)
        assertEquals("admob", json.getString("network"))
        // 36 characters of hex digits and dashes, the length of a standard UUID string.
        assertTrue(json.getString("response_id").matches(Regex("[0-9a-f-]{36}")))
    }

    @Test
    fun bannerShowsInTheActivityRefreshesFromTheGameThreadAndHides() {
        val ads = startAds()
        ads.showBannerAd()
        TestHost.waitUntil { heard("OnAdLoaded", "Banner") && TestHost.messages("OnAdShowed").isNotEmpty() }
        assertShowedByAdMob("banner")
        assertEquals(1, adViews())
        // The game refreshes the banner from its own thread: the new one loads in place of the old.
        TestHost.onGameThread { ads.showBannerAd() }
        // Counting loads and failures together lets the wait end whichever way the second banner
        // goes; the next line then demands that both attempts loaded.
        TestHost.waitUntil { (TestHost.messages("OnAdLoaded") + TestHost.messages("OnAdFailedToLoad")).count { it == "Banner" } == 2 }
        assertEquals(listOf("Banner", "Banner"), TestHost.messages("OnAdLoaded").filter { it == "Banner" })
        // Still one AdView after the refresh, so the new banner took the old one's place instead
        // of being added beside it.
        assertEquals(1, adViews())
        ads.hideBannerAd()
        // Removal is waited for because the view may go away after hideBannerAd has returned.
        TestHost.waitUntil { adViews() == 0 }
    }

    @Test
    fun interstitialFailsBeforeLoadThenLoadsAndShowsWithPlacement() {
        val ads = startAds()
        ads.showInterstitialAd()
        // No wait is needed, because a show before any load fails at once with ad_null.
        assertEquals(listOf("ad_null"), failedToShow("Interstitial"))
        ads.loadInterstitialAd()
        TestHost.waitUntil { heard("OnAdLoaded", "Interstitial") }
        ads.showInterstitialAd("level_end")
        TestHost.waitUntil { heard("OnAdClosed", "Interstitial") }
        assertShowedByAdMob("interstitial")
        // The first entry has an empty placement because the failed show passed none; the loaded
        // show then records available, started and watched under level_end.
        assertEquals(
            listOf("video_ads_available::not_available", "video_ads_available:level_end:success",
                "video_ads_started:level_end:start", "video_ads_watch:level_end:watched"),
            funnel("interstitial")
        )
    }

    @Test
    fun rewardedLoadsShowsRewardsAndIsGoneAfterOneShow() {
        val ads = startAds()
        ads.loadRewardedAd()
        TestHost.waitUntil { heard("OnAdLoaded", "Rewarded") }
        ads.showRewardedAd("shop")
        TestHost.waitUntil { heard("OnAdClosed", "Rewarded") }
        assertShowedByAdMob("rewarded")
        assertTrue(heard("OnAdRewarded", "Rewarded"))
        // A second show after the first one finished fails with ad_null, because one show uses up
        // the loaded ad.
        ads.showRewardedAd()
        assertEquals(listOf("ad_null"), failedToShow("Rewarded"))
        // The not_available entry comes last here because the failed show happens after the
        // successful one.
        assertEquals(
            listOf("video_ads_available:shop:success", "video_ads_started:shop:start",
                "video_ads_watch:shop:watched", "video_ads_available::not_available"),
            funnel("rewarded")
        )
    }

    @Test
    fun rewarditialLoadsShowsAndRewards() {
        val ads = startAds()
        ads.showRewarditialAd("bonus")
        assertEquals(listOf("ad_null"), failedToShow("Rewarditial"))
        ads.loadRewarditialAd()
        TestHost.waitUntil { heard("OnAdLoaded", "Rewarditial") }
        ads.showRewarditialAd("bonus")
        TestHost.waitUntil { heard("OnAdClosed", "Rewarditial") }
        assertShowedByAdMob("rewarditial")
        assertTrue(heard("OnAdRewarded", "Rewarditial"))
    }

    @Test
    fun appOpenLoadsAndShows() {
        val ads = startAds()
        ads.showAppOpenAd()
        assertEquals(listOf("ad_null"), failedToShow("AppOpen"))
        ads.loadAppOpenAd()
        TestHost.waitUntil { heard("OnAdLoaded", "AppOpen") }
        ads.showAppOpenAd()
        TestHost.waitUntil { heard("OnAdClosed", "AppOpen") }
        // The shown message uses the key "appopen", while the game-facing name is "AppOpen".
        assertShowedByAdMob("appopen")
    }

    @Test
    fun adMobPaidEventsReachAnalyticsAsPlanktonRevenue() {
        val ads = startAds()
        // The banner is not waited for; the test relies on the interstitial's wait leaving time
        // for the banner's paid event as well.
        ads.showBannerAd()
        ads.loadInterstitialAd()
        TestHost.waitUntil { heard("OnAdLoaded", "Interstitial") }
        ads.showInterstitialAd()
        TestHost.waitUntil { heard("OnAdClosed", "Interstitial") }
        for (format in listOf("Banner", "Interstitial")) {
            val event = revenue(format)
            assertEquals("admob", event.getString("ad_source"))
            assertEquals("USD", event.getString("currency"))
            // Every AdMob paid event must carry these same three fields, whatever its format.
            assertEquals(1, event.getInt("precision"))
        }
        // The stand-in pays a value derived from the unit id, in micros.
        assertEquals(StandInAds.adValueFor("banner-zone", 1).valueMicros / 1e6, revenue("Banner").getDouble("value"), 1e-9)
        // Each expected value is computed with the same function and the numbers that format uses,
        // and dividing by 1e6 turns micros into currency units.
        assertEquals(StandInAds.adValueFor("interstitial-zone", 10).valueMicros / 1e6, revenue("Interstitial").getDouble("value"), 1e-9)
    }
}
