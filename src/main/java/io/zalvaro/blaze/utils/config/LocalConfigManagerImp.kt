/*
 * Wraps a private SharedPreferences file as a typed key-value store that returns null for keys
 * never written, not a default value. Every read and write runs inside synchronized(this), so
 * calls on one instance never interleave. Writes use apply(), which updates memory at once and
 * saves to disk in the background.
 */
package io.zalvaro.blaze.utils.config

import android.content.Context
import android.content.SharedPreferences

class LocalConfigManagerImp(context: Context, name: String) : LocalConfigManager {

    /**
     * Instances built with the same name read and write the same preferences file.
     */
    private val sharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    override fun delete(key: String) = synchronized(this) {
        // Removing a key that is absent changes nothing.
        sharedPreferences.edit().remove(key).apply()
    }

    override fun getInt(key: String): Int? = synchronized(this) {
        // The contains check is what tells absent from stored: a stored 0 returns 0, while a
        // missing key returns null.
        if (sharedPreferences.contains(key)) {
            // If the key holds a value of another type, SharedPreferences throws
            // ClassCastException rather than returning null.
            sharedPreferences.getInt(key, 0)
        } else {
            null
        }
    }

    override fun getFloat(key: String): Float? = synchronized(this) {
        if (sharedPreferences.contains(key)) {
            sharedPreferences.getFloat(key, 0f)
        } else {
            null
        }
    }

    override fun getLong(key: String): Long? = synchronized(this) {
        if (sharedPreferences.contains(key)) {
            sharedPreferences.getLong(key, 0L)
        } else {
            null
        }
    }

    override fun getString(key: String): String? = synchronized(this) {
        if (sharedPreferences.contains(key)) {
            sharedPreferences.getString(key, "")
        } else {
            null
        }
    }

    override fun getBoolean(key: String): Boolean? = synchronized(this) {
        if (sharedPreferences.contains(key)) {
            sharedPreferences.getBoolean(key, false)
        } else {
            null
        }
    }

    override fun setInt(key: String, value: Int) = synchronized(this) {
        sharedPreferences.edit().putInt(key, value).apply()
    }

    override fun setFloat(key: String, value: Float) = synchronized(this) {
        sharedPreferences.edit().putFloat(key, value).apply()
    }

    override fun setLong(key: String, value: Long) = synchronized(this) {
        sharedPreferences.edit().putLong(key, value).apply()
    }

    override fun setString(key: String, value: String) = synchronized(this) {
        sharedPreferences.edit().putString(key, value).apply()
    }

    override fun setBoolean(key: String, value: Boolean) = synchronized(this) {
        sharedPreferences.edit().putBoolean(key, value).apply()
    }

    /**
     * Removes every key in this file, including keys written outside this class.
     */
    override fun clear() = synchronized(this) {
        sharedPreferences.edit().clear().apply()
    }
}
