/*
 * Gives Java and Kotlin callers static access to SDK services held in the application's singleton
 * component. Each accessor goes through a Hilt entry point looked up on the application instance
 * from PlanktonUtils, and returns whatever that component binds for the type.
 */
package io.zentetia.plankton

import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import io.zentetia.plankton.ads.PlanktonAd
import io.zentetia.plankton.analytics.Analytics
import io.zentetia.plankton.analytics.PlanktonRemoteConfig
import io.zentetia.plankton.injection.hilt.PlanktonPlayServices
import io.zentetia.plankton.manager.PlanktonCoreManager
import io.zentetia.plankton.rateapp.PlanktonRateApp
import io.zentetia.plankton.share.ShareHelper
import io.zentetia.plankton.targeting.TargetingManager

/**
 * What the game calls: hands out the SDK's singletons from the application's graph.
 */
object Plankton {

    /**
     * Installed in SingletonComponent, so each method returns the binding that the
     * application-wide component holds for its return type.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    internal interface PlanktonEntryPoint {
        fun planktonAd(): PlanktonAd
        fun analytics(): Analytics
        fun targetingManager(): TargetingManager
        fun playServices(): PlanktonPlayServices
        fun rateApp(): PlanktonRateApp
        fun shareHelper(): ShareHelper
        fun remoteConfig(): PlanktonRemoteConfig
        fun coreManager(): PlanktonCoreManager
    }

    /**
     * A getter with no backing field, so every accessor call repeats the EntryPoints lookup
     * instead of caching the entry point.
     */
    private val entryPoint: PlanktonEntryPoint
        get() = EntryPoints.get(PlanktonUtils.getApplicationInstance(), PlanktonEntryPoint::class.java)

    @JvmStatic fun ads(): PlanktonAd = entryPoint.planktonAd()
    @JvmStatic fun analytics(): Analytics = entryPoint.analytics()
    @JvmStatic fun targeting(): TargetingManager = entryPoint.targetingManager()
    @JvmStatic fun playServices(): PlanktonPlayServices = entryPoint.playServices()
    @JvmStatic fun rateApp(): PlanktonRateApp = entryPoint.rateApp()
    @JvmStatic fun share(): ShareHelper = entryPoint.shareHelper()
    @JvmStatic fun remoteConfig(): PlanktonRemoteConfig = entryPoint.remoteConfig()
}
