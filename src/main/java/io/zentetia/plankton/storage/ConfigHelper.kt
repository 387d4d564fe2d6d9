/*
 * Reads the raw resource plankton_config once, at construction, into a PlanktonConfig through the
 * shared Gson instance, then rejects a config whose adConfig is null. A failure to read or parse
 * the file, or a missing ad section, surfaces as PlanktonConfigException, so injecting this
 * singleton fails at once.
 */
package io.zentetia.plankton.storage

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import io.zentetia.plankton.exception.PlanktonConfigException
import io.zentetia.plankton.model.PlanktonConfig
import io.zentetia.plankton.storage.LogHelper.debug
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Get configuration from plankton_config.json.
 */
@Singleton
class ConfigHelper
@Inject
constructor(
    @ApplicationContext context: Context,
) {
    companion object {
        private const val TAG = "ConfigHelper"
    }

    val config: PlanktonConfig =
        try {
            // getIdentifier returns 0 when no such raw resource exists, and openRawResource then
            // throws, which the catch turns into PlanktonConfigException.
            val resourceId = context.resources.getIdentifier("plankton_config", "raw", context.packageName)
            val inputStream = context.resources.openRawResource(resourceId)
            inputStream.bufferedReader().use { reader ->
                JsonHelper.gson.fromJson(reader, PlanktonConfig::class.java)
            }
        } catch (e: Exception) {
            throw PlanktonConfigException("Failed to read plankton_config.json")
        }

    // Runs after config is assigned, because Kotlin initializes properties and init blocks in
    // declaration order.
    init {
        if (config.adConfig == null) {
            throw PlanktonConfigException("Ad config is null")
        }

        debug(TAG, "Plankton config: $config", true)
    }
}
