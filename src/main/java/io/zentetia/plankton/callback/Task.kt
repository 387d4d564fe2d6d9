package io.zentetia.plankton.callback

/**
 * Functional interface, so a Kotlin lambda can stand in for a Task.
 */
fun interface Task {
    fun execute()
}
