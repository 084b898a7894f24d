/*
 * Turns a request object into a JSON RequestBody with the given serializer. The body is tagged
 * with requestMediaType when one is set.
 */
package io.zalvaro.lightmyfire.common.network.ipcontrol.api

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Converter

class IPCJsonRequestConverter<T>(
	private val jsonFormat: Json,
	private val serializer: KSerializer<T>,
	private val requestMediaType: MediaType? = null,
) : Converter<T, RequestBody> {

	/**
	 * Any encoding failure is rethrown as ApiSerializationException, so callers see an
	 * ApiException. Only the original message is carried over.
	 */
	override fun convert(value: T): RequestBody = try {
		// With a null media type, OkHttp builds the body without a content type.
		jsonFormat.encodeToString(serializer, value).toRequestBody(requestMediaType)
	} catch (e: Exception) {
		throw ApiSerializationException("Failed to serialize $value: ${e.message}")
	}
}
