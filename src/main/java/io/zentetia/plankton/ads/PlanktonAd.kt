/*
 * Gates each ad call on PlanktonAd behind a runtime check that the classes named for the
 * annotation's dependency type are present. Each public entry point builds an AspectJ join point
 * from a static part made once in the companion's init. It reads and caches its own
 * @RequiresDependency annotation by reflection and hands both to a matching around function. That
 * function picks the class-name list for the annotation's type and asks
 * PlanktonUtils.areClassesAvailable; on success it runs a dispatch function that forwards to
 * MediationManager. On failure it reports the annotation's methodName and message to UnityBridge
 * when methodName is non-empty, and returns a default for the signature's return type instead of
 * running the body.
 */
package io.zentetia.plankton.ads

import io.zentetia.plankton.PlanktonUtils
import io.zentetia.plankton.di.core.MediationManager
import io.zentetia.plankton.aspect.DependencyType
import io.zentetia.plankton.aspect.PlanktonAspect
import io.zentetia.plankton.aspect.RequiresDependency
import io.zentetia.plankton.dependency.DependencyClassNames
import io.zentetia.plankton.events.UnityBridge
import io.zentetia.plankton.storage.LogHelper
import javax.inject.Inject
import javax.inject.Singleton
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.lang.reflect.MethodSignature
import org.aspectj.runtime.reflect.Factory

/**
 * One instance per injection scope, built with the MediationManager that every dispatch function
 * reaches through its planktonAd argument, because the companion's functions hold no instance of
 * their own.
 */
@Singleton
class PlanktonAd @Inject constructor(private val mediationManager: MediationManager) {

