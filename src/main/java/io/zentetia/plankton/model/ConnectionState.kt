/*
 * Connectivity state; toBoolean treats both Offline and Unknown as false.
 */
package io.zentetia.plankton.model

enum class ConnectionState {
    Online,
    Offline,
    Unknown;

    fun toBoolean(): Boolean = this == Online
}
