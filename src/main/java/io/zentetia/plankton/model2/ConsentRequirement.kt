package io.zentetia.plankton.model2

/**
 * Enum representing the consent requirement status.
 *
 * @property Required Indicates that consent is required.
 * @property NotRequired Indicates that consent is not required.
 * @property Unknown Indicates that the consent requirement status is unknown.
 * @property None Indicates that no consent requirement status is set.
 */
enum class ConsentRequirement {
    Required,
    NotRequired,
    Unknown,
    /**
     * Members are distinct states; an unset status is None, not Unknown, so both must be handled
     * separately.
     */
    None,
}
