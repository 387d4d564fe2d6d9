/*
 * Receives AdMob paid events, logs them and forwards each one as a revenue analytics event tagged
 * with this instance's ad format and ad source. The report reads whatever adFormat and adSource
 * hold when the event arrives, so both should be set before the ad can pay.
 */
package io.zentetia.plankton.di.core.network

import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import io.zentetia.plankton.analytics.Analytics
import io.zentetia.plankton.model.AdType
import io.zentetia.plankton.storage.LogHelper
import javax.inject.Inject

class AdMobRevenueListener @Inject constructor(
    private val analytics: Analytics,
) : OnPaidEventListener {
    var adFormat = AdType.Unknown
    private var adSource = UNKNOWN

    /**
     * The value sent is in whole currency units as a Double, e.g. 1,250,000 micros becomes 1.25.
     */
    private fun reportRevenue(adValue: AdValue) {
        analytics.logEvent(
            REVENUE_EVENT,
            mapOf(
                "ad_source" to adSource,
                "ad_format" to adFormat.toString(),
                "currency" to adValue.currencyCode,
                "value" to adValue.valueMicros / MICROS_PER_UNIT,
                "precision" to adValue.precisionType,
            ),
        )
    }

    // Uses the second-to-last dot-separated segment of the adapter name
    fun setAdSource(adapterName: String?) {
        // For example "com.google.ads.mediation.admob.AdMobAdapter" yields "admob"; a name without
        // dots yields the whole name, and null yields Unknown.
        adSource = adapterName?.split(".")?.takeLast(2)?.firstOrNull() ?: UNKNOWN
    }

    override fun onPaidEvent(adValue: AdValue) {
        LogHelper.debug(
            TAG,
            "onPaidEventListener, Currency code: ${adValue.currencyCode},"
                + " Value micors: ${adValue.valueMicros},"
                + " Precision Type: ${adValue.precisionType}",
        )
        reportRevenue(adValue)
    }

    companion object {
        private const val TAG = "AdMobRevenueListener"
        private const val REVENUE_EVENT = "plankton_revenue"
        /**
         * A Double, so the division in reportRevenue keeps the fraction instead of truncating.
         */
        private const val MICROS_PER_UNIT = 1e6
        private const val UNKNOWN = "Unknown"
    }
}
