package io.zentetia.plankton.aspect

/**
 * Indicates that the target method requires a dependency to be checked at runtime.
 *
 * @property message Message passed along with [methodName] when the dependency is missing.
 * @property methodName Name of the method notified when the dependency is missing.
 * @property type DependencyType to check at runtime.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class RequiresDependency(
    val message: String = "",
    val methodName: String = "",
    val type: DependencyType,
)
