/*
 * Turns each AppLovin MAX paid-revenue callback into an "ad_impression" analytics event, with the
 * ad's network, format, placement, revenue and precision as parameters.
 */
package io.zentetia.plankton.ads.applovin

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import io.zentetia.plankton.analytics.Analytics
import io.zentetia.plankton.storage.LogHelper
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AppLovinRevenueListener @Inject constructor(
  private val planktonAnalytics: Analytics
) : MaxAdRevenueListener {
  override fun onAdRevenuePaid(ad: MaxAd) {
    // The currency is always sent as "USD". The ad's placement is sent under the "ad_unit_name"
    // key.
    val params = mapOf(
      "ad_platform" to "AppLovin MAX",
      "ad_source" to ad.networkName,
      "ad_format" to ad.format.displayName,
      "ad_unit_name" to ad.placement,
      "currency" to "USD",
      "value" to ad.revenue,
      "precision" to ad.revenuePrecision
    )
    LogHelper.debug(TAG, "onAdRevenuePaid() called. Params: $params")
    planktonAnalytics.logEvent("ad_impression", params)
  }

  companion object {
    private const val TAG = "AppLovinRevenueListener"
  }
}
