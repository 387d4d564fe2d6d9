package io.zentetia.plankton.storage

import com.google.gson.Gson
import com.google.gson.GsonBuilder

/**
 * Helper class to parse json string.
 */
object JsonHelper {
    /**
     * One shared instance; dates use a 24-hour pattern.
     */
    @JvmStatic
    val gson: Gson =
        GsonBuilder()
            .setDateFormat("dd-MM-yyyy HH:mm:ss")
            .create()

    @JvmStatic
    fun init() {
    }
}
