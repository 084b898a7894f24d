package io.zalvaro.lightmyfire.ipcontrol.common.extensions.serialization

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.serializer
import timber.log.Timber

/**
 * Tries to decode the [jsonString] into type [T].
 * In case of error, logs it and returns null
 */
inline fun <reified T> Json.tryDecodeFromString(
    jsonString: String,
): T? {

    return try {

        // The serializer is resolved from this instance's serializersModule, so contextual
        // registrations apply. If T is nullable, a null result cannot be told apart from a
        // failure.
        decodeFromString<T>(this.serializersModule.serializer(), jsonString)

    } catch (e: Exception) {

        Timber.e("Deserialization failed: ${e.message}")

        null
    }
}

/**
 * Tries to decode the [jsonElement] into the type that [deserializer] is bound to.
 * In case of error, logs it and returns null
 */
fun <T> Json.tryDecodeFromJsonElement(
    deserializer: DeserializationStrategy<T>,
    jsonElement: JsonElement,
): T? {

    return try {

        // Any exception, including a type mismatch, yields null.
        decodeFromJsonElement(deserializer, jsonElement)

    } catch (e: Exception) {

        Timber.e("Deserialization failed: ${e.message}")

        null
    }
}
