package io.zentetia.plankton.privacy

/**
 * Interface for the privacy policy provider.
 *
 * @usage
 * A privacy provider must abstract the following functions:
 *   - getSdkClassNames: Get the class names that depend on the SDK.
 *   - applyAgeRestriction: Apply age restriction to the SDK.
 *   - applyConsent: Apply consent settings to the SDK.
 */
interface PrivacyProvider {
    /**
     * Get the class names that depend on the SDK.
     *
     * @return List of class names
     */
    fun getSdkClassNames(): List<String>

    /**
     * Apply age restriction to the SDK.
     *
     * @param age The user's age.
     */
    fun applyAgeRestriction(age: Int)

    /**
     * Apply consent to the SDK.
     *
     * @param consent The user's consent status.
     */
    fun applyConsent(consent: Boolean)

    /**
     * Check if the age is restricted.
     *
     * @return True if age is restricted, otherwise false
     */
    fun isCoppaRestricted(age: Int): Boolean {
        // Under 13 counts as restricted; 13 itself is not. Providers that use this share this
        // single cutoff.
        return age < 13
    }
}
