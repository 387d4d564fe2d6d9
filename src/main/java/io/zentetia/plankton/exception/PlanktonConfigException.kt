/*
 * Unchecked exception that carries an optional message and no cause.
 */
package io.zentetia.plankton.exception

class PlanktonConfigException(message: String?) : RuntimeException(message)
