package io.zentetia.plankton.aspect

/**
 * Value that determines which dependency checking method to use.
 */
enum class DependencyType {
    /**
     * Each value selects exactly one class-name list in PlanktonAspect.checkDependency.
     */
    Ad,
    Firebase,
    PlayServices,
    Review,
    Yandex,
}
