/*
 * Holds one save game as a file name, its data string and a description.
 */
package io.zentetia.plankton.injection.hilt

data class SaveGameEntity(
    val fileName: String,
    val data: String,
    val description: String
)
