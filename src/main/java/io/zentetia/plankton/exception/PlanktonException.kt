/*
 * Extends Exception rather than RuntimeException, so Java callers must catch or declare it.
 */
package io.zentetia.plankton.exception

class PlanktonException(message: String?) : Exception(message)
