/*
 * Checks how the SDK picks an ad network for each format, and how PlanktonAd behaves when a format
 * has no zone id or when its dependency guard passes. Each test starts a game activity after
 * clearing Unity's recorded messages. It then pulls real objects out of the Hilt graph by
 * reflection through fromGraph, and sometimes rebuilds a provider by hand with AdModule's factory
 * methods so that one config field can change. Results are judged by the messages the SDK sends to
 * Unity, read through TestHost.messages or adMessages.
 */
package io.zentetia.plankton.ads

import com.unity3d.player.UnityPlayer
import dagger.Lazy
import dagger.hilt.EntryPoints
import io.zentetia.plankton.PlanktonUtils
import io.zentetia.plankton.Plankton
import io.zentetia.plankton.TestHost
import io.zentetia.plankton.ads.applovin.AppLovinMediationProvider
import io.zentetia.plankton.admob.banner.AdMobBanner
import io.zentetia.plankton.admob.appopen.AdMobAppOpen
import io.zentetia.plankton.ads.admob.interstitial.AdMobInterstitial
import io.zentetia.plankton.ads.admob.rewarded.AdMobRewarded
import io.zentetia.plankton.ads.admob.rewarded2.AdMobRewardedInterstitial
import io.zentetia.plankton.dependency.AppComponentImpl
import io.zentetia.plankton.di.AdModule
import io.zentetia.plankton.di.app.TapsellPlusMediationProvider
import io.zentetia.plankton.di.core.MediationProviderFactory
import io.zentetia.plankton.di.core.network.AdMobMediationProvider
import io.zentetia.plankton.di.core.network.AdMobRevenueListener
import io.zentetia.plankton.di.core.session.IronSourceMediationProvider
import io.zentetia.plankton.model.AdConfig
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The choice of ad provider, formats without a zone id, and the dependency guard (job 18) on PlanktonAd. */
@RunWith(RobolectricTestRunner::class)
class AdMediationTest {
    /**
     * UnityPlayer.sentMessages outlives a single test, so without this clear, messages left by an
     * earlier test could satisfy or break the assertions here.
     */
    @Before fun setUp() {
        UnityPlayer.sentMessages.clear()
        TestHost.startGameActivity()
    }

    /** Calls one of the graph's own create methods. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> fromGraph(create: String): T = AppComponentImpl::class.java.getDeclaredMethod(create).apply { isAccessible = true }
        .invoke(EntryPoints.get(PlanktonUtils.getApplicationInstance(), Plankton.PlanktonEntryPoint::class.java)) as T

    /**
     * Hands over a Lazy whose get() throws, so a test fails loudly if MediationProviderFactory
     * reaches for a network it should not need.
     */
    private fun <T> unused() = Lazy<T> { error("not asked for") }

    /**
     * Drops OnLogReceived lines, which carry the SDK's log output to Unity, so only ad callbacks
     * are compared.
     */
    private fun adMessages() = UnityPlayer.sentMessages.filter { it[1] != "OnLogReceived" }

    @Test
    fun eachProviderKeyPicksItsNetworkAndAnythingElseFallsBackToAdMob() {
        // Built through the graph's own create method, so the factory holds the same providers the
        // app would get.
        val factory: MediationProviderFactory = fromGraph("createMediationProviderFactory")
        assertTrue(factory.providerFor("applovin") is AppLovinMediationProvider)
        assertTrue(factory.providerFor("ironsource") is IronSourceMediationProvider)
        assertTrue(factory.providerFor("TapsellPlus") is TapsellPlusMediationProvider)
        val adMob = factory.providerFor("admob")
        assertTrue(adMob is AdMobMediationProvider)
        // Matching is exact: "AdMob" with capitals, an unknown key, an empty string and null all
        // return the very instance that "admob" gave.
        listOf("AdMob", "unity", "", null).forEach { assertSame(adMob, factory.providerFor(it)) }
        // A config naming an unknown network gets that format from AdMob.
        val adConfig: AdConfig = fromGraph("createAdConfig")
        // Only interstitialProvider changes, so the load must go through the fallback; the wait
        // then proves that the AdMob interstitial really loaded and reported "Interstitial".
        PlanktonAd(AdModule.provideAdMediation(factory, adConfig.copy(interstitialProvider = "unity"))).loadInterstitialAd()
        TestHost.waitUntil { TestHost.messages("OnAdLoaded").contains("Interstitial") }
    }

