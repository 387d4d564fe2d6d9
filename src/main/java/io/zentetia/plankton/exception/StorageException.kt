/*
 * RuntimeException subclass that takes just a nullable message.
 */
package io.zentetia.plankton.exception

class StorageException(message: String?) : RuntimeException(message)
