/*
 * Unchecked exception built from a nullable message, with no cause.
 */
package io.zentetia.plankton.exception

class TrackerException(message: String?) : RuntimeException(message)