    @Test
    fun aFormatWithAnEmptyZoneIdHasNoAdAndItsCallsDoNothing() {
        val adConfig: AdConfig = fromGraph("createAdConfig")
        // interstitialZoneId is null while the other ids are empty strings, so both forms of a
        // missing id are covered.
        val empty = adConfig.copy(bannerZoneId = "", interstitialZoneId = null, rewardedZoneId = "", rewarditialZoneId = "", appOpenZoneId = "")
        val targeting = Lazy { Plankton.targeting() }
        val listener = AdMobRevenueListener(Plankton.analytics())
        // Assembled by hand so that each format's AdMob object is built from the emptied config
        // instead of the graph's; only the last argument comes from the graph.
        val adMob = AdMobMediationProvider(
            PlanktonUtils.getApplicationInstance(),
            Lazy<AdMobBanner> { AdModule.provideAdMobBanner(targeting, empty, listener) },
            Lazy<AdMobInterstitial> { AdModule.provideAdMobInterstitial(targeting, empty, listener, Plankton.analytics()) },
            Lazy<AdMobRewarded> { AdModule.provideAdMobRewarded(targeting, empty, listener, Plankton.analytics()) },
            Lazy<AdMobRewardedInterstitial> { AdModule.provideAdMobRewardedInterstitial(targeting, empty, listener) },
            Lazy<AdMobAppOpen> { AdModule.provideAdMobAppOpen(targeting, empty, listener) },
            fromGraph("createMaxAdapterInitializer"),
        )
        // Each getter answers null instead of an ad object when its zone id is missing.
        listOf(adMob.getBannerAd(), adMob.getInterstitialAd(), adMob.getRewardedAd(), adMob.getRewardedInterstitialAd(), adMob.getAppOpenAd())
            .forEach { assertEquals(null, it) }
        // Only the AdMob slot is filled; the other three are unused(), so a call that reached
        // another network would throw.
        val ads = PlanktonAd(AdModule.provideAdMediation(MediationProviderFactory(Lazy { adMob }, unused(), unused(), unused()), empty))
        ads.showBannerAd(); ads.hideBannerAd()
        ads.loadInterstitialAd(); ads.showInterstitialAd(); ads.showInterstitialAd("p")
        ads.loadRewardedAd(); ads.showRewardedAd(); ads.showRewardedAd("p")
        ads.loadRewarditialAd(); ads.showRewarditialAd("p")
        ads.loadAppOpenAd(); ads.showAppOpenAd()
        // A condition that is already true skips the loop, so this only idles the main looper once
        // and flushes any posted work before the check.
        TestHost.waitUntil { true }
        // An empty list means no load, show, failure or hide callback went out, not even the
        // ad_null failure an unloaded show sends elsewhere.
        assertEquals(emptyList<String>(), adMessages().map { it[1] })
    }

    @Test
    fun guardedAdCallsRunTheirBodyOnceWhenTheAdClassesArePresent() {
        // The graph's own PlanktonAd, built with the ad classes present on the test classpath.
        val ads = Plankton.ads()
        // Run, the body answers through the ad (JSON, ad_null); a failed guard would send the plain "Interstitial".
        ads.showInterstitialAd()
        ads.loadRewardedAd()
        TestHost.waitUntil { TestHost.messages("OnAdLoaded").contains("Rewarded") }
        // The order is fixed: the show fails at once, before the asynchronous rewarded load
        // reports back.
        assertEquals(listOf("OnAdFailedToShow", "OnAdLoaded"), adMessages().map { it[1] })
        val failed = JSONObject(TestHost.messages("OnAdFailedToShow").single())
        // Comparing the two fields as one pair reports both values if either one differs.
        assertEquals("Interstitial" to "ad_null", failed.getString("format") to failed.getString("reason"))
    }
}
