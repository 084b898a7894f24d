/*
 * Decodes a response body into T in two steps. It first parses the body into a JSON tree. If the
 * top level is an object with an "error" key, it throws ApiErrorResponseException instead of
 * decoding. Otherwise it decodes the tree with the given serializer. Every failure surfaces as an
 * ApiException subclass.
 */
package io.zalvaro.lightmyfire.common.network.ipcontrol.api

import io.zalvaro.lightmyfire.common.network.ipcontrol.model.IPCError
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.serializer
import okhttp3.ResponseBody
import retrofit2.Converter
import timber.log.Timber

class IPCJsonResponseConverter<T>(
	private val jsonFormat: Json,
	private val serializer: KSerializer<T>,
) : Converter<ResponseBody, T> {
	override fun convert(responseBody: ResponseBody): T {
		val element = try {
			// string() consumes the whole body. The parsed tree is then shared by the error check
			// and the final decode.
			jsonFormat.parseToJsonElement(responseBody.string())
		} catch (e: Exception) {
			throw ApiSerializationException("Failed to parse response: ${e.message}")
		}
		// A body such as {"error":{...}} throws even when the HTTP status is success. Any object
		// with that key is treated as an error, whatever T is.
		if (element is JsonObject && "error" in element) {
			val error = try {
				jsonFormat.decodeFromJsonElement(
					jsonFormat.serializersModule.serializer<IPCError>(),
					element["error"] ?: throw IllegalArgumentException("Error object not found")
				)
			} catch (e: Exception) {
				// A malformed error object is only logged. The code still throws an error
				// response, with a null errorResponse and an empty message.
				Timber.w("Failed to parse error response: ${e.message}")
				null
			}
			throw ApiErrorResponseException(error?.message.orEmpty(), error)
		}
		return try {
			jsonFormat.decodeFromJsonElement(serializer, element)
		} catch (e: Exception) {
			throw ApiSerializationException("Failed to deserialize response: ${e.message}")
		}
	}
}
