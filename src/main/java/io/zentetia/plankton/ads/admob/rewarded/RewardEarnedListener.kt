/*
 * Forwards each earned reward to Unity as a Rewarded event and ignores the reward item's type and
 * amount.
 */
package io.zentetia.plankton.ads.admob.rewarded

import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import io.zentetia.plankton.events.UnityBridge

object RewardEarnedListener : OnUserEarnedRewardListener {
  override fun onUserEarnedReward(item : RewardItem) {
    UnityBridge.AdEvents.notifyAdRewarded("Rewarded")
  }
}
