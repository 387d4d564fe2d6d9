/*
 * Intercepts each method annotated with RequiresDependency and runs its body only when
 * PlanktonUtils.areClassesAvailable accepts the class-name list for the annotation's type.
 * Otherwise the body is skipped, an optional message goes out through UnityBridge, and a default
 * return value is built from the method's signature. The companion creates one aspect in its
 * static initializer and hands it out through getInstance and hasInstance.
 */
package io.zentetia.plankton.aspect

import io.zentetia.plankton.PlanktonUtils
import io.zentetia.plankton.dependency.DependencyClassNames
import io.zentetia.plankton.events.UnityBridge
import io.zentetia.plankton.storage.LogHelper
import org.aspectj.lang.NoAspectBoundException
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.lang.annotation.Around
import org.aspectj.lang.annotation.Aspect
import org.aspectj.lang.reflect.MethodSignature

@Aspect
class PlanktonAspect {
    @Throws(Throwable::class)
    @Around("execution(* *(..)) && @annotation(myAnnotation)")
    fun checkDependency(
        joinPoint: ProceedingJoinPoint,
        myAnnotation: RequiresDependency,
    ): Any? {
        // The Firebase and Yandex branches do not write the debug log that the other branches
        // write.
        when (myAnnotation.type) {
            DependencyType.Ad -> {
                LogHelper.debug(TAG, "Dependency type Ad")
                if (PlanktonUtils.areClassesAvailable(DependencyClassNames.adClassNames)) {
                    return joinPoint.proceed()
                }
            }

            DependencyType.Review -> {
                LogHelper.debug(TAG, "Dependency type RateApp")
                if (PlanktonUtils.areClassesAvailable(DependencyClassNames.reviewClassNames)) {
                    return joinPoint.proceed()
                }
            }

            DependencyType.PlayServices -> {
                LogHelper.debug(TAG, "Dependency type PlayServices")
                if (PlanktonUtils.areClassesAvailable(DependencyClassNames.playServicesClassNames)) {
                    return joinPoint.proceed()
                }
            }

            DependencyType.Firebase -> {
                if (PlanktonUtils.areClassesAvailable(DependencyClassNames.firebaseClassNames)) {
                    return joinPoint.proceed()
                }
            }

            DependencyType.Yandex -> {
                if (PlanktonUtils.areClassesAvailable(DependencyClassNames.yandexClassNames)) {
                    return joinPoint.proceed()
                }
            }
        }
        // Reached only when the class check failed. The annotation's default empty methodName
        // means no Unity message is sent.
        if (myAnnotation.methodName.isNotEmpty()) {
            UnityBridge.send(
                myAnnotation.methodName,
                myAnnotation.message,
            )
        }
        val methodSignature = joinPoint.signature as MethodSignature
        // A void method gets Unit. Any other return type is created reflectively through its
        // no-argument constructor, so the caller receives a freshly constructed object instead of
        // the real result.
        return if (Void.TYPE == methodSignature.returnType) {
            Unit
        } else {
            methodSignature.returnType.newInstance()
        }
    }

    companion object {
        private const val TAG = "PlanktonAspect"

        private var instance: PlanktonAspect? = null
        private var initError: Throwable? = null

        /**
         * Runs when the companion is first loaded. A failure is stored in initError instead of
         * propagating, so loading the class still succeeds.
         */
        init {
            try {
                createInstance()
            } catch (e: Throwable) {
                initError = e
            }
        }

        private fun createInstance() {
            instance = PlanktonAspect()
        }

        /**
         * When creation failed, the exception carries initError as its cause.
         */
        fun getInstance(): PlanktonAspect {
            return if (null != instance) {
                instance!!
            } else throw NoAspectBoundException(
                "io.zentetia.plankton.aspect.PlanktonAspect",
                initError,
            )
        }

        fun hasInstance(): Boolean {
            return null != instance
        }
    }
}
