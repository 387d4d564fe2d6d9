package io.zentetia.plankton.storage

import android.content.SharedPreferences
import androidx.core.content.edit
import com.google.gson.reflect.TypeToken
import javax.inject.Inject
import javax.inject.Singleton

/**
 * A helper class for the plankton SDK to interact with SharedPreferences.
 */
@Singleton
class SdkPreferences @Inject constructor(
    private val prefs: SharedPreferences,
) {
    /** Prepends the SDK prefix to a key. */
    private fun prefixedKey(key: String): String {
        // Every key is namespaced so SDK entries cannot collide with other values in the same
        // shared preferences file.
        return PREFIX + key
    }

    /**
     * Retrieves an integer value from SharedPreferences.
     * @param key The key to retrieve the integer value from
     * @param defaultValue The default value to return if the key does not exist
     * @return The integer value associated with the key, or the default value if the key does not exist
     */
    fun getInt(key: String, defaultValue: Int = 0): Int {
        return prefs.getInt(prefixedKey(key), defaultValue)
    }

    /**
     * Retrieves a long value from SharedPreferences.
     * @param key The key to retrieve the long value from
     * @param defaultValue The default value to return if the key does not exist
     * @return The long value associated with the key, or the default value if the key does not exist
     */
    fun getLong(key: String, defaultValue: Long = 0L): Long {
        return prefs.getLong(prefixedKey(key), defaultValue)
    }

    /**
     * Retrieves an object from SharedPreferences.
     * @param key The key to retrieve the object from
     * @param clazz The class of the object to retrieve
     * @return The object associated with the key
     */
    fun <T> getObject(key: String, clazz: Class<T>): T? {
        // A missing key yields null without invoking Gson; a stored JSON "null" also deserializes
        // to null.
        return prefs.getString(prefixedKey(key), null)
            ?.let { JsonHelper.gson.fromJson(it, clazz) }
    }

    /**
     * Retrieves a string value from SharedPreferences.
     * @param key The key to retrieve the string value from
     * @param defaultValue The default value to return if the key does not exist
     * @return The string value associated with the key, or the default value if the key does not exist
     */
    fun getString(key: String, defaultValue: String? = null): String? {
        return prefs.getString(prefixedKey(key), defaultValue)
    }

    /**
     * Retrieves a map from SharedPreferences.
     * @param key The key to retrieve the map from
     * @return The map associated with the key, or null if the key does not exist
     */
    fun getStringMap(key: String): Map<String, String>? {
        // The type token keeps the generic Map<String, String> type, which a plain class argument
        // would lose to erasure.
        return prefs.getString(prefixedKey(key), null)
            ?.let { JsonHelper.gson.fromJson<Map<String, String>>(it, StringMapTypeToken().type) }
    }

    /**
     * Stores an object in SharedPreferences.
     * @param key The key to store the object under
     * @param obj The object to store
     */
    fun <T> putObject(key: String, obj: T?): Unit {
        // Empty keys are silently ignored by every put, so nothing is ever stored under the bare
        // prefix.
        if (key.isNotEmpty()) {
            prefs.edit {
                // A null object is serialized by Gson as the string "null", so contains still
                // reports true afterwards.
                putString(prefixedKey(key), JsonHelper.gson.toJson(obj))
            }
        }
    }

    /**
     * Stores an integer value in SharedPreferences.
     * @param key The key to store the integer value under
     * @param value The integer value to store
     */
    fun putInt(key: String, value: Int): Unit {
        if (key.isNotEmpty()) {
            // The edit extension applies asynchronously by default; a read right after still sees
            // the value through the in-memory map.
            prefs.edit {
                putInt(prefixedKey(key), value)
            }
        }
    }

    /**
     * Stores a long value in SharedPreferences.
     * @param key The key to store the long value under
     * @param value The long value to store
     */
    fun putLong(key: String, value: Long): Unit {
        if (key.isNotEmpty()) {
            prefs.edit {
                putLong(prefixedKey(key), value)
            }
        }
    }

    /**
     * Stores a string value in SharedPreferences.
     * @param key The key to store the string value under
     * @param value The string value to store
     */
    fun putString(key: String, value: String?): Unit {
        if (key.isNotEmpty()) {
            prefs.edit {
                // Putting a null string removes the key, so contains afterwards returns false.
                putString(prefixedKey(key), value)
            }
        }
    }

    /**
     * Checks if a key exists in SharedPreferences.
     * @param key The key to check for existence
     * @return True if the key exists, false otherwise
     */
    fun contains(key: String): Boolean {
        // The key is prefixed here as well, so callers pass the same unprefixed key used for get
        // and put.
        return prefs.contains(prefixedKey(key))
    }

    /** A type token for a map of strings to strings. */
    private class StringMapTypeToken : TypeToken<Map<String, String>>()

    /** Holds the key prefix. */
    companion object {
        private const val PREFIX: String = "PlanktonSDK_"
    }
}
