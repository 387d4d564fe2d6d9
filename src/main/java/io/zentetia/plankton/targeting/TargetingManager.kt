/*
 * Decides how ads and analytics are targeted, using a policy of age, two consent flags, a mode and
 * a GDPR consent state that is either stored or derived from the user's region. initialize
 * registers the providers, then either reuses the policy saved in preferences or looks up the
 * region through an IP service and picks default consents from it; both paths end in setPolicies.
 * setPolicies stores the policy and pushes age and consent to the providers only when the mode is
 * not Default and the user is neither under seven nor a possible European child. It then
 * initializes ads, and ad requests and analytics parameters are rebuilt from the current policy on
 * every read.
 */
package io.zentetia.plankton.targeting

import android.os.Bundle
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import io.zentetia.plankton.PlanktonUtils
import io.zentetia.plankton.ads.PlanktonAd
import io.zentetia.plankton.analytics.Analytics
import io.zentetia.plankton.callback.ResponseCallback
import io.zentetia.plankton.manager.NetworkManager
import io.zentetia.plankton.storage.LogHelper
import io.zentetia.plankton.storage.SdkPreferences
import io.zentetia.plankton.model2.ConsentRequirement.None
import io.zentetia.plankton.model2.ConsentRequirement.NotRequired
import io.zentetia.plankton.model2.ConsentRequirement.Required
import io.zentetia.plankton.model2.ConsentRequirement.Unknown
import io.zentetia.plankton.model2.IpData
import io.zentetia.plankton.model2.TargetingMode
import io.zentetia.plankton.model2.TargetingMode.Default
import io.zentetia.plankton.model2.TargetingMode.Manual
import io.zentetia.plankton.model2.TargetingPolicy
import java.io.Serializable
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TargetingManager @Inject constructor(
  private val providerManager: ProviderManager,
  private val planktonAd: PlanktonAd,
  private val networkManager: NetworkManager,
  private val sharedPrefHelper: SdkPreferences,
  private val planktonAnalytics: Analytics
) {

  /**
   * Set by initialize before its first policy is applied; setPolicies ignores every call made
   * while this is false.
   */
  private var initialized = false
  /**
   * Starting policy: age 6, both consents false, Default mode and Unknown consent state; age 6 is
   * below MIN_CONTENT_AGE, so targeting stays inactive until another policy replaces this one.
   */
  private var targetingPolicy = TargetingPolicy(MAX_CONTENT_AGE, false, false, Default, Unknown)
  /**
   * True while an IP lookup is running, so isConsentRequired does not start a second one.
   */
  private val regionInProgress = AtomicBoolean(false)
  /**
   * Starts at None, so the first isConsentRequired call logs the state unless that state is itself
   * None.
   */
  private var lastReportedConsentState = None

  /**
   * Built anew on each read, so it always carries the extras for the policy current at that
   * moment.
   */
  internal val adRequest: AdRequest
    get() =
      AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter::class.java, getAdRequestExtras()).build()

  internal val analyticsDefaultParams: Map<String, Serializable>
    get() = mutableMapOf<String, Serializable>(MODE_PARAM to targetingPolicy.mode.name).apply {
      // return@apply leaves only the apply block: in Default mode the map holds just the mode
      // name, otherwise it also gets age and both consents.
      if (isDefaultPolicy()) return@apply
      putAll(
        mapOf(
          AGE_PARAM to targetingPolicy.age,
          ADS_CONSENT_PARAM to targetingPolicy.adsConsent,
          ANALYTICS_CONSENT_PARAM to targetingPolicy.analyticsConsent
        )
      )
    }

  /**
   * Example: Manual mode, age 14 and NotRequired give true when targeting is enabled; the same
   * user with Required counts as a European child and gives false.
   */
  private val isTargetingActive: Boolean
    get() = PlanktonUtils.isTargetingEnabled() && !isUnderSevenYears() && !isEuropeanChild() && !isDefaultPolicy()

  internal fun initialize() {
    LogHelper.debug(TAG, "Initializing Targeting")
    providerManager.registerProviders()
    val savedPolicy = readPolicyFromPrefs()
    // Must be set before applyPolicy runs, because applyPolicy goes through setPolicies, which
    // returns early while uninitialized.
    initialized = true
    if (savedPolicy == null) {
      fetchUserRegion(object : ResponseCallback<String> {
        override fun onSuccess(region: String?) {
          // updateGdprStatus has already stored the consent state when this runs, so both branches
          // keep it; outside Europe both consents default to true, inside Europe they stay false.
          val policyFromRegion = if (region == EUROPE_REGION) {
            targetingPolicy
          } else {
            targetingPolicy.copy(adsConsent = true, analyticsConsent = true)
          }
          // applyPolicy passes the policy's own mode, which is still Default here, so setPolicies
          // stores the policy but skips the providers and only initializes ads.
          applyPolicy(policyFromRegion)
        }

        // Reached after all retries fail; the current policy is applied as is, so on a first run
        // its consent state stays Unknown.
        override fun onError(throwable: Throwable) {
          LogHelper.debug(TAG, "Failed to get user region. $throwable")
          applyPolicy(targetingPolicy)
        }
      })
    } else {
      // A saved policy keeps its stored mode, so one saved in Default mode is still treated as
      // default on later starts.
      targetingPolicy = savedPolicy
      applyPolicy(savedPolicy)
    }
  }

  fun isConsentRequired(): String {
    LogHelper.debug(TAG, "isConsentRequired() called. consentState: ${targetingPolicy.consentState}, isGettingRegion: ${regionInProgress.get()}")
    // While the state is Unknown this starts a lookup with no callback and returns Unknown at
    // once; a later call sees the updated state.
    if (targetingPolicy.consentState == Unknown && !regionInProgress.get()) fetchUserRegion()
    // Logs only when the state differs from the last reported one, so repeated calls with the same
    // answer send a single event.
    if (lastReportedConsentState != targetingPolicy.consentState) planktonAnalytics.logEvent(
      CONSENT_REQUIRED_EVENT,
      mapOf(
        "state" to targetingPolicy.consentState.name
      )
    )
    lastReportedConsentState = targetingPolicy.consentState
    return targetingPolicy.consentState.name
  }

  // Sets targeting policies, saves them to shared preference
  // Then apply policies
  @JvmOverloads
  fun setPolicies(age: Int, adsConsent: Boolean, analyticsConsent: Boolean, policyMode: TargetingMode = Manual) {
    if (!initialized) return
    LogHelper.debug(TAG, "Setting policies --> age: $age, adsConsent: $adsConsent, analyticsConsent: $analyticsConsent")
    storePolicy(
      targetingPolicy.copy(
        age = age,
        adsConsent = adsConsent,
        analyticsConsent = analyticsConsent,
        mode = policyMode
      )
    )
    // The checks run in order: Default mode first, then age under 7, then the European child rule;
    // only a policy passing all three reaches the providers.
    when {
      isDefaultPolicy() -> {
        LogHelper.debug(TAG, "Wait a minute... Hold on. This is a default policy!")
      }
      isUnderSevenYears() -> {
        LogHelper.debug(TAG, "Wait a minute... Hold on. User is under seven years old!")
      }
      isEuropeanChild() -> {
        LogHelper.debug(TAG, "Wait a minute... Hold on. User is a european child!")
      }
      else -> applyTargetingPolicies(age, adsConsent)
    }
    // Runs on every accepted call, including the default and child cases that skip the providers.
    planktonAd.initialize()
  }

  private fun getAdRequestExtras(): Bundle = Bundle().apply {
    // Example: age 14 with ads consent false gives max_ad_content_rating T and npa 1; when
    // targeting is inactive the bundle stays empty.
    if (isTargetingActive) {
      LogHelper.debug(TAG, "Adding content rating to ad request")
      putString(MAX_AD_CONTENT_RATING_KEY, getContentRating(targetingPolicy.age))
      if (!targetingPolicy.adsConsent) {
        LogHelper.debug(TAG, "Putting npa extra in ad request")
        putString(NPA_KEY, "1")
      }
    }
  }

  private fun applyTargetingPolicies(age: Int, adsConsent: Boolean) {
    LogHelper.debug(TAG, "Applying targeting policies")
    providerManager.applyAgeRestriction(age)
    // Age goes to the providers in every case, but consent only when GDPR applies; with
    // NotRequired or Unknown the providers' consent is left as it was.
    if (targetingPolicy.consentState == Required) {
      providerManager.applyGdprConsent(adsConsent)
    }

  }

  /**
   * Bounds: 16 or more gives MA, 13 to 15 gives T, 7 to 12 gives PG, and anything below 7 gives G.
   */
  private fun getContentRating(age: Int): String = when {
      age >= 16 -> "MA"
      age >= 13 -> "T"
      age >= 7 -> "PG"
      else -> "G"
  }

  /**
   * Logs the init event after setPolicies, so the event carries the policy as stored; if
   * setPolicies returns early, the current policy is logged unchanged.
   */
  private fun applyPolicy(policy: TargetingPolicy) {
    setPolicies(policy.age, policy.adsConsent, policy.analyticsConsent, policy.mode)
    logPolicyInit()
  }

  private fun fetchUserRegion(
    responseCallback: ResponseCallback<String>? = null,
    tryCount: Int = 0
  ) {
    regionInProgress.set(true)
    // A service is created for each attempt, and the address is resolved through
    // PlanktonUtils.getMetaDataString with IpInfoService.ADDRESS supplied as its default.
    val service = networkManager.createService(IpInfoService::class.java)
    networkManager.sendObservable(
      service.fetchIpInfo(PlanktonUtils.getMetaDataString("io.zentetia.IP_INFO_ADDRESS", IpInfoService.ADDRESS)),
      object : ResponseCallback<IpData> {
        override fun onSuccess(ipData: IpData?) {
          // The region is the timezone's first segment: Europe/Berlin gives Europe, while a
          // missing timezone or response gives an empty string, which counts as outside Europe.
          val region = ipData?.timezone?.split("/")?.first().orEmpty()
          LogHelper.debug(TAG, "User region is $region")
          updateGdprStatus(region)
          // The caller is told only after the consent state is stored, so it reads the new state.
          responseCallback?.onSuccess(region)
          regionInProgress.set(false)
        }

        override fun onError(throwable: Throwable) {
          // tryCount starts at 0, so retries happen at counts 0 to 4: at most 5 retries, 6
          // requests in all, before the caller's onError runs.
          if (tryCount < RETRY_LIMIT) {
            LogHelper.debug(TAG, "Retry getting ip info. tryCount=$tryCount")
            fetchUserRegion(responseCallback, tryCount + 1)
          } else {
            LogHelper.error(TAG, "Failed to get user region", throwable)
            logRegionFailure(throwable)
            responseCallback?.onError(throwable)
          }
          regionInProgress.set(false)
        }
      },
      false
    )
  }

  private fun updateGdprStatus(region: String) {
    // Any region other than exactly Europe, including the empty string, gives NotRequired.
    val consentState = if (region == EUROPE_REGION) {
      LogHelper.debug(TAG, "User is subject to GDPR")
      Required
    } else {
      LogHelper.debug(TAG, "User is not subject to GDPR")
      NotRequired
    }
    storePolicy(targetingPolicy.copy(consentState = consentState))
  }

  private fun logRegionFailure(e: Throwable) {
    val tokens = e.message?.split(" ")
    // Only messages whose first word is HTTP are reported, with the second word taken as the code:
    // HTTP 404 Not Found gives 404; other failures log no event.
    if (tokens?.get(0) == "HTTP") {
      val errorCode = tokens[1]
      planktonAnalytics.logEvent(
        REGION_FAILURE_EVENT,
        mapOf(
          "error_code" to errorCode,
          "message" to e.message.orEmpty()
        )
      )
    }
  }

  /**
   * Every policy change goes through here, which keeps the in-memory policy and the saved copy the
   * same.
   */
  private fun storePolicy(policy: TargetingPolicy) {
    targetingPolicy = policy
    writePolicyToPrefs(targetingPolicy)
  }

  private fun isDefaultPolicy() = targetingPolicy.mode == Default

  private fun writePolicyToPrefs(policy: TargetingPolicy) {
    LogHelper.debug(TAG, "Writing TargetingPolicy to shared pref: $policy")
    sharedPrefHelper.putObject(POLICY_KEY, policy)
  }

  private fun isUnderSevenYears() = targetingPolicy.age < MIN_CONTENT_AGE

  /**
   * Example: age 15 with Unknown or Required counts as a European child; age 15 with NotRequired
   * does not, and age 16 never does.
   */
  private fun isEuropeanChild() = targetingPolicy.age < MIN_PREDICTED_CHILD_AGE
    && (targetingPolicy.consentState == Required
    || targetingPolicy.consentState == Unknown)

  /**
   * initialize treats a null result as a first run, which triggers the region lookup.
   */
  private fun readPolicyFromPrefs(): TargetingPolicy? {
    val targetingPolicy =
      sharedPrefHelper.getObject(
        POLICY_KEY,
        TargetingPolicy::class.java
      )
    LogHelper.debug(TAG, "Read TargetingPolicy from shared pref: $targetingPolicy")
    return targetingPolicy
  }

  /**
   * Unlike analyticsDefaultParams, this always sends age and both consents, as strings, whatever
   * the mode.
   */
  private fun logPolicyInit() = planktonAnalytics.logEvent(
    POLICY_INIT_EVENT,
    mapOf(
      AGE_PARAM to targetingPolicy.age.toString(),
      ADS_CONSENT_PARAM to PlanktonUtils.booleanToString(targetingPolicy.adsConsent),
      ANALYTICS_CONSENT_PARAM to PlanktonUtils.booleanToString(targetingPolicy.analyticsConsent)
    )
  )

  companion object {
    private const val TAG = "PlanktonTargeting"

    private const val POLICY_INIT_EVENT = "tar_policy_init"
    private const val CONSENT_REQUIRED_EVENT = "tar_consent_required"
    private const val REGION_FAILURE_EVENT = "tar_region_failure"

    private const val AGE_PARAM = "tar_age"
    private const val ADS_CONSENT_PARAM = "tar_ads_consent"
    private const val ANALYTICS_CONSENT_PARAM = "tar_analytics_consent"
    private const val MODE_PARAM = "tar_mode"

    private const val POLICY_KEY = "TargetingPolicyKey"

    // Compared with the first segment of the IP service's timezone.
    private const val EUROPE_REGION = "Europe"

    // Number of retries allowed after the first failed region request.
    private const val RETRY_LIMIT = 5

    // Age under which a user in a consent-required region
    // is treated as a european child.
    private const val MIN_PREDICTED_CHILD_AGE = 16

    // Under seven years minimum threshold
    private const val MIN_CONTENT_AGE = 7

    // Maximum content rating target of
    // under seven years minimum threshold
    private const val MAX_CONTENT_AGE = 6

    private const val MAX_AD_CONTENT_RATING_KEY = "max_ad_content_rating"

    private const val NPA_KEY = "npa"
  }
}
