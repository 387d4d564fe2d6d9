/*
 * Runnable that empties the container view of the given banner.
 */
package io.zentetia.plankton.di.core.session.token

class ClearBannerRunnable(private val banner: IronSourceBannerAd) : Runnable {
    override fun run() {
        banner.layout?.removeAllViews()
    }
}
