package io.zentetia.plankton.targeting

import backend.StandInBackend
import com.applovin.sdk.AppLovinPrivacySettings
import com.chartboost.sdk.Chartboost
import com.google.ads.mediation.adcolony.AdColonyMediationAdapter
import com.chartboost.sdk.Privacy.model.GDPR
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.ironsource.mediationsdk.IronSource
import com.tapjoy.Tapjoy
import com.unity3d.ads.metadata.MetaData
import com.vungle.mediation.VungleConsent
import com.vungle.warren.Vungle
import dagger.hilt.android.internal.modules.ApplicationContextModule
import io.zentetia.plankton.PlanktonUtils
import io.zentetia.plankton.Plankton
import io.zentetia.plankton.TestHost
import io.zentetia.plankton.dependency.AppComponentImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TargetingTest {
    private var backend: StandInBackend? = null

    /** The game's manifest turns targeting on; start-up then initializes targeting instead of the ads. */
    @Before
    fun enableTargeting() {
        metaData().putBoolean("io.zentetia.TARGETING_ENABLED", true)
        MetaData.reset()
        Chartboost.reset()
        VungleConsent.reset()
    }

    @After
    fun stopBackend() {
        backend?.stop()
    }

    private fun metaData() = PlanktonUtils.getApplicationInstance().let { app ->
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo!!.metaData
    }

    private fun startSdk(timezone: String): TargetingManager {
        backend = TestHost.startBackend(timezone)
        TestHost.startGameActivity()
        TestHost.startSdk()
        return Plankton.targeting()
    }

    private fun consentOnceKnown(targeting: TargetingManager): String {
        TestHost.waitUntil { targeting.isConsentRequired() != "Unknown" }
        return targeting.isConsentRequired()
    }

    private fun TargetingManager.extras() = adRequest.getNetworkExtrasBundle(AdMobAdapter::class.java)!!

    @Test
    fun europeanUserIsAskedForConsentAndThePolicyReachesEveryProvider() {
        val targeting = startSdk("Europe/Berlin")
        assertEquals("Required", consentOnceKnown(targeting))
        assertEquals("Required", Firebase.analytics.loggedEvents.last { it.first == "tar_consent_required" }.second!!.getString("state"))

        targeting.setPolicies(18, true, false)
        assertEquals(GDPR.GDPR_CONSENT.BEHAVIORAL, Chartboost.getGdprConsent())
        assertEquals("1", Tapjoy.getPrivacyPolicy().userConsent)
        assertEquals(false, Tapjoy.getPrivacyPolicy().belowConsentAge)
        assertEquals(Vungle.Consent.OPTED_IN, VungleConsent.getCurrentVungleConsent())
        assertEquals(true, MetaData.getCommittedValues()["gdpr.consent"])
        assertEquals(true, MetaData.getCommittedValues()["privacy.useroveragelimit"])
        assertTrue(AppLovinPrivacySettings.hasUserConsent(PlanktonUtils.getApplicationInstance()))
        assertEquals(true, IronSource.getConsent())
        assertEquals("false", IronSource.getMetaData("is_child_directed"))
        assertEquals(RequestConfiguration.MAX_AD_CONTENT_RATING_MA, MobileAds.getRequestConfiguration().maxAdContentRating)
        assertEquals("MA", targeting.extras().getString("max_ad_content_rating"))
        assertEquals(mapOf("tar_mode" to "Manual", "tar_age" to 18, "tar_ads_consent" to true, "tar_analytics_consent" to false),
            targeting.analyticsDefaultParams)

        // The next start reads the kept policy instead of asking for the region again.
        val ipRequests = backend!!.count("/json")
        val next = (AppComponentImpl.builder().applicationContextModule(ApplicationContextModule(PlanktonUtils.getApplicationInstance()))
            .build() as Plankton.PlanktonEntryPoint).targetingManager()
        next.initialize()
        assertEquals("Required", next.isConsentRequired())
        assertEquals(mapOf("tar_mode" to "Manual", "tar_age" to 18, "tar_ads_consent" to true, "tar_analytics_consent" to false),
            next.analyticsDefaultParams)
        assertEquals(ipRequests, backend!!.count("/json"))

        // A refusal keeps GDPR in force for AdColony and hands it the refusal.
        targeting.setPolicies(18, false, false)
        assertTrue(AdColonyMediationAdapter.getAppOptions().getPrivacyFrameworkRequired("GDPR"))
        assertEquals("0", AdColonyMediationAdapter.getAppOptions().getPrivacyConsentString("GDPR"))
    }

    @Test
    fun europeanChildAndUnderSevenGetNothingApplied() {
        val targeting = startSdk("Europe/Paris")
        consentOnceKnown(targeting)
        val rating = MobileAds.getRequestConfiguration().maxAdContentRating
        targeting.setPolicies(15, true, true)
        targeting.setPolicies(6, true, true)
        assertTrue(Chartboost.getDataUseConsents().isEmpty())
        assertTrue(MetaData.getCommittedValues().isEmpty())
        assertEquals(rating, MobileAds.getRequestConfiguration().maxAdContentRating)
        assertTrue(targeting.extras().isEmpty)
    }

    @Test
    fun adRequestsCarryTheRatingForTheAgeAndNpaWithoutConsentOutsideEurope() {
        val targeting = startSdk("America/Toronto")
        assertEquals("NotRequired", consentOnceKnown(targeting))
        val expected = mapOf(6 to null, 12 to "PG", 15 to "T", 16 to "MA")
        for ((age, rating) in expected) {
            for (consent in listOf(true, false)) {
                targeting.setPolicies(age, consent, consent)
                val extras = targeting.extras()
                assertEquals("age $age", rating, extras.getString("max_ad_content_rating"))
                assertEquals("age $age consent $consent", if (rating != null && !consent) "1" else null, extras.getString("npa"))
                if (rating != null) assertEquals("age $age", if (age < 13) 1 else 0,
                    MobileAds.getRequestConfiguration().tagForChildDirectedTreatment)
            }
        }
        // Outside Europe the GDPR consent is not handed to the providers.
        assertTrue(Chartboost.getDataUseConsents().isEmpty())
    }

    @Test
    fun unreachableRegionServiceLeavesConsentUnknownAfterItsRetries() {
        metaData().putString("io.zentetia.IP_INFO_ADDRESS", "http://127.0.0.1:${TestHost.PORT}/region-missing")
        val targeting = startSdk("Europe/Berlin")
        TestHost.waitUntil { backend!!.count("/region-missing") == 6 }
        assertEquals("Unknown", targeting.isConsentRequired())
        assertNull(Chartboost.getGdprConsent())
    }
}
