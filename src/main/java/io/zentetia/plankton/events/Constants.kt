/*
 * Holds the strings UnityBridge sends to Unity: the receiving object name, ad format labels,
 * callback method names and literal payload values.
 */
package io.zentetia.plankton.events

internal object Constants {
    /**
     * Name of the Unity GameObject that receives every UnitySendMessage call, so it must match the
     * object in the Unity scene.
     */
    const val sdkName = "Plankton"
    const val bannerType = "Banner"
    const val interstitialType = "Interstitial"
    const val rewardedType = "Rewarded"
    const val rewardedInterstitialType = "Rewarditial"
    const val appOpenType = "AppOpen"
    /**
     * Callback names are passed as the method argument of UnitySendMessage, so each must match a
     * method on that object.
     */
    const val onAdLoaded = "OnAdLoaded"
    const val onAdFailedToLoad = "OnAdFailedToLoad"
    const val onAdClosed = "OnAdClosed"
    const val onAdShowed = "OnAdShowed"
    const val onAdFailedToShow = "OnAdFailedToShow"
    const val onAdRewarded = "OnAdRewarded"
    const val onRemoteConfigFetched = "OnRemoteConfigFetched"
    const val onRemoteConfigFetchFailed = "OnRemoteConfigFetchFailed"
    const val onSignInResult = "OnSignInResult"
    const val onLoadResult = "OnLoadResult"
    const val onSaveResult = "OnSaveResult"
    const val onRateAppResult = "OnRateAppResult"
    const val onLogReceived = "OnLogReceived"
    /**
     * Booleans are sent as these strings because UnitySendMessage carries only a string payload.
     */
    const val trueValue = "true"
    const val falseValue = "false"
    const val adNull = "ad_null"
    const val admobFailure = "admob_failure"
    const val unknownValue = "unknown"
}
