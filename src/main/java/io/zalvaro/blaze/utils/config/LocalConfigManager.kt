package io.zalvaro.blaze.utils.config

/**
 * Typed key/value settings kept on the device. Getters return null for a missing key.
 */
interface LocalConfigManager {
    fun delete(key: String)

    fun getInt(key: String): Int?
    fun getFloat(key: String): Float?
    fun getLong(key: String): Long?
    fun getString(key: String): String?
    fun getBoolean(key: String): Boolean?

    fun setInt(key: String, value: Int)
    fun setFloat(key: String, value: Float)
    fun setLong(key: String, value: Long)
    fun setString(key: String, value: String)
    fun setBoolean(key: String, value: Boolean)

    fun clear()
}
