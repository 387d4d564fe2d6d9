/*
 * Unchecked exception type that holds only an optional message.
 */
package io.zentetia.plankton.exception

class NetworkException(message: String?) : RuntimeException(message)
