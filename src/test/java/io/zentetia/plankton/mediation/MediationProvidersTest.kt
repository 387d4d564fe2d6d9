/*
 * Runs the ad API as the game would for AppLovin, IronSource and Tapsell Plus, then drives the MAX
 * adapter classes as AdMob mediation would. ads() takes the graph's AdConfig and mediation
 * provider factory out of AppComponentImpl by reflection, changes the provider names and builds an
 * initialized MediationManager wrapped in PlanktonAd. The tests check what the game heard through
 * UnityPlayer messages and which views are on the activity's screen. The adapter tests create
 * adapters by class name and give them proxy listeners that record each call into events, so the
 * assertions compare lists of strings. setUp clears the messages and starts a new game activity
 * before each test.
 */
package io.zentetia.plankton.mediation

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.test.platform.app.InstrumentationRegistry
import backend.StandInBackend
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.ads.MaxAdView
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.mediation.Adapter
import com.google.android.gms.ads.mediation.InitializationCompleteCallback
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationAdRequest
import com.google.android.gms.ads.mediation.MediationRewardedAd
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration
import com.google.android.gms.ads.mediation.customevent.CustomEventBanner
import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitial
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.ironsource.mediationsdk.IronSourceBannerLayout
import com.unity3d.player.UnityPlayer
import com.yandex.metrica.YandexMetrica
import dagger.hilt.EntryPoints
import dagger.hilt.internal.GeneratedComponentManagerHolder
import io.zentetia.plankton.PlanktonUtils
import io.zentetia.plankton.Plankton
import io.zentetia.plankton.TestHost
import io.zentetia.plankton.ads.PlanktonAd
import io.zentetia.plankton.dependency.AppComponentImpl
import io.zentetia.plankton.di.core.MediationManager
import io.zentetia.plankton.di.core.MediationProviderFactory
import io.zentetia.plankton.model.AdConfig
import android.os.Bundle
import android.widget.FrameLayout
import org.json.JSONObject
import java.lang.reflect.Proxy
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import javax.inject.Provider

/**
 * Plays the game's part for the three non-AdMob providers: adConfig names the provider for banner,
 * interstitial and rewarded, and the game calls PlanktonAd over the MediationManager that the
 * graph's factory builds for that config.
 */
@RunWith(RobolectricTestRunner::class)
class MediationProvidersTest {
    companion object {
        /**
         * Started once for the whole class and stopped after all tests.
         */
        private lateinit var backend: StandInBackend

        /** Other test runs on this machine may hold the backend's port for a while. */
        @BeforeClass @JvmStatic fun startBackend() { backend = TestHost.startBackend() }
        @AfterClass @JvmStatic fun stopBackend() = backend.stop()
    }

    /**
     * Set by setUp and again by the IronSource test. onScreen and pauseGame always use the current
     * value.
     */
    private lateinit var activity: Activity

    @Before
    fun setUp() {
        // The message list is static, so without clearing it, messages from earlier tests would
        // count toward the waits below.
        UnityPlayer.sentMessages.clear()
        activity = TestHost.startGameActivity()
    }

    /** PlanktonAd over the providers that [config] names, built and initialised as the SDK does. */
    private fun ads(startSdk: Boolean = false, config: (AdConfig) -> AdConfig): PlanktonAd {
        // Only some tests start the SDK. The others build the providers from the graph without
        // waiting for core initialization.
        if (startSdk) {
            TestHost.startSdk()
            val core = EntryPoints.get(PlanktonUtils.getApplicationInstance(), Plankton.PlanktonEntryPoint::class.java).coreManager()
            TestHost.waitUntil { core.isInitialized }
        }
        // The application holds the generated Hilt component. Its private adConfigProvider field
        // and createMediationProviderFactory method are reached by reflection.
        val component = (PlanktonUtils.getApplicationInstance() as GeneratedComponentManagerHolder).generatedComponent()
        @Suppress("UNCHECKED_CAST")
        val adConfig = (AppComponentImpl::class.java.getDeclaredField("adConfigProvider")
            .apply { isAccessible = true }.get(component) as Provider<AdConfig>).get()
        val factory = AppComponentImpl::class.java.getDeclaredMethod("createMediationProviderFactory")
            .apply { isAccessible = true }.invoke(component) as MediationProviderFactory
        // config receives the graph's AdConfig and returns the one to use, usually a copy with
        // provider names changed. initializeProviders runs before PlanktonAd is returned.
        return PlanktonAd(MediationManager(factory, config(adConfig)).also { it.initializeProviders() })
    }

