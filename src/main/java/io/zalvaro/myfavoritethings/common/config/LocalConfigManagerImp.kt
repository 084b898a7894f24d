/*
 * Stores and reads typed values in a private SharedPreferences file chosen by name, and reports
 * absent keys as null. Every read and write runs under a lock on this instance, so calls on the
 * same object from different threads do not interleave. Writes use apply, which updates the
 * in-memory values at once and saves them to disk in the background.
 */
package io.zalvaro.myfavoritethings.common.config

import android.content.Context

class LocalConfigManagerImp(context: Context, name: String): LocalConfigManager {

    private val sharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    /**
     * Removing a key that is not present leaves the file unchanged.
     */
    override fun delete(key: String) {
        synchronized(this) {
            sharedPreferences.edit().remove(key).apply()
        }
    }

    override fun getInt(key: String): Int? = synchronized(this) {
        // The contains check comes first because getInt needs a default value, so without it a
        // missing key would read as 0 instead of null.
        return if (sharedPreferences.contains(key))
            sharedPreferences.getInt(key, 0)
        else
            null
    }

    override fun getFloat(key: String): Float? = synchronized(this) {
        return if (sharedPreferences.contains(key))
            sharedPreferences.getFloat(key, 0f)
        else
            null
    }

    override fun getLong(key: String): Long? = synchronized(this) {
        return if (sharedPreferences.contains(key))
            sharedPreferences.getLong(key, 0L)
        else
            null
    }

    override fun getString(key: String): String? = synchronized(this) {
        return if (sharedPreferences.contains(key))
            sharedPreferences.getString(key, "")
        else
            null
    }

    override fun getBoolean(key: String): Boolean? = synchronized(this) {
        return if (sharedPreferences.contains(key))
            sharedPreferences.getBoolean(key, false)
        else
            null
    }

    override fun setInt(key: String, value: Int) {
        return synchronized(this) {
            sharedPreferences.edit().putInt(key, value).apply()
        }
    }

    override fun setFloat(key: String, value: Float) {
        return synchronized(this) {
            sharedPreferences.edit().putFloat(key, value).apply()
        }
    }

    override fun setLong(key: String, value: Long) {
        return synchronized(this) {
            sharedPreferences.edit().putLong(key, value).apply()
        }
    }

    override fun setString(key: String, value: String) {
        return synchronized(this) {
            sharedPreferences.edit().putString(key, value).apply()
        }
    }

    override fun setBoolean(key: String, value: Boolean) {
        return synchronized(this) {
            sharedPreferences.edit().putBoolean(key, value).apply()
        }
    }

    /**
     * Removes every key in the named file, not only the keys written through this instance.
     */
    override fun clear() {
        synchronized(this) {
            sharedPreferences.edit().clear().apply()
        }
    }
}