    /**
     * Holds the state shared by all instances: one cached annotation slot and one join point
     * static part per entry point, plus the advice and dispatch functions. The instance methods
     * only gather arguments, fill the cache and call into here.
     */
    companion object {
        /**
         * Used only by dispatchInitialize's log line; the advice branches log under the literal
         * tag "PlanktonAspect" instead.
         */
        private const val TAG = "PlanktonAd"
        /**
         * Each annotation slot starts null and is filled on the first call of its entry point from
         * getDeclaredMethod(...).getAnnotation, so later calls skip the reflection. A slot must
         * only hold its own method's RequiresDependency, because the entry point casts it straight
         * to that type before handing it to the advice.
         */
        private var showInterstitialAnnotation: Annotation? = null
        private var showRewardedAnnotation: Annotation? = null
        private var initializeAnnotation: Annotation? = null
        private var showBannerAnnotation: Annotation? = null
        private var hideBannerAnnotation: Annotation? = null
        private var loadInterstitialAnnotation: Annotation? = null
        /**
         * The placement overloads get their own slots, since their annotations are found by name
         * plus a String parameter type and are a different Method from the no-argument overload of
         * the same name.
         */
        private var showInterstitialWithPlacementAnnotation: Annotation? = null
        private var loadRewardedAnnotation: Annotation? = null
        private var showRewardedWithPlacementAnnotation: Annotation? = null
        private var loadRewarditialAnnotation: Annotation? = null
        private var showRewarditialWithPlacementAnnotation: Annotation? = null
        private var loadAppOpenAnnotation: Annotation? = null
        private var showAppOpenAnnotation: Annotation? = null

        /** AspectJ JoinPoint static parts */
        private lateinit var initializeJoinPoint: JoinPoint.StaticPart
        /**
         * Every lateinit static part is assigned in createJoinPoints, called from the companion's
         * init, so each one is set before any entry point reads it. Adding an entry point without
         * assigning its static part there would make the read throw
         * UninitializedPropertyAccessException.
         */
        private lateinit var showBannerJoinPoint: JoinPoint.StaticPart
        private lateinit var hideBannerJoinPoint: JoinPoint.StaticPart
        private lateinit var loadInterstitialJoinPoint: JoinPoint.StaticPart
        private lateinit var showInterstitialJoinPoint: JoinPoint.StaticPart
        private lateinit var showInterstitialWithPlacementJoinPoint: JoinPoint.StaticPart
        private lateinit var loadRewardedJoinPoint: JoinPoint.StaticPart
        private lateinit var showRewardedJoinPoint: JoinPoint.StaticPart
        private lateinit var showRewardedWithPlacementJoinPoint: JoinPoint.StaticPart
        private lateinit var loadRewarditialJoinPoint: JoinPoint.StaticPart
        private lateinit var showRewarditialWithPlacementJoinPoint: JoinPoint.StaticPart
        private lateinit var loadAppOpenJoinPoint: JoinPoint.StaticPart
        private lateinit var showAppOpenJoinPoint: JoinPoint.StaticPart

        /**
         * Runs once, when the companion is first initialized, which happens before an instance
         * method can read a static part, so Factory.makeJP never sees an unset lateinit.
         */
        init {
            createJoinPoints()
        }

        private fun createJoinPoints() {
            // The factory is bound to the source file name and PlanktonAd's class, and every
            // static part it makes reports that declaring type.
            val factory = Factory("PlanktonAd.kt", PlanktonAd::class.java)
            // Each static part describes a method-execution join point; the signature strings give
            // modifiers, JVM method name, declaring type, parameter types, parameter names,
            // exception types and return type in that order. This name carries the module suffix
            // Kotlin gives internal functions, matching the reflective lookup in initialize.
            initializeJoinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "11",
                    "initialize\$plankton_standardRelease",
                    "io.zentetia.plankton.ads.PlanktonAd",
                    "",
                    "",
                    "",
                    "void"
                ),
                28
            )
            // An empty parameter-type string describes a no-argument method. The return type
            // string "void" resolves to Void.TYPE on the signature, which is what each around
            // function tests to choose its fallback result.
            showBannerJoinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "11",
                    "showBannerAd",
                    "io.zentetia.plankton.ads.PlanktonAd",
                    "",
                    "",
                    "",
                    "void"
                ),
                34
            )
            // Order of assignment inside this function does not matter; each static part is
            // independent and only needs to exist before its entry point runs.
            showAppOpenJoinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "11",
                    "showAppOpenAd",
                    "io.zentetia.plankton.ads.PlanktonAd",
                    "",
                    "",
                    "",
                    "void"
                ),
                81
            )
            // showInterstitialAd gets two static parts, one per overload; this one has an empty
            // parameter list, while its placement twin further down lists java.lang.String.
            showInterstitialJoinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "11",
                    "showInterstitialAd",
                    "io.zentetia.plankton.ads.PlanktonAd",
                    "",
                    "",
                    "",
                    "void"
                ),
                0
            )
            // Static part for the no-argument showRewardedAd, whose success path later re-enters
            // the String overload described by showRewardedWithPlacementJoinPoint.
            showRewardedJoinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "11",
                    "showRewardedAd",
                    "io.zentetia.plankton.ads.PlanktonAd",
                    "",
                    "",
                    "",
                    "void"
                ),
                0
            )
            // hideBannerAd's static part; like showBannerAd it takes no arguments, so makeJP is
            // called for it without an argument list.
            hideBannerJoinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "11",
                    "hideBannerAd",
                    "io.zentetia.plankton.ads.PlanktonAd",
                    "",
                    "",
                    "",
                    "void"
                ),
                39
            )
            // Load entry points take no placement, so their static parts all carry empty parameter
            // strings.
            loadInterstitialJoinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "11",
                    "loadInterstitialAd",
                    "io.zentetia.plankton.ads.PlanktonAd",
                    "",
                    "",
                    "",
                    "void"
                ),
                44
            )
            // Describes showInterstitialAd(String); the parameter type and name strings line up
            // position by position, and the matching makeJP call passes the placement as the join
            // point's single argument.
            showInterstitialWithPlacementJoinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "11",
                    "showInterstitialAd",
                    "io.zentetia.plankton.ads.PlanktonAd",
                    "java.lang.String",
                    "placement",
                    "",
                    "void"
                ),
                0
            )
            // Static part for loadRewardedAd, read only by that method's makeJP call.
            loadRewardedJoinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "11",
                    "loadRewardedAd",
                    "io.zentetia.plankton.ads.PlanktonAd",
                    "",
                    "",
                    "",
                    "void"
                ),
                55
            )
            // Describes showRewardedAd(String), the overload that dispatchShowRewardedDefault
            // calls with an empty placement.
            showRewardedWithPlacementJoinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "11",
                    "showRewardedAd",
                    "io.zentetia.plankton.ads.PlanktonAd",
                    "java.lang.String",
                    "placement",
                    "",
                    "void"
                ),
                0
            )
            // Static part for loadRewarditialAd; the name string must match the method exactly for
            // the signature to describe it.
            loadRewarditialJoinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "11",
                    "loadRewarditialAd",
                    "io.zentetia.plankton.ads.PlanktonAd",
                    "",
                    "",
                    "",
                    "void"
                ),
                66
            )
            // Describes showRewarditialAd(String); unlike the interstitial and rewarded cases
            // there is no no-argument twin for this one.
            showRewarditialWithPlacementJoinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "11",
                    "showRewarditialAd",
                    "io.zentetia.plankton.ads.PlanktonAd",
                    "java.lang.String",
                    "placement",
                    "",
                    "void"
                ),
                0
            )
            // Static part for loadAppOpenAd, the last one assigned before the companion's init
            // finishes.
            loadAppOpenJoinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "11",
                    "loadAppOpenAd",
                    "io.zentetia.plankton.ads.PlanktonAd",
                    "",
                    "",
                    "",
                    "void"
                ),
                76
            )
        }

        /** Method bodies, run by the advice below once the dependency check passes */
        private fun dispatchShowInterstitialWithPlacement(
            planktonAd: PlanktonAd,
            placement: String,
            joinPoint: JoinPoint
        ) {
            // Forwards the placement unchanged to MediationManager.showInterstitial. Both the
            // placement overload and, through dispatchShowInterstitialDefault, the no-argument
            // overload end here.
            planktonAd.mediationManager.showInterstitial(placement)
        }

        /**
         * Reached from hideBannerAd's advice: the mediation manager's hideBanner calls the banner's
         * hide(), which destroys the banner and removes it from its container, so the banner hides.
         */
        private fun dispatchHideBanner(planktonAd: PlanktonAd, joinPoint: JoinPoint) {
            // Runs only after aroundHideBanner's class check for hideBannerAd's annotation type
            // has passed; nothing is returned to the caller.
            planktonAd.mediationManager.hideBanner()
        }

        /**
         * Body of showRewardedAd(String), reached only through aroundShowRewardedWithPlacement.
         */
        private fun dispatchShowRewardedWithPlacement(
            planktonAd: PlanktonAd,
            placement: String,
            joinPoint: JoinPoint
        ) {
            // The caller's placement reaches MediationManager.showRewarded as is; the no-argument
            // showRewardedAd arrives here too, by way of dispatchShowRewardedDefault and a second
            // pass through the advice.
            planktonAd.mediationManager.showRewarded(placement)
        }

        /**
         * Body of the internal initialize; as an internal function it can only be called from
         * within the same module.
         */
        private fun dispatchInitialize(planktonAd: PlanktonAd, joinPoint: JoinPoint) {
            // The only dispatch function that logs, and it does so under TAG before asking
            // MediationManager to initialize its providers.
            LogHelper.debug(TAG, "Initializing Ad")
            planktonAd.mediationManager.initializeProviders()
        }

        private fun dispatchShowRewarditialWithPlacement(
            planktonAd: PlanktonAd,
            placement: String,
            joinPoint: JoinPoint
        ) {
            // showRewarditialAd's placement is passed to MediationManager.showRewardedInterstitial
            // unchanged.
            planktonAd.mediationManager.showRewardedInterstitial(placement)
        }

        private fun dispatchLoadAppOpen(planktonAd: PlanktonAd, joinPoint: JoinPoint) {
            // App-open loading needs no placement; the whole load is left to
            // MediationManager.loadAppOpen.
            planktonAd.mediationManager.loadAppOpen()
        }

        private fun dispatchLoadInterstitial(planktonAd: PlanktonAd, joinPoint: JoinPoint) {
            // Nothing is returned, so loadInterstitialAd's caller learns of the outcome only
            // through whatever MediationManager.loadInterstitial does.
            planktonAd.mediationManager.loadInterstitial()
        }

        private fun dispatchLoadRewarded(planktonAd: PlanktonAd, joinPoint: JoinPoint) {
            // Body of loadRewardedAd, run after its advice finds the listed classes available.
            planktonAd.mediationManager.loadRewarded()
        }

        private fun dispatchLoadRewarditial(planktonAd: PlanktonAd, joinPoint: JoinPoint) {
            // Body of loadRewarditialAd, forwarding to MediationManager.loadRewardedInterstitial.
            planktonAd.mediationManager.loadRewardedInterstitial()
        }

        private fun dispatchShowAppOpen(planktonAd: PlanktonAd, joinPoint: JoinPoint) {
            // Body of showAppOpenAd; app-open shows take no placement, unlike the interstitial and
            // rewarded shows.
            planktonAd.mediationManager.showAppOpen()
        }

        /**
         * Reached from showBannerAd's advice: the mediation manager's showBanner calls the banner's
         * show(), which loads a new banner and adds it to the activity, so the banner shows.
         */
        private fun dispatchShowBanner(planktonAd: PlanktonAd, joinPoint: JoinPoint) {
            // Runs only after aroundShowBanner's class check has passed.
            planktonAd.mediationManager.showBanner()
        }

        private fun dispatchShowInterstitialDefault(planktonAd: PlanktonAd, joinPoint: JoinPoint) {
            // Turns the no-argument overload into a call on the public placement overload with an
            // empty placement string. That call builds a fresh join point and runs
            // aroundShowInterstitialWithPlacement, so the class check and any Unity report run
            // again under that overload's own annotation.
            planktonAd.showInterstitialAd("")
        }

        private fun dispatchShowRewardedDefault(planktonAd: PlanktonAd, joinPoint: JoinPoint) {
            // Same re-entry as the interstitial case: showRewardedAd("") runs
            // aroundShowRewardedWithPlacement with its own join point and annotation before
            // MediationManager.showRewarded is reached.
            planktonAd.showRewardedAd("")
        }

        /** AspectJ Advice around */
        private fun aroundInitialize(
            planktonAd: PlanktonAd,
            joinPoint: JoinPoint,
            planktonAspect: PlanktonAspect,
            proceedingJoinPoint: ProceedingJoinPoint,
            myAnnotation: RequiresDependency
        ): Any? {
            // Picks the class-name list matching the annotation's type and runs the body only when
            // PlanktonUtils.areClassesAvailable accepts that list. A branch whose check fails does
            // not return; it falls out of the when to the failure path below. Example: initialize
            // carries type Ad, so adClassNames is checked and, when accepted, dispatchInitialize
            // runs and null comes back.
            when (myAnnotation.type) {
                DependencyType.Ad -> {
                    // Logged under the literal "PlanktonAspect"; the Firebase and Yandex branches
                    // log nothing before their checks.
                    LogHelper.debug("PlanktonAspect", "Dependency type Ad")
                    val isValid =
                        PlanktonUtils.areClassesAvailable(DependencyClassNames.adClassNames)
                    if (isValid) {
                        dispatchInitialize(planktonAd, proceedingJoinPoint)
                        // null marks success; initialize drops the advice's result, so null versus
                        // Unit matters only to code that reads this return value.
                        return null
                    }
                }

                DependencyType.Firebase -> {
                    val isValid =
                        PlanktonUtils.areClassesAvailable(DependencyClassNames.firebaseClassNames)
                    if (isValid) {
                        dispatchInitialize(planktonAd, proceedingJoinPoint)
                        return null
                    }
                }

                DependencyType.Review -> {
                    // The Review branch logs "RateApp" rather than its own type name, so the log
                    // line and the enum member differ.
                    LogHelper.debug("PlanktonAspect", "Dependency type RateApp")
                    val isValid =
                        PlanktonUtils.areClassesAvailable(DependencyClassNames.reviewClassNames)
                    if (isValid) {
                        dispatchInitialize(planktonAd, proceedingJoinPoint)
                        return null
                    }
                }

                DependencyType.PlayServices -> {
                    LogHelper.debug("PlanktonAspect", "Dependency type PlayServices")
                    val isValid =
                        PlanktonUtils.areClassesAvailable(DependencyClassNames.playServicesClassNames)
                    if (isValid) {
                        dispatchInitialize(planktonAd, proceedingJoinPoint)
                        return null
                    }
                }

                DependencyType.Yandex -> {
                    val isValid =
                        PlanktonUtils.areClassesAvailable(DependencyClassNames.yandexClassNames)
                    if (isValid) {
                        dispatchInitialize(planktonAd, proceedingJoinPoint)
                        return null
                    }
                }
            }
            // Failure path, reached when the chosen branch's class check returned false. A
            // non-empty methodName is sent to UnityBridge with the annotation's message;
            // initialize's annotation sets only type, so what it sends depends on the annotation's
            // defaults.
            if (myAnnotation.methodName.isNotEmpty()) {
                UnityBridge.send(myAnnotation.methodName, myAnnotation.message)
            }
            // The cast holds because every static part was made with makeMethodSig, so its
            // signature is a MethodSignature.
            val methodSignature =
                proceedingJoinPoint.signature as MethodSignature
            // Fallback result in place of the skipped body: Unit when the signature's return type
            // is void, otherwise a new instance from that type's no-argument constructor. Every
            // signature built in createJoinPoints says void, so each entry point here gets Unit on
            // failure.
            return if (methodSignature.returnType === Void.TYPE) Unit else methodSignature.returnType.newInstance()
        }

        private fun aroundHideBanner(
            planktonAd: PlanktonAd,
            joinPoint: JoinPoint,
            planktonAspect: PlanktonAspect,
            proceedingJoinPoint: ProceedingJoinPoint,
            myAnnotation: RequiresDependency
        ): Any? {
            // Same gate as aroundInitialize with dispatchHideBanner as the body. Example:
            // hideBannerAd carries type Ad, so adClassNames decides; if areClassesAvailable
            // returns true the banner hide runs and null is returned.
            when (myAnnotation.type) {
                DependencyType.Ad -> {
                    LogHelper.debug("PlanktonAspect", "Dependency type Ad")
                    val isValid =
                        PlanktonUtils.areClassesAvailable(DependencyClassNames.adClassNames)
                    if (isValid) {
                        dispatchHideBanner(planktonAd, proceedingJoinPoint)
                        return null
                    }
                }

                DependencyType.Firebase -> {
                    val isValid =
                        PlanktonUtils.areClassesAvailable(DependencyClassNames.firebaseClassNames)
                    if (isValid) {
                        dispatchHideBanner(planktonAd, proceedingJoinPoint)
                        return null
                    }
                }

                DependencyType.Review -> {
                    LogHelper.debug("PlanktonAspect", "Dependency type RateApp")
                    val isValid =
                        PlanktonUtils.areClassesAvailable(DependencyClassNames.reviewClassNames)
                    if (isValid) {
                        dispatchHideBanner(planktonAd, proceedingJoinPoint)
                        return null
                    }
                }

                DependencyType.PlayServices -> {
                    LogHelper.debug("PlanktonAspect", "Dependency type PlayServices")
                    val isValid =
                        PlanktonUtils.areClassesAvailable(DependencyClassNames.playServicesClassNames)
                    if (isValid) {
                        dispatchHideBanner(planktonAd, proceedingJoinPoint)
                        return null
                    }
                }

                DependencyType.Yandex -> {
                    val isValid =
                        PlanktonUtils.areClassesAvailable(DependencyClassNames.yandexClassNames)
                    if (isValid) {
                        dispatchHideBanner(planktonAd, proceedingJoinPoint)
                        return null
                    }
                }
            }
            // hideBannerAd's annotation also gives only a type, so any Unity report on failure
            // takes the annotation's default methodName and message.
            if (myAnnotation.methodName.isNotEmpty()) {
                UnityBridge.send(myAnnotation.methodName, myAnnotation.message)
            }
            val methodSignature =
                proceedingJoinPoint.signature as MethodSignature
            // Resolves to Unit here because hideBannerJoinPoint's signature names void as the
            // return type.
            return if (methodSignature.returnType === Void.TYPE) Unit else methodSignature.returnType.newInstance()
        }

        private fun aroundShowAppOpen(
            planktonAd: PlanktonAd,
            joinPoint: JoinPoint,
            planktonAspect: PlanktonAspect,
            proceedingJoinPoint: ProceedingJoinPoint,
            myAnnotation: RequiresDependency
        ): Any? {
            // Example: for showAppOpenAd with type Ad, a true result from
            // areClassesAvailable(adClassNames) calls MediationManager.showAppOpen through
            // dispatchShowAppOpen; a false result skips it and UnityBridge receives
            // OnAdFailedToShow with message AppOpen.
            when (myAnnotation.type) {
                DependencyType.Ad -> {
                    LogHelper.debug("PlanktonAspect", "Dependency type Ad")
                    val isValid =
                        PlanktonUtils.areClassesAvailable(DependencyClassNames.adClassNames)
                    if (isValid) {
                        dispatchShowAppOpen(planktonAd, proceedingJoinPoint)
                        return null
                    }
                }

                DependencyType.Firebase -> {
                    val isValid =
                        PlanktonUtils.areClassesAvailable(DependencyClassNames.firebaseClassNames)
                    if (isValid) {
                        dispatchShowAppOpen(planktonAd, proceedingJoinPoint)
                        return null
                    }
                }

                DependencyType.Review -> {
                    LogHelper.debug("PlanktonAspect", "Dependency type RateApp")
                    val isValid =
                        PlanktonUtils.areClassesAvailable(DependencyClassNames.reviewClassNames)
                    if (isValid) {
                        dispatchShowAppOpen(planktonAd, proceedingJoinPoint)
                        return null
                    }
                }

                DependencyType.PlayServices -> {
                    LogHelper.debug("PlanktonAspect", "Dependency type PlayServices")
                    val isValid =
                        PlanktonUtils.areClassesAvailable(DependencyClassNames.playServicesClassNames)
                    if (isValid) {
                        dispatchShowAppOpen(planktonAd, proceedingJoinPoint)
                        return null
                    }
                }

                DependencyType.Yandex -> {
                    val isValid =
                        PlanktonUtils.areClassesAvailable(DependencyClassNames.yandexClassNames)
                    if (isValid) {
                        dispatchShowAppOpen(planktonAd, proceedingJoinPoint)
                        return null
                    }
                }
            }
            // Skipped when methodName is empty, so no UnityBridge call is made in that case and
            // the caller sees only the fallback result.
            if (myAnnotation.methodName.isNotEmpty()) {
                UnityBridge.send(myAnnotation.methodName, myAnnotation.message)
            }
            val methodSignature =
                proceedingJoinPoint.signature as MethodSignature
            // showAppOpenJoinPoint's signature says void, so the failure path returns Unit to
            // showAppOpenAd, which discards it.
            return if (methodSignature.returnType === Void.TYPE) Unit else methodSignature.returnType.newInstance()
        }

        private fun aroundShowBanner(
            planktonAd: PlanktonAd,
            joinPoint: JoinPoint,
            planktonAspect: PlanktonAspect,
            proceedingJoinPoint: ProceedingJoinPoint,
            myAnnotation: RequiresDependency
        ): Any? {
            // Only the branch matching showBannerAd's annotation type runs its class check; the
            // other branches are never evaluated for that call.
            when (myAnnotation.type) {
                DependencyType.Ad -> {
                    LogHelper.debug("PlanktonAspect", "Dependency type Ad")
                    val isValid =
                        PlanktonUtils.areClassesAvailable(DependencyClassNames.adClassNames)
                    if (isValid) {
                        dispatchShowBanner(planktonAd, proceedingJoinPoint)
                        return null
                    }
                }

                DependencyType.Firebase -> {
                    val isValid =
                        PlanktonUtils.areClassesAvailable(DependencyClassNames.firebaseClassNames)
                    if (isValid) {
                        dispatchShowBanner(planktonAd, proceedingJoinPoint)
                        return null
                    }
                }

                DependencyType.Review -> {
                    LogHelper.debug("PlanktonAspect", "Dependency type RateApp")
                    val isValid =
                        PlanktonUtils.areClassesAvailable(DependencyClassNames.reviewClassNames)
                    if (isValid) {
                        dispatchShowBanner(planktonAd, proceedingJoinPoint)
                        return null
                    }
                }

                DependencyType.PlayServices -> {
                    LogHelper.debug("PlanktonAspect", "Dependency type PlayServices")
                    val isValid =
                        PlanktonUtils.areClassesAvailable(DependencyClassNames.playServicesClassNames)
                    if (isValid) {
                        dispatchShowBanner(planktonAd, proceedingJoinPoint)
                        return null
                    }
                }

                DependencyType.Yandex -> {
                    val isValid =
                        PlanktonUtils.areClassesAvailable(DependencyClassNames.yandexClassNames)
                    if (isValid) {
                        dispatchShowBanner(planktonAd, proceedingJoinPoint)
                        return null
                    }
                }
            }
            // Reached for showBannerAd only when its class check failed; its annotation sets
            // methodName, so the UnityBridge call always happens on this path.
            if (myAnnotation.methodName.isNotEmpty()) {
                UnityBridge.send(myAnnotation.methodName, myAnnotation.message)
            }
            val methodSignature =
                proceedingJoinPoint.signature as MethodSignature
            return if (methodSignature.returnType === Void.TYPE) Unit else methodSignature.returnType.newInstance()
        }

        private fun aroundLoadAppOpen(
            planktonAd: PlanktonAd,
            joinPoint: JoinPoint,
            planktonAspect: PlanktonAspect,
            proceedingJoinPoint: ProceedingJoinPoint,
            myAnnotation: RequiresDependency
        ): Any? {
            // Example: loadAppOpenAd carries type Ad, message AppOpen and methodName
            // OnAdFailedToLoad. If areClassesAvailable(adClassNames) returns false,
            // UnityBridge.send("OnAdFailedToLoad", "AppOpen") runs and Unit is returned; if true,
            // MediationManager.loadAppOpen runs and null is returned.
            when (myAnnotation.type) {
                DependencyType.Ad -> {
                    LogHelper.debug("PlanktonAspect", "Dependency type Ad")
                    val isValid =
                        PlanktonUtils.areClassesAvailable(DependencyClassNames.adClassNames)
                    if (isValid) {
                        dispatchLoadAppOpen(planktonAd, proceedingJoinPoint)
                        return null
                    }
                }

                DependencyType.Firebase -> {
                    val isValid =
                        PlanktonUtils.areClassesAvailable(DependencyClassNames.firebaseClassNames)
                    if (isValid) {
                        dispatchLoadAppOpen(planktonAd, proceedingJoinPoint)
                        return null
                    }
                }

                DependencyType.Review -> {
                    LogHelper.debug("PlanktonAspect", "Dependency type RateApp")
                    val isValid =
                        PlanktonUtils.areClassesAvailable(DependencyClassNames.reviewClassNames)
                    if (isValid) {
                        dispatchLoadAppOpen(planktonAd, proceedingJoinPoint)
                        return null
                    }
                }

                DependencyType.PlayServices -> {
                    LogHelper.debug("PlanktonAspect", "Dependency type PlayServices")
                    val isValid =
                        PlanktonUtils.areClassesAvailable(DependencyClassNames.playServicesClassNames)
                    if (isValid) {
                        dispatchLoadAppOpen(planktonAd, proceedingJoinPoint)
                        return null
                    }
                }

                DependencyType.Yandex -> {
                    val isValid =
                        PlanktonUtils.areClassesAvailable(DependencyClassNames.yandexClassNames)
                    if (isValid) {
                        dispatchLoadAppOpen(planktonAd, proceedingJoinPoint)
                        return null
                    }
                }
            }
            // Load entry points report OnAdFailedToLoad while show entry points report
            // OnAdFailedToShow, so Unity can tell a blocked load from a blocked show by the method
            // name alone.
            if (myAnnotation.methodName.isNotEmpty()) {
                UnityBridge.send(myAnnotation.methodName, myAnnotation.message)
            }
            val methodSignature =
                proceedingJoinPoint.signature as MethodSignature
            return if (methodSignature.returnType === Void.TYPE) Unit else methodSignature.returnType.newInstance()
        }

        private fun aroundLoadInterstitial(
            planktonAd: PlanktonAd,
            joinPoint: JoinPoint,
            planktonAspect: PlanktonAspect,
            proceedingJoinPoint: ProceedingJoinPoint,
            myAnnotation: RequiresDependency
        ): Any? {
            // Example: loadInterstitialAd with its classes reported available calls
            // MediationManager.loadInterstitial; otherwise UnityBridge gets OnAdFailedToLoad with
            // message Interstitial and the load never reaches the manager.
            when (myAnnotation.type) {
                DependencyType.Ad -> {
                    LogHelper.debug("PlanktonAspect", "Dependency type Ad")
                    val isValid =
                        PlanktonUtils.areClassesAvailable(DependencyClassNames.adClassNames)
                    if (isValid) {
                        dispatchLoadInterstitial(planktonAd, proceedingJoinPoint)
                        return null
                    }
                }

                DependencyType.Firebase -> {
                    val isValid =
                        PlanktonUtils.areClassesAvailable(DependencyClassNames.firebaseClassNames)
                    if (isValid) {
                        dispatchLoadInterstitial(planktonAd, proceedingJoinPoint)
                        return null
                    }
                }

                DependencyType.Review -> {
                    LogHelper.debug("PlanktonAspect", "Dependency type RateApp")
                    val isValid =
                        PlanktonUtils.areClassesAvailable(DependencyClassNames.reviewClassNames)
                    if (isValid) {
                        dispatchLoadInterstitial(planktonAd, proceedingJoinPoint)
                        return null
                    }
                }

                DependencyType.PlayServices -> {
                    LogHelper.debug("PlanktonAspect", "Dependency type PlayServices")
                    val isValid =
                        PlanktonUtils.areClassesAvailable(DependencyClassNames.playServicesClassNames)
                    if (isValid) {
                        dispatchLoadInterstitial(planktonAd, proceedingJoinPoint)
                        return null
                    }
                }

                DependencyType.Yandex -> {
                    val isValid =
                        PlanktonUtils.areClassesAvailable(DependencyClassNames.yandexClassNames)
                    if (isValid) {
                        dispatchLoadInterstitial(planktonAd, proceedingJoinPoint)
                        return null
                    }
                }
            }
            // On this path loadInterstitialAd's annotation sends OnAdFailedToLoad with message
            // Interstitial.
            if (myAnnotation.methodName.isNotEmpty()) {
                UnityBridge.send(myAnnotation.methodName, myAnnotation.message)
            }
            val methodSignature =
                proceedingJoinPoint.signature as MethodSignature
            return if (methodSignature.returnType === Void.TYPE) Unit else methodSignature.returnType.newInstance()
        }

        private fun aroundLoadRewarded(
            planktonAd: PlanktonAd,
            joinPoint: JoinPoint,
            planktonAspect: PlanktonAspect,
            proceedingJoinPoint: ProceedingJoinPoint,
            myAnnotation: RequiresDependency
        ): Any? {
            // Example: loadRewardedAd with type Ad checks adClassNames; on false
            // UnityBridge.send("OnAdFailedToLoad", "Rewarded") runs, on true
            // MediationManager.loadRewarded runs.
            when (myAnnotation.type) {
                DependencyType.Ad -> {
                    LogHelper.debug("PlanktonAspect", "Dependency type Ad")
                    val isValid =
                        PlanktonUtils.areClassesAvailable(DependencyClassNames.adClassNames)
                    if (isValid) {
                        dispatchLoadRewarded(planktonAd, proceedingJoinPoint)
                        return null
                    }
                }

                DependencyType.Firebase -> {
                    val isValid =
                        PlanktonUtils.areClassesAvailable(DependencyClassNames.firebaseClassNames)
                    if (isValid) {
                        dispatchLoadRewarded(planktonAd, proceedingJoinPoint)
                        return null
                    }
                }

                DependencyType.Review -> {
                    LogHelper.debug("PlanktonAspect", "Dependency type RateApp")
                    val isValid =
                        PlanktonUtils.areClassesAvailable(DependencyClassNames.reviewClassNames)
                    if (isValid) {
                        dispatchLoadRewarded(planktonAd, proceedingJoinPoint)
                        return null
                    }
                }

                DependencyType.PlayServices -> {
                    LogHelper.debug("PlanktonAspect", "Dependency type PlayServices")
                    val isValid =
                        PlanktonUtils.areClassesAvailable(DependencyClassNames.playServicesClassNames)
                    if (isValid) {
                        dispatchLoadRewarded(planktonAd, proceedingJoinPoint)
                        return null
                    }
                }

                DependencyType.Yandex -> {
                    val isValid =
                        PlanktonUtils.areClassesAvailable(DependencyClassNames.yandexClassNames)
                    if (isValid) {
                        dispatchLoadRewarded(planktonAd, proceedingJoinPoint)
                        return null
                    }
                }
            }
            if (myAnnotation.methodName.isNotEmpty()) {
                UnityBridge.send(myAnnotation.methodName, myAnnotation.message)
            }
            val methodSignature =
                proceedingJoinPoint.signature as MethodSignature
            return if (methodSignature.returnType === Void.TYPE) Unit else methodSignature.returnType.newInstance()
        }

        private fun aroundLoadRewarditial(
            planktonAd: PlanktonAd,
            joinPoint: JoinPoint,
            planktonAspect: PlanktonAspect,
            proceedingJoinPoint: ProceedingJoinPoint,
            myAnnotation: RequiresDependency
        ): Any? {
            // Example: loadRewarditialAd with type Ad checks adClassNames; on false UnityBridge
            // receives OnAdFailedToLoad with message Rewarditial, on true
            // MediationManager.loadRewardedInterstitial runs.
            when (myAnnotation.type) {
                DependencyType.Ad -> {
                    LogHelper.debug("PlanktonAspect", "Dependency type Ad")
                    val isValid =
                        PlanktonUtils.areClassesAvailable(DependencyClassNames.adClassNames)
                    if (isValid) {
                        dispatchLoadRewarditial(planktonAd, proceedingJoinPoint)
                        return null
                    }
                }

                DependencyType.Firebase -> {
                    val isValid =
                        PlanktonUtils.areClassesAvailable(DependencyClassNames.firebaseClassNames)
                    if (isValid) {
                        dispatchLoadRewarditial(planktonAd, proceedingJoinPoint)
                        return null
                    }
                }

                DependencyType.Review -> {
                    LogHelper.debug("PlanktonAspect", "Dependency type RateApp")
                    val isValid =
                        PlanktonUtils.areClassesAvailable(DependencyClassNames.reviewClassNames)
                    if (isValid) {
                        dispatchLoadRewarditial(planktonAd, proceedingJoinPoint)
                        return null
                    }
                }

                DependencyType.PlayServices -> {
                    LogHelper.debug("PlanktonAspect", "Dependency type PlayServices")
                    val isValid =
                        PlanktonUtils.areClassesAvailable(DependencyClassNames.playServicesClassNames)
                    if (isValid) {
                        dispatchLoadRewarditial(planktonAd, proceedingJoinPoint)
                        return null
                    }
                }

                DependencyType.Yandex -> {
                    val isValid =
                        PlanktonUtils.areClassesAvailable(DependencyClassNames.yandexClassNames)
                    if (isValid) {
                        dispatchLoadRewarditial(planktonAd, proceedingJoinPoint)
                        return null
                    }
                }
            }
            if (myAnnotation.methodName.isNotEmpty()) {
                UnityBridge.send(myAnnotation.methodName, myAnnotation.message)
            }
            val methodSignature =
                proceedingJoinPoint.signature as MethodSignature
            return if (methodSignature.returnType === Void.TYPE) Unit else methodSignature.returnType.newInstance()
        }

        private fun aroundShowInterstitialWithPlacement(
            planktonAd: PlanktonAd,
            placement: String,
            joinPoint: JoinPoint,
            planktonAspect: PlanktonAspect,
            proceedingJoinPoint: ProceedingJoinPoint,
            myAnnotation: RequiresDependency
        ): Any? {
            // Takes the placement as an extra leading argument and threads it unchanged to the
            // dispatch in every branch; the join point carries it too, but the dispatch reads the
            // separate parameter. Example: showInterstitialAd("menu") with its classes available
            // ends in MediationManager.showInterstitial("menu").
            when (myAnnotation.type) {
                DependencyType.Ad -> {
                    LogHelper.debug("PlanktonAspect", "Dependency type Ad")
                    val isValid =
                        PlanktonUtils.areClassesAvailable(DependencyClassNames.adClassNames)
                    if (isValid) {
                        dispatchShowInterstitialWithPlacement(
                            planktonAd,
                            placement,
                            proceedingJoinPoint
                        )
                        // Returning here keeps the failure path below from also running after a
                        // successful show.
                        return null
                    }
                }

                DependencyType.Firebase -> {
                    val isValid =
                        PlanktonUtils.areClassesAvailable(DependencyClassNames.firebaseClassNames)
                    if (isValid) {
                        dispatchShowInterstitialWithPlacement(
                            planktonAd,
                            placement,
                            proceedingJoinPoint
                        )
                        return null
                    }
                }

                DependencyType.Review -> {
                    LogHelper.debug("PlanktonAspect", "Dependency type RateApp")
                    val isValid =
                        PlanktonUtils.areClassesAvailable(DependencyClassNames.reviewClassNames)
                    if (isValid) {
                        dispatchShowInterstitialWithPlacement(
                            planktonAd,
                            placement,
                            proceedingJoinPoint
                        )
                        return null
                    }
                }

                DependencyType.PlayServices -> {
                    LogHelper.debug("PlanktonAspect", "Dependency type PlayServices")
                    val isValid =
                        PlanktonUtils.areClassesAvailable(DependencyClassNames.playServicesClassNames)
                    if (isValid) {
                        dispatchShowInterstitialWithPlacement(
                            planktonAd,
                            placement,
                            proceedingJoinPoint
                        )
                        return null
                    }
                }

                DependencyType.Yandex -> {
                    val isValid =
                        PlanktonUtils.areClassesAvailable(DependencyClassNames.yandexClassNames)
                    if (isValid) {
                        dispatchShowInterstitialWithPlacement(
                            planktonAd,
                            placement,
                            proceedingJoinPoint
                        )
                        return null
                    }
                }
            }
            // A failed check sends OnAdFailedToShow with message Interstitial; the placement is
            // not included in the Unity report.
            if (myAnnotation.methodName.isNotEmpty()) {
                UnityBridge.send(myAnnotation.methodName, myAnnotation.message)
            }
            val methodSignature =
                proceedingJoinPoint.signature as MethodSignature
            return if (methodSignature.returnType === Void.TYPE) Unit else methodSignature.returnType.newInstance()
        }

        private fun aroundShowRewardedWithPlacement(
            planktonAd: PlanktonAd,
            placement: String,
            joinPoint: JoinPoint,
            planktonAspect: PlanktonAspect,
            proceedingJoinPoint: ProceedingJoinPoint,
            myAnnotation: RequiresDependency
        ): Any? {
            // Placement overload of the rewarded show. Example: showRewardedAd("shop") with
            // adClassNames accepted calls MediationManager.showRewarded("shop"); with them
            // rejected, UnityBridge gets OnAdFailedToShow with message Rewarded and the placement
            // is dropped.
            when (myAnnotation.type) {
                DependencyType.Ad -> {
                    LogHelper.debug("PlanktonAspect", "Dependency type Ad")
                    val isValid =
                        PlanktonUtils.areClassesAvailable(DependencyClassNames.adClassNames)
                    if (isValid) {
                        dispatchShowRewardedWithPlacement(
                            planktonAd,
                            placement,
                            proceedingJoinPoint
                        )
                        return null
                    }
                }

                DependencyType.Firebase -> {
                    val isValid =
                        PlanktonUtils.areClassesAvailable(DependencyClassNames.firebaseClassNames)
                    if (isValid) {
                        dispatchShowRewardedWithPlacement(
                            planktonAd,
                            placement,
                            proceedingJoinPoint
                        )
                        return null
                    }
                }

                DependencyType.Review -> {
                    LogHelper.debug("PlanktonAspect", "Dependency type RateApp")
                    val isValid =
                        PlanktonUtils.areClassesAvailable(DependencyClassNames.reviewClassNames)
                    if (isValid) {
                        dispatchShowRewardedWithPlacement(
                            planktonAd,
                            placement,
                            proceedingJoinPoint
                        )
                        return null
                    }
                }

                DependencyType.PlayServices -> {
                    LogHelper.debug("PlanktonAspect", "Dependency type PlayServices")
                    val isValid =
                        PlanktonUtils.areClassesAvailable(DependencyClassNames.playServicesClassNames)
                    if (isValid) {
                        dispatchShowRewardedWithPlacement(
                            planktonAd,
                            placement,
                            proceedingJoinPoint
                        )
                        return null
                    }
                }

                DependencyType.Yandex -> {
                    val isValid =
                        PlanktonUtils.areClassesAvailable(DependencyClassNames.yandexClassNames)
                    if (isValid) {
                        dispatchShowRewardedWithPlacement(
                            planktonAd,
                            placement,
                            proceedingJoinPoint
                        )
                        return null
                    }
                }
            }
            if (myAnnotation.methodName.isNotEmpty()) {
                UnityBridge.send(myAnnotation.methodName, myAnnotation.message)
            }
            val methodSignature =
                proceedingJoinPoint.signature as MethodSignature
            return if (methodSignature.returnType === Void.TYPE) Unit else methodSignature.returnType.newInstance()
        }

        private fun aroundShowRewarditialWithPlacement(
            planktonAd: PlanktonAd,
            placement: String,
            joinPoint: JoinPoint,
            planktonAspect: PlanktonAspect,
            proceedingJoinPoint: ProceedingJoinPoint,
            myAnnotation: RequiresDependency
        ): Any? {
            // Example: showRewarditialAd("level") with the Ad classes accepted calls
            // MediationManager.showRewardedInterstitial("level"); otherwise UnityBridge gets
            // OnAdFailedToShow with message Rewarditial.
            when (myAnnotation.type) {
                DependencyType.Ad -> {
                    LogHelper.debug("PlanktonAspect", "Dependency type Ad")
                    val isValid =
                        PlanktonUtils.areClassesAvailable(DependencyClassNames.adClassNames)
                    if (isValid) {
                        dispatchShowRewarditialWithPlacement(
                            planktonAd,
                            placement,
                            proceedingJoinPoint
                        )
                        return null
                    }
                }

                DependencyType.Firebase -> {
                    val isValid =
                        PlanktonUtils.areClassesAvailable(DependencyClassNames.firebaseClassNames)
                    if (isValid) {
                        dispatchShowRewarditialWithPlacement(
                            planktonAd,
                            placement,
                            proceedingJoinPoint
                        )
                        return null
                    }
                }

                DependencyType.Review -> {
                    LogHelper.debug("PlanktonAspect", "Dependency type RateApp")
                    val isValid =
                        PlanktonUtils.areClassesAvailable(DependencyClassNames.reviewClassNames)
                    if (isValid) {
                        dispatchShowRewarditialWithPlacement(
                            planktonAd,
                            placement,
                            proceedingJoinPoint
                        )
                        return null
                    }
                }

                DependencyType.PlayServices -> {
                    LogHelper.debug("PlanktonAspect", "Dependency type PlayServices")
                    val isValid =
                        PlanktonUtils.areClassesAvailable(DependencyClassNames.playServicesClassNames)
                    if (isValid) {
                        dispatchShowRewarditialWithPlacement(
                            planktonAd,
                            placement,
                            proceedingJoinPoint
                        )
                        return null
                    }
                }

                DependencyType.Yandex -> {
                    val isValid =
                        PlanktonUtils.areClassesAvailable(DependencyClassNames.yandexClassNames)
                    if (isValid) {
                        dispatchShowRewarditialWithPlacement(
                            planktonAd,
                            placement,
                            proceedingJoinPoint
                        )
                        return null
                    }
                }
            }
            if (myAnnotation.methodName.isNotEmpty()) {
                UnityBridge.send(myAnnotation.methodName, myAnnotation.message)
            }
            val methodSignature =
                proceedingJoinPoint.signature as MethodSignature
            return if (methodSignature.returnType === Void.TYPE) Unit else methodSignature.returnType.newInstance()
        }

        private fun aroundShowInterstitial(
            planktonAd: PlanktonAd,
            joinPoint: JoinPoint,
            planktonAspect: PlanktonAspect,
            proceedingJoinPoint: ProceedingJoinPoint,
            myAnnotation: RequiresDependency
        ): Any? {
            // Success here does not call MediationManager directly:
            // dispatchShowInterstitialDefault re-enters through the public placement overload, so
            // this advice returns null only after the nested advice for showInterstitialAd(String)
            // has finished.
            when (myAnnotation.type) {
                DependencyType.Ad -> {
                    LogHelper.debug("PlanktonAspect", "Dependency type Ad")
                    val isValid =
                        PlanktonUtils.areClassesAvailable(DependencyClassNames.adClassNames)
                    if (isValid) {
                        dispatchShowInterstitialDefault(planktonAd, proceedingJoinPoint)
                        // The nested call's own result is dropped; this advice reports success
                        // whatever the second check decided.
                        return null
                    }
                }

                DependencyType.Firebase -> {
                    val isValid =
                        PlanktonUtils.areClassesAvailable(DependencyClassNames.firebaseClassNames)
                    if (isValid) {
                        dispatchShowInterstitialDefault(planktonAd, proceedingJoinPoint)
                        return null
                    }
                }

                DependencyType.Review -> {
                    LogHelper.debug("PlanktonAspect", "Dependency type RateApp")
                    val isValid =
                        PlanktonUtils.areClassesAvailable(DependencyClassNames.reviewClassNames)
                    if (isValid) {
                        dispatchShowInterstitialDefault(planktonAd, proceedingJoinPoint)
                        return null
                    }
                }

                DependencyType.PlayServices -> {
                    LogHelper.debug("PlanktonAspect", "Dependency type PlayServices")
                    val isValid =
                        PlanktonUtils.areClassesAvailable(DependencyClassNames.playServicesClassNames)
                    if (isValid) {
                        dispatchShowInterstitialDefault(planktonAd, proceedingJoinPoint)
                        return null
                    }
                }

                DependencyType.Yandex -> {
                    val isValid =
                        PlanktonUtils.areClassesAvailable(DependencyClassNames.yandexClassNames)
                    if (isValid) {
                        dispatchShowInterstitialDefault(planktonAd, proceedingJoinPoint)
                        return null
                    }
                }
            }
            if (myAnnotation.methodName.isNotEmpty()) {
                UnityBridge.send(myAnnotation.methodName, myAnnotation.message)
            }
            val methodSignature =
                proceedingJoinPoint.signature as MethodSignature
            return if (methodSignature.returnType === Void.TYPE) Unit else methodSignature.returnType.newInstance()
        }

        private fun aroundShowRewarded(
            planktonAd: PlanktonAd,
            joinPoint: JoinPoint,
            planktonAspect: PlanktonAspect,
            proceedingJoinPoint: ProceedingJoinPoint,
            myAnnotation: RequiresDependency
        ): Any? {
            // Same re-entry as aroundShowInterstitial: a passed check calls showRewardedAd(""),
            // which runs its own join point, annotation lookup and class check before
            // MediationManager.showRewarded is reached.
            when (myAnnotation.type) {
                DependencyType.Ad -> {
                    LogHelper.debug("PlanktonAspect", "Dependency type Ad")
                    val isValid =
                        PlanktonUtils.areClassesAvailable(DependencyClassNames.adClassNames)
                    if (isValid) {
                        dispatchShowRewardedDefault(planktonAd, proceedingJoinPoint)
                        return null
                    }
                }

                DependencyType.Firebase -> {
                    val isValid =
                        PlanktonUtils.areClassesAvailable(DependencyClassNames.firebaseClassNames)
                    if (isValid) {
                        dispatchShowRewardedDefault(planktonAd, proceedingJoinPoint)
                        return null
                    }
                }

                DependencyType.Review -> {
                    LogHelper.debug("PlanktonAspect", "Dependency type RateApp")
                    val isValid =
                        PlanktonUtils.areClassesAvailable(DependencyClassNames.reviewClassNames)
                    if (isValid) {
                        dispatchShowRewardedDefault(planktonAd, proceedingJoinPoint)
                        return null
                    }
                }

                DependencyType.PlayServices -> {
                    LogHelper.debug("PlanktonAspect", "Dependency type PlayServices")
                    val isValid =
                        PlanktonUtils.areClassesAvailable(DependencyClassNames.playServicesClassNames)
                    if (isValid) {
                        dispatchShowRewardedDefault(planktonAd, proceedingJoinPoint)
                        return null
                    }
                }

                DependencyType.Yandex -> {
                    val isValid =
                        PlanktonUtils.areClassesAvailable(DependencyClassNames.yandexClassNames)
                    if (isValid) {
                        dispatchShowRewardedDefault(planktonAd, proceedingJoinPoint)
                        return null
                    }
                }
            }
            if (myAnnotation.methodName.isNotEmpty()) {
                UnityBridge.send(myAnnotation.methodName, myAnnotation.message)
            }
            val methodSignature =
                proceedingJoinPoint.signature as MethodSignature
            return if (methodSignature.returnType === Void.TYPE) Unit else methodSignature.returnType.newInstance()
        }
    }

    /** AspectJ JoinPoint method */
    @RequiresDependency(
        message = "AppOpen",
        methodName = "OnAdFailedToLoad",
        type = DependencyType.Ad
    )
    /**
     * Entry points all follow one order: build the join point from the static part with this as
     * both this and target, take the aspect instance, fetch or reuse the cached annotation, then
     * call the around function. The annotation has to be in hand first because the advice picks
     * its class list and failure message from it.
     */
    fun loadAppOpenAd() {
        // The static part was set by the companion's init, which Kotlin runs before this instance
        // code can read it.
        val joinPoint = Factory.makeJP(loadAppOpenJoinPoint, this, this)
        val planktonAspect = PlanktonAspect.getInstance()
        // The cast relies on the object from Factory.makeJP also implementing ProceedingJoinPoint;
        // otherwise it throws ClassCastException.
        val proceedingJoinPoint = joinPoint as ProceedingJoinPoint
        var annotation = loadAppOpenAnnotation
        // The method must keep its @RequiresDependency annotation: a null lookup leaves the cache
        // empty and the cast to RequiresDependency below throws.
        if (annotation == null) {
            // Looked up by name with no parameter types, so it finds this no-argument method;
            // renaming the method without changing this string makes getDeclaredMethod throw
            // NoSuchMethodException.
            annotation = PlanktonAd::class.java.getDeclaredMethod("loadAppOpenAd")
                .getAnnotation(RequiresDependency::class.java)
            loadAppOpenAnnotation = annotation
        }
        // The advice's return value is dropped, so this method returns Unit whether the check
        // passed or not.
        aroundLoadAppOpen(
            this,
            joinPoint,
            planktonAspect,
            proceedingJoinPoint,
            annotation as RequiresDependency
        )
    }

    /** AspectJ JoinPoint method */
    @RequiresDependency(
        message = "Banner",
        methodName = "OnAdFailedToShow",
        type = DependencyType.Ad
    )
    /**
     * Routed through aroundShowBanner, whose dispatch calls showBanner. On a missing dependency
     * Unity receives OnAdFailedToShow with message Banner.
     */
    fun showBannerAd() {
        // No arguments go into the join point because showBannerAd takes none, matching the empty
        // parameter list in showBannerJoinPoint's signature.
        val joinPoint = Factory.makeJP(showBannerJoinPoint, this, this)
        val planktonAspect = PlanktonAspect.getInstance()
        val proceedingJoinPoint = joinPoint as ProceedingJoinPoint
        var annotation = showBannerAnnotation
        // First call pays for the reflective lookup; every later call reuses showBannerAnnotation.
        if (annotation == null) {
            annotation = PlanktonAd::class.java.getDeclaredMethod("showBannerAd")
                .getAnnotation(RequiresDependency::class.java)
            showBannerAnnotation = annotation
        }
        aroundShowBanner(
            this,
            joinPoint,
            planktonAspect,
            proceedingJoinPoint,
            annotation as RequiresDependency
        )
    }

    /** AspectJ JoinPoint method */
    @RequiresDependency(
        message = "Interstitial",
        methodName = "OnAdFailedToShow",
        type = DependencyType.Ad
    )
    /**
     * No-argument overload. On success its advice calls showInterstitialAd(""), so one call runs
     * two class checks, one per overload's annotation; both annotations carry type Ad, message
     * Interstitial and methodName OnAdFailedToShow.
     */
    fun showInterstitialAd() {
        val joinPoint = Factory.makeJP(showInterstitialJoinPoint, this, this)
        val planktonAspect = PlanktonAspect.getInstance()
        val proceedingJoinPoint = joinPoint as ProceedingJoinPoint
        var annotation = showInterstitialAnnotation
        if (annotation == null) {
            // getDeclaredMethod with no parameter types selects this overload, not the String one,
            // so the annotation cached here is this method's own.
            annotation = PlanktonAd::class.java.getDeclaredMethod("showInterstitialAd")
                .getAnnotation(RequiresDependency::class.java)
            showInterstitialAnnotation = annotation
        }
        // aroundShowInterstitial, not the placement advice, receives this call; the placement
        // overload is reached only from inside it.
        aroundShowInterstitial(
            this,
            joinPoint,
            planktonAspect,
            proceedingJoinPoint,
            annotation as RequiresDependency
        )
    }

    /** AspectJ JoinPoint method */
    @RequiresDependency(
        message = "Rewarded",
        methodName = "OnAdFailedToShow",
        type = DependencyType.Ad
    )
    /**
     * No-argument rewarded show; on success its advice re-enters showRewardedAd("") through
     * dispatchShowRewardedDefault, running a second check under the placement overload's
     * annotation.
     */
    fun showRewardedAd() {
        val joinPoint = Factory.makeJP(showRewardedJoinPoint, this, this)
        val planktonAspect = PlanktonAspect.getInstance()
        val proceedingJoinPoint = joinPoint as ProceedingJoinPoint
        var annotation = showRewardedAnnotation
        if (annotation == null) {
            annotation = PlanktonAd::class.java.getDeclaredMethod("showRewardedAd")
                .getAnnotation(RequiresDependency::class.java)
            showRewardedAnnotation = annotation
        }
        // The no-argument advice is used here; a failure at this level sends OnAdFailedToShow with
        // message Rewarded before any placement overload is tried.
        aroundShowRewarded(
            this,
            joinPoint,
            planktonAspect,
            proceedingJoinPoint,
            annotation as RequiresDependency
        )
    }

    /** AspectJ JoinPoint method */
    @RequiresDependency(
        message = "AppOpen",
        methodName = "OnAdFailedToShow",
        type = DependencyType.Ad
    )
    /**
     * App-open show: type Ad, message AppOpen and methodName OnAdFailedToShow decide what
     * UnityBridge hears if the check fails.
     */
    fun showAppOpenAd() {
        val joinPoint = Factory.makeJP(showAppOpenJoinPoint, this, this)
        val planktonAspect = PlanktonAspect.getInstance()
        val proceedingJoinPoint = joinPoint as ProceedingJoinPoint
        var annotation = showAppOpenAnnotation
        if (annotation == null) {
            // Cached in showAppOpenAnnotation, separate from loadAppOpenAnnotation, because the
            // two methods carry different methodName values.
            annotation = PlanktonAd::class.java.getDeclaredMethod("showAppOpenAd")
                .getAnnotation(RequiresDependency::class.java)
            showAppOpenAnnotation = annotation
        }
        aroundShowAppOpen(
            this,
            joinPoint,
            planktonAspect,
            proceedingJoinPoint,
            annotation as RequiresDependency
        )
    }

    /**
     * Internal, so Kotlin gives it a JVM name with the module suffix; the reflective lookup below
     * and the static part's signature both spell that suffixed name, and a different module name
     * would make getDeclaredMethod throw NoSuchMethodException.
     */
    @RequiresDependency(type = DependencyType.Ad)
    internal fun initialize() {
        val joinPoint = Factory.makeJP(initializeJoinPoint, this, this)
        val planktonAspect = PlanktonAspect.getInstance()
        val proceedingJoinPoint = joinPoint as ProceedingJoinPoint
        var annotation = initializeAnnotation
        if (annotation == null) {
            // The two literals join at runtime into the suffixed JVM name; only the resulting
            // string has to match the method.
            annotation =
                PlanktonAd::class.java.getDeclaredMethod("initialize" + "\$plankton_standardRelease")
                    .getAnnotation(RequiresDependency::class.java)
            initializeAnnotation = annotation
        }
        // The result is ignored; a failed check leaves providers uninitialized and the only
        // outward sign is whatever UnityBridge report the annotation's defaults produce.
        aroundInitialize(
            this,
            joinPoint,
            planktonAspect,
            proceedingJoinPoint,
            annotation as RequiresDependency
        )
    }

    /** AspectJ JoinPoint method */
    @RequiresDependency(type = DependencyType.Ad)
    fun hideBannerAd() {
        // Like showBannerAd, passes no arguments to makeJP because hideBannerJoinPoint describes a
        // method with none.
        val joinPoint = Factory.makeJP(hideBannerJoinPoint, this, this)
        val planktonAspect = PlanktonAspect.getInstance()
        val proceedingJoinPoint = joinPoint as ProceedingJoinPoint
        var annotation = hideBannerAnnotation
        // Cached on first use in hideBannerAnnotation; later calls reuse it.
        if (annotation == null) {
            annotation = PlanktonAd::class.java.getDeclaredMethod("hideBannerAd")
                .getAnnotation(RequiresDependency::class.java)
            hideBannerAnnotation = annotation
        }
        aroundHideBanner(
            this,
            joinPoint,
            planktonAspect,
            proceedingJoinPoint,
            annotation as RequiresDependency
        )
    }

    /** AspectJ JoinPoint method */
    @RequiresDependency(
        message = "Interstitial",
        methodName = "OnAdFailedToShow",
        type = DependencyType.Ad
    )
    /**
     * Placement overload, also called with an empty placement from the no-argument
     * showInterstitialAd's success path.
     */
    fun showInterstitialAd(placement: String) {
        // The placement goes to makeJP as the join point's single argument, matching the one
        // String parameter in the static part's signature.
        val joinPoint = Factory.makeJP(showInterstitialWithPlacementJoinPoint, this, this, placement)
        val planktonAspect = PlanktonAspect.getInstance()
        val proceedingJoinPoint = joinPoint as ProceedingJoinPoint
        var annotation = showInterstitialWithPlacementAnnotation
        if (annotation == null) {
            // Both the name and String::class.java are needed; without the parameter type
            // getDeclaredMethod would find the no-argument overload and cache that method's
            // annotation here.
            annotation = PlanktonAd::class.java.getDeclaredMethod(
                "showInterstitialAd",
                String::class.java
            )
                .getAnnotation(RequiresDependency::class.java)
            showInterstitialWithPlacementAnnotation = annotation
        }
        // The placement is passed to the advice separately from the join point, and that separate
        // value is what the dispatch forwards.
        aroundShowInterstitialWithPlacement(
            this,
            placement,
            joinPoint,
            planktonAspect,
            proceedingJoinPoint,
            annotation as RequiresDependency
        )
    }

    /** AspectJ JoinPoint method */
    @RequiresDependency(
        message = "Rewarditial",
        methodName = "OnAdFailedToShow",
        type = DependencyType.Ad
    )
    /**
     * Placement-only entry point for the Rewarditial show; a failed check sends OnAdFailedToShow
     * with message Rewarditial.
     */
    fun showRewarditialAd(placement: String) {
        // Built from showRewarditialWithPlacementJoinPoint with the placement as its one argument,
        // matching that signature's single String parameter.
        val joinPoint =
            Factory.makeJP(showRewarditialWithPlacementJoinPoint, this, this, placement)
        val planktonAspect = PlanktonAspect.getInstance()
        val proceedingJoinPoint = joinPoint as ProceedingJoinPoint
        var annotation = showRewarditialWithPlacementAnnotation
        if (annotation == null) {
            annotation = PlanktonAd::class.java.getDeclaredMethod(
                "showRewarditialAd",
                String::class.java
            )
                .getAnnotation(RequiresDependency::class.java)
            showRewarditialWithPlacementAnnotation = annotation
        }
        aroundShowRewarditialWithPlacement(
            this,
            placement,
            joinPoint,
            planktonAspect,
            proceedingJoinPoint,
            annotation as RequiresDependency
        )
    }

    /** AspectJ JoinPoint method */
    @RequiresDependency(
        message = "Rewarded",
        methodName = "OnAdFailedToShow",
        type = DependencyType.Ad
    )
    /**
     * Placement overload of the rewarded show and the target of dispatchShowRewardedDefault's
     * empty-placement call.
     */
    fun showRewardedAd(placement: String) {
        val joinPoint = Factory.makeJP(showRewardedWithPlacementJoinPoint, this, this, placement)
        val planktonAspect = PlanktonAspect.getInstance()
        val proceedingJoinPoint = joinPoint as ProceedingJoinPoint
        var annotation = showRewardedWithPlacementAnnotation
        if (annotation == null) {
            // The String parameter type keeps this lookup on the placement overload rather than
            // the no-argument showRewardedAd.
            annotation = PlanktonAd::class.java.getDeclaredMethod(
                "showRewardedAd",
                String::class.java
            )
                .getAnnotation(RequiresDependency::class.java)
            showRewardedWithPlacementAnnotation = annotation
        }
        aroundShowRewardedWithPlacement(
            this,
            placement,
            joinPoint,
            planktonAspect,
            proceedingJoinPoint,
            annotation as RequiresDependency
        )
    }

    /** AspectJ JoinPoint method */
    @RequiresDependency(
        message = "Interstitial",
        methodName = "OnAdFailedToLoad",
        type = DependencyType.Ad
    )
    /**
     * Interstitial load: a failed check sends OnAdFailedToLoad with message Interstitial; a passed
     * one calls MediationManager.loadInterstitial.
     */
    fun loadInterstitialAd() {
        val joinPoint = Factory.makeJP(loadInterstitialJoinPoint, this, this)
        val planktonAspect = PlanktonAspect.getInstance()
        val proceedingJoinPoint = joinPoint as ProceedingJoinPoint
        var annotation = loadInterstitialAnnotation
        if (annotation == null) {
            annotation = PlanktonAd::class.java.getDeclaredMethod("loadInterstitialAd")
                .getAnnotation(RequiresDependency::class.java)
            loadInterstitialAnnotation = annotation
        }
        aroundLoadInterstitial(
            this,
            joinPoint,
            planktonAspect,
            proceedingJoinPoint,
            annotation as RequiresDependency
        )
    }

    /** AspectJ JoinPoint method */
    @RequiresDependency(
        message = "Rewarded",
        methodName = "OnAdFailedToLoad",
        type = DependencyType.Ad
    )
    /**
     * Rewarded load: type Ad, message Rewarded and methodName OnAdFailedToLoad drive the advice's
     * choice between MediationManager.loadRewarded and the UnityBridge report.
     */
    fun loadRewardedAd() {
        val joinPoint = Factory.makeJP(loadRewardedJoinPoint, this, this)
        val planktonAspect = PlanktonAspect.getInstance()
        val proceedingJoinPoint = joinPoint as ProceedingJoinPoint
        var annotation = loadRewardedAnnotation
        if (annotation == null) {
            annotation = PlanktonAd::class.java.getDeclaredMethod("loadRewardedAd")
                .getAnnotation(RequiresDependency::class.java)
            loadRewardedAnnotation = annotation
        }
        aroundLoadRewarded(
            this,
            joinPoint,
            planktonAspect,
            proceedingJoinPoint,
            annotation as RequiresDependency
        )
    }

    /** AspectJ JoinPoint method */
    @RequiresDependency(
        message = "Rewarditial",
        methodName = "OnAdFailedToLoad",
        type = DependencyType.Ad
    )
    /**
     * Rewarditial load: a passed check calls MediationManager.loadRewardedInterstitial, a failed
     * one sends OnAdFailedToLoad with message Rewarditial.
     */
    fun loadRewarditialAd() {
        val joinPoint = Factory.makeJP(loadRewarditialJoinPoint, this, this)
        val planktonAspect = PlanktonAspect.getInstance()
        val proceedingJoinPoint = joinPoint as ProceedingJoinPoint
        var annotation = loadRewarditialAnnotation
        if (annotation == null) {
            // Found by name alone, since loadRewarditialAd has no overloads; the result is kept in
            // loadRewarditialAnnotation for later calls.
            annotation = PlanktonAd::class.java.getDeclaredMethod("loadRewarditialAd")
                .getAnnotation(RequiresDependency::class.java)
            loadRewarditialAnnotation = annotation
        }
        aroundLoadRewarditial(
            this,
            joinPoint,
            planktonAspect,
            proceedingJoinPoint,
            annotation as RequiresDependency
        )
    }
}
