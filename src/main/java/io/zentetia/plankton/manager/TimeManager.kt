/*
 * Keeps the offset between a server-given clock and the local clock, and currentTime adds it to
 * local time. The offset stays zero until setServerTime runs.
 */
package io.zentetia.plankton.manager

import io.zentetia.plankton.storage.LogHelper
import java.util.Date
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TimeManager
@Inject
internal constructor() {
    private var serverTime: Long = 0
    // Difference between the server clock and the local clock
    private var timeOffset: Long = 0

    val currentTime: Date
        get() = Date(Date().time + timeOffset)

    fun setServerTime(time: Long) {
        LogHelper.debug(TAG, "Setting server time: $time")
        serverTime = time
        // Server 5000 with local 4000 gives an offset of 1000.
        timeOffset = serverTime - Date().time
    }

    val hasServerTime: Boolean
        get() = serverTime > 0

    companion object {
        private const val TAG = "TimeManager"
    }
}