    /**
     * Gives all three formats the same provider.
     */
    private fun servedBy(provider: String, startSdk: Boolean = false) = ads(startSdk) {
        it.copy(bannerProvider = provider, interstitialProvider = provider, rewardedProvider = provider)
    }

    private fun pauseGame() = InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity)

    private fun msgs(method: String) = TestHost.messages(method)
    /**
     * OnAdShowed and OnAdFailedToShow carry JSON with a lowercase format such as "interstitial".
     * OnAdLoaded, OnAdClosed and OnAdRewarded carry the capitalised format name itself, such as
     * "Interstitial".
     */
    private fun showed() = msgs("OnAdShowed").map { JSONObject(it).getString("format") }
    private fun failedToShow() = msgs("OnAdFailedToShow").map { JSONObject(it).getString("format") }

    /** Views of [type] on the game's screen. */
    private fun <T : View> onScreen(type: Class<T>): List<T> {
        // Walks the view tree depth first from the decor view, so views nested inside containers
        // are found too, each parent before its children.
        val found = mutableListOf<T>()
        fun walk(v: View) {
            if (type.isInstance(v)) found += type.cast(v)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        return found
    }

    /** Shows banner, interstitial (with placement) and rewarded; waits until both closed. */
    private fun playAllFormats(ads: PlanktonAd) {
        ads.showBannerAd()
        ads.loadInterstitialAd()
        ads.loadRewardedAd()
        // Waits only for the banner and the interstitial to load; callers check the rewarded load
        // where they need it.
        TestHost.waitUntil { msgs("OnAdLoaded").containsAll(listOf("Banner", "Interstitial")) }
        ads.showInterstitialAd("level_end")
        ads.showRewardedAd()
        // Two closes are expected, one for the interstitial and one for the rewarded ad; the
        // sorted comparison below rules out a close from the banner.
        TestHost.waitUntil { msgs("OnAdClosed").size == 2 }
        assertEquals(listOf("Interstitial", "Rewarded"), msgs("OnAdClosed").sorted())
        assertEquals(listOf("Rewarded"), msgs("OnAdRewarded"))
        // A failure to load or show in any format fails the run.
        assertEquals(emptyList<String>(), msgs("OnAdFailedToShow") + msgs("OnAdFailedToLoad"))
    }

    @Test
    fun appLovinServesAllFormatsToTheGameAndTheAdFunnel() {
        val ads = servedBy("applovin", startSdk = true)
        // Counts the events already reported, so only this test's funnel events are compared.
        val reportedBefore = YandexMetrica.getReportedEvents().size
        playAllFormats(ads)
        assertTrue(msgs("OnAdLoaded").contains("Rewarded"))
        assertEquals(listOf("banner", "interstitial", "rewarded"), showed().sorted())
        // single() also checks that exactly one MAX banner view is on screen.
        val banner = onScreen(MaxAdView::class.java).single()
        // The banner was requested as the adaptive banner it is laid out for.
        assertEquals("true", banner.getRequestedParameter("adaptive_banner"))
        // Showing the banner again replaces it and lets the old one go.
        ads.showBannerAd()
        // The second Banner load marks the replacement: the first view must now be destroyed and
        // only one view left.
        TestHost.waitUntil { msgs("OnAdLoaded").count { it == "Banner" } == 2 }
        assertTrue(banner.isDestroyed)
        assertEquals(1, onScreen(MaxAdView::class.java).size)
        // Each funnel event becomes "name ad_type placement". The rewarded ad was shown without a
        // placement and its placement is empty, so those lines end with a space. The lines are
        // compared as a set, so order and repeats don't matter.
        val funnel = YandexMetrica.getReportedEvents().drop(reportedBefore)
            .filter { it.name.startsWith("video_ads") }.map { "${it.name} ${it.params["ad_type"]} ${it.params["placement"]}" }
        assertEquals(
            setOf("video_ads_available interstitial level_end", "video_ads_started interstitial level_end",
                "video_ads_watch interstitial level_end", "video_ads_available rewarded ", "video_ads_started rewarded ",
                "video_ads_watch rewarded "),
            funnel.toSet()
        )
        ads.hideBannerAd()
        // Waits for the view to leave the screen instead of checking right after the call.
        TestHost.waitUntil { onScreen(MaxAdView::class.java).isEmpty() }
    }

    @Test
    fun ironSourceShowsTheBannerAtOnceAndTheFullScreenAdsOnceTheGameHasPaused() {
        val ads = servedBy("ironsource", startSdk = true)
        // The game's activity comes up after the SDK has started and shows the banner with no pause before it.
        activity = TestHost.startGameActivity()
        // A banner is on screen when its layout holds a creative.
        fun banners() = onScreen(IronSourceBannerLayout::class.java).count { it.childCount > 0 }
        ads.showBannerAd()
        TestHost.waitUntil { msgs("OnAdLoaded").contains("Banner") }
        assertEquals(1, banners())
        // Interstitial and rewarded start once the game has paused; the player comes back to it.
        pauseGame()
        // Resumes right after the pause, so the full-screen ads play against a running activity.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity)
        playAllFormats(ads)
        assertEquals(listOf("interstitial", "rewarded"), showed().sorted())
        // The banner stays up while the full-screen ads come and go.
        assertEquals(1, banners())
        // Hiding removes the banner; showing it again, from the game's thread, brings a new one back.
        ads.hideBannerAd()
        TestHost.waitUntil { banners() == 0 }
        // The third Banner load counts three shows: the first one, the one in playAllFormats and
        // this one from the game thread.
        TestHost.onGameThread { ads.showBannerAd() }
        TestHost.waitUntil { msgs("OnAdLoaded").count { it == "Banner" } == 3 }
        assertEquals(1, banners())
    }

    @Test
    fun tapsellPlusServesAllFormats() {
        // No startSdk here, so this provider runs without core initialization.
        val ads = servedBy("tapsellplus")
        playAllFormats(ads)
        // playAllFormats does not wait for the show messages, so this waits for all three.
        TestHost.waitUntil { showed().size == 3 }
        assertEquals(listOf("banner", "interstitial", "rewarded"), showed().sorted())
        assertTrue(msgs("OnAdLoaded").contains("Rewarded"))
        // The Tapsell Plus banner container is found by its tag prefix, not by its view class.
        val container = onScreen(View::class.java).filter { it.tag?.toString()?.startsWith("banner-zone:") == true }
        assertEquals(1, container.size)
        ads.hideBannerAd()
        TestHost.waitUntil { onScreen(View::class.java).none { it.tag?.toString()?.startsWith("banner-zone:") == true } }
    }

    /* AdMob's part for the MAX custom events: it finds them by class name and hands them its listeners. */

    private val events = mutableListOf<String>()
    /**
     * The last View handed to any listener, taken as the banner's creative so the test can put it
     * on screen.
     */
    private var bannerView: View? = null
    /**
     * Package prefix that newAdapter loads adapter classes from, by name.
     */
    private val adapters = "io.zentetia.plankton.ads.providers.admob.adapters.max."

    private fun <T> newAdapter(name: String): T {
        @Suppress("UNCHECKED_CAST")
        return Class.forName(adapters + name).getDeclaredConstructor().newInstance() as T
    }

    /** AdMob's listener of [type]: records each call as "[name] method [AdError]". */
    private fun <T> listener(type: Class<T>, name: String): T = type.cast(
        Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { proxy, method, args ->
            val arg = args?.firstOrNull()
            // Object methods are answered without being recorded, so proxies compare by identity
            // and print as their name.
            when (method.name) {
                "toString" -> return@newProxyInstance name
                "hashCode" -> return@newProxyInstance System.identityHashCode(proxy)
                "equals" -> return@newProxyInstance proxy === arg
            }
            if (arg is View) bannerView = arg
            // An AdError argument appends "code message domain", which is how the invalid-unit
            // text asserted below reaches events.
            events += listOfNotNull(name, method.name, (arg as? AdError)?.let { "${it.code} ${it.message} ${it.domain}" }).joinToString(" ")
            // onSuccess of the rewarded load must return the ad's callback, so it returns a second
            // proxy named "rewarded" that records the show events. Every other method returns
            // null.
            if (method.name == "onSuccess") listener(MediationRewardedAdCallback::class.java, "rewarded") else null
        })

    private fun requestAll(unit: String): Triple<CustomEventBanner, CustomEventInterstitial, MediationRewardedAd> {
        val request = object : MediationAdRequest {}
        val banner = newAdapter<CustomEventBanner>("MaxBannerAdapter")
        // Each format gets its own named listener so recorded events show where they came from.
        // The unit name is passed as the adapter's server parameter.
        banner.requestBannerAd(activity, listener(CustomEventBannerListener::class.java, "banner"), unit, AdSize(320, 50), request, null)
        val interstitial = newAdapter<CustomEventInterstitial>("MaxInterstitialAdapter")
        interstitial.requestInterstitialAd(activity, listener(CustomEventInterstitialListener::class.java, "interstitial"), unit, request, null)
        val rewarded = newAdapter<Adapter>("MaxRewardedAdapter")
        // The rewarded adapter is initialized before loading; its callback is recorded as "init".
        rewarded.initialize(activity, listener(InitializationCompleteCallback::class.java, "init"), emptyList())
        @Suppress("UNCHECKED_CAST")
        val loadCallback = listener(MediationAdLoadCallback::class.java, "rewarded-load")
            as MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback>
        // The rewarded unit is passed in the configuration's bundle under "parameter".
        rewarded.loadRewardedAd(MediationRewardedAdConfiguration(activity, Bundle().apply { putString("parameter", unit) }), loadCallback)
        return Triple(banner, interstitial, rewarded as MediationRewardedAd)
    }

    @Test
    fun maxAdaptersServeAdMobMediation() {
        servedBy("admob") // AdMob's provider starts the MAX adapters
        val (_, interstitial, rewarded) = requestAll("max-unit")
        // Four events are expected: banner load, init, interstitial load and rewarded load. They
        // can arrive in any order, so the list is sorted before comparing.
        TestHost.waitUntil { events.size == 4 }
        assertEquals(listOf("banner onAdLoaded", "init onInitializationSucceeded", "interstitial onAdLoaded", "rewarded-load onSuccess"), events.sorted())
        events.clear()
        // Attaching the banner view leads to "banner onAdOpened", the first event in the ordered
        // list below.
        activity.addContentView(bannerView, FrameLayout.LayoutParams(320, 50))
        TestHost.waitUntil { events.isNotEmpty() }
        interstitial.showInterstitial()
        TestHost.waitUntil { events.contains("interstitial onAdClosed") }
        rewarded.showAd(activity)
        TestHost.waitUntil { events.contains("rewarded onAdClosed") }
        // Compared in order: the interstitial's open and close come first, then the rewarded
        // sequence from open through impression, video and reward to close.
        assertEquals(listOf("banner onAdOpened", "interstitial onAdOpened", "interstitial onAdClosed", "rewarded onAdOpened",
            "rewarded reportAdImpression", "rewarded onVideoStart", "rewarded onVideoComplete", "rewarded onUserEarnedReward",
            "rewarded onAdClosed"), events)
    }

    @Test
    fun maxAdaptersHandAdMobTheMaxErrorsAsAdErrors() {
        servedBy("admob")
        // An empty unit makes every load fail.
        val (_, interstitial, rewarded) = requestAll("")
        TestHost.waitUntil { events.size == 4 }
        val invalid = "-5603 Invalid ad unit id undefined"
        assertEquals(listOf("banner onAdFailedToLoad $invalid", "init onInitializationSucceeded",
            "interstitial onAdFailedToLoad $invalid", "rewarded-load onFailure $invalid"), events.sorted())
        // Nothing loaded, so nothing is shown.
        interstitial.showInterstitial()
        rewarded.showAd(activity)
        TestHost.waitUntil { true }
        // The count must stay at the four load-time events, so the show calls added nothing.
        assertEquals(4, events.size)
    }

    @Test
    fun maxRevenueReachesAnalyticsAsAdImpression() {
        // AppLovin's own interstitial (AppLovinRevenueListener) next to AdMob's, whose provider starts the MAX adapters.
        val ads = ads { it.copy(interstitialProvider = "applovin") }
        ads.loadInterstitialAd()
        TestHost.waitUntil { msgs("OnAdLoaded").contains("Interstitial") }
        ads.showInterstitialAd("shop")
        val (_, adapter, _) = requestAll("max-unit")
        TestHost.waitUntil { events.contains("interstitial onAdLoaded") }
        adapter.showInterstitial()
        TestHost.waitUntil { events.contains("interstitial onAdClosed") && msgs("OnAdClosed").isNotEmpty() }
        // Both ad_impression events Firebase analytics logged: the AppLovin interstitial's first,
        // then the MAX adapter's.
        val impressions = Firebase.analytics.getLoggedEvents().filter { it.first == "ad_impression" }.map { it.second }
        fun Bundle.line() = listOf("ad_platform", "ad_source", "ad_format", "ad_unit_name", "currency", "value", "precision")
            .joinToString(" ") { "${@Suppress("DEPRECATION") get(it)}" }
        // The expected revenue is read from MaxAd for the same unit and format, so no number is
        // fixed here. The AppLovin interstitial's unit is "interstitial-zone".
        fun expected(unit: String) = "AppLovin MAX AppLovin INTER $unit USD ${MaxAd(unit, MaxAdFormat.INTERSTITIAL).revenue} estimated"
        assertEquals(listOf(expected("interstitial-zone"), expected("max-unit")), impressions.map { it.line() })
    }

    @Test
    fun showingBeforeLoadingTellsTheGameItFailed() {
        // Both providers run in one test. Messages are cleared at the end of each round, so the
        // counts start again from zero.
        for (provider in listOf("applovin", "tapsellplus")) {
            val ads = servedBy(provider)
            ads.showInterstitialAd("menu")
            ads.showRewardedAd("menu")
            // Two failures: the interstitial and the rewarded ad were both shown before any load.
            TestHost.waitUntil { failedToShow().size == 2 }
            // The provider name is the assertion message, so a failure shows which round broke.
            assertEquals(provider, listOf("Interstitial", "Rewarded"), failedToShow().sorted())
            // A loaded ad is shown once; showing it again fails until the next load.
            ads.loadInterstitialAd()
            TestHost.waitUntil { msgs("OnAdLoaded").contains("Interstitial") }
            ads.showInterstitialAd("menu")
            TestHost.waitUntil { msgs("OnAdClosed").isNotEmpty() }
            ads.showInterstitialAd("menu")
            // The second show of the same loaded ad raises the failures to three.
            TestHost.waitUntil { failedToShow().size == 3 }
            UnityPlayer.sentMessages.clear()
        }
    }
}
