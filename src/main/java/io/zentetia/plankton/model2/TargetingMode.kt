package io.zentetia.plankton.model2

/**
 * Enum representing the targeting mode.
 *
 * @property Default Indicates that the targeting mode is set to default behavior.
 * @property Manual Indicates that the targeting mode is set to manual configuration.
 */
enum class TargetingMode {
    /**
     * Default and Manual are the only modes.
     */
    Default,
    Manual,
}
