package io.zalvaro.myfavoritethings.common.config

/**
 * Typed key/value settings kept on the device. A getter gives null for an absent key.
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
