/*
 * Wraps kotlinx.serialization decoding so malformed or mismatched JSON yields null instead of an
 * exception.
 */
package io.zalvaro.lightmyfire.common.extensions.serialization

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

inline fun <reified T> Json.tryDecodeFromString(jsonString: String): T? {
    return try {
        decodeFromString<T>(jsonString)
    } catch (e: Exception) {
        null
    }
}

/**
 * Same null-on-failure rule, for an already parsed element and an explicit deserializer.
 */
fun <T> Json.tryDecodeFromJsonElement(deserializer: DeserializationStrategy<T>, jsonElement: JsonElement): T? {
    return try {
        decodeFromJsonElement(deserializer = deserializer, element = jsonElement)
    } catch (e: Exception) {
        null
    }
}
