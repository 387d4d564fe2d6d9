/*
 * Bridges MAX rewarded ad events to the AdMob mediation rewarded API. The load result goes to the
 * MediationAdLoadCallback given at construction. On success, that callback returns a
 * MediationRewardedAdCallback, which is stored and receives every later display, click, video and
 * reward event. Events that arrive before a successful load are dropped by the safe calls, because
 * the stored callback is still null.
 */
package io.zentetia.plankton.ads.max.adapter

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationRewardedAd
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback
import com.google.android.gms.ads.rewarded.RewardItem
import io.zentetia.plankton.ads.providers.admob.adapters.max.MaxRewardedAdapter
import io.zentetia.plankton.storage.LogHelper

class MaxRewardedAdapterListener (
    maxRewardedAdapter: MaxRewardedAdapter,
    callback: MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback>,
): MaxRewardedAdListener {
    companion object {
        private const val TAG = "MaxRewardedAdapterListener"
    }

    private val adapter: MaxRewardedAdapter = maxRewardedAdapter
    private val loadCallback: MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback> =
        callback
    /**
     * Null until onAdLoaded. A later onAdLoaded replaces it with the callback returned by the new
     * onSuccess.
     */
    private var rewardedCallback: MediationRewardedAdCallback? = null

    override fun onAdClicked(ad: MaxAd) {
        LogHelper.debug(TAG, "onAdClicked() called with: ad = $ad")
        rewardedCallback?.reportAdClicked()
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        LogHelper.debug(TAG, "onAdDisplayFailed() called with: ad = $ad, error = $error")
        // Show failures go through the rewarded callback, while load failures go to loadCallback
        // instead.
        rewardedCallback?.onAdFailedToShow(AdError(error.code, error.message, "undefined"))
    }

    override fun onAdDisplayed(ad: MaxAd) {
        LogHelper.debug(TAG, "onAdDisplayed() called with: ad = $ad")
        rewardedCallback?.onAdOpened()
        // The impression is reported at display time, together with the open.
        rewardedCallback?.reportAdImpression()
    }

    override fun onAdHidden(ad: MaxAd) {
        LogHelper.debug(TAG, "onAdHidden() called with: ad = $ad")
        rewardedCallback?.onAdClosed()
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        LogHelper.debug(TAG, "onAdLoadFailed() called with: adUnitId = $adUnitId, error = $error")
        loadCallback.onFailure(AdError(error.code, error.message, "undefined"))
    }

    override fun onAdLoaded(ad: MaxAd) {
        LogHelper.debug(TAG, "onAdLoaded() called with: ad = $ad")
        // Hands the adapter to AdMob as the MediationRewardedAd to show later, and keeps the
        // returned callback for the events that follow.
        rewardedCallback = loadCallback.onSuccess(adapter)
    }

    override fun onRewardedVideoCompleted(ad: MaxAd?) {
        LogHelper.debug(TAG, "onRewardedVideoCompleted() called with: ad = $ad")
        rewardedCallback?.onVideoComplete()
    }

    override fun onRewardedVideoStarted(ad: MaxAd?) {
        LogHelper.debug(TAG, "onRewardedVideoStarted() called with: ad = $ad")
        rewardedCallback?.onVideoStart()
    }

    override fun onUserRewarded(ad: MaxAd?, reward: MaxReward?) {
        LogHelper.debug(TAG, "onUserRewarded() called with: ad = $ad, reward = $reward")
        // The MAX reward's amount and label are not used. AdMob always receives
        // RewardItem.DEFAULT_REWARD, even when reward is null.
        rewardedCallback?.onUserEarnedReward(RewardItem.DEFAULT_REWARD)
    }
}
