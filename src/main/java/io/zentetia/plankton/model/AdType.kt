/*
 * Ad formats matching AdConfig's provider and zone pairs, plus an Unknown value.
 */
package io.zentetia.plankton.model

enum class AdType {
    Banner,
    Interstitial,
    Rewarded,
    Rewarditial,
    AppOpen,
    Unknown
}
