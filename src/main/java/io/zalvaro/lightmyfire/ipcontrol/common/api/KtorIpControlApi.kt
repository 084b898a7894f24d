package io.zalvaro.lightmyfire.ipcontrol.common.api

import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCDevice
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCError
import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol
import io.ktor.http.Url
import io.ktor.http.appendPathSegments
import io.ktor.http.contentType
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle
import kotlinx.serialization.serializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.decodeFromJsonElement
import timber.log.Timber

// IP control API client over Ktor. Builds the base URL and API paths, sends GET and POST
// requests, parses and validates JSON responses, and looks up device information.
class KtorIpControlApi(
    private val client: HttpClient,
    private val host: String,
    private val port: Int,
    private val basePath: String,
    private val jsonFormat: Json,
) : IpControlApi {

    private val baseUrlBuilder: URLBuilder =
        URLBuilder().apply {
            this.protocol = URLProtocol.HTTP
            this.host = host
            this.port = port
            this.appendPathSegments(basePath)
        }

    /**
     * Builds from a copy of the base builder, so per-call path segments never accumulate on the
     * shared one.
     */
    private fun apiUrl(apiPath: String): Url = URLBuilder(baseUrlBuilder).appendPathSegments(apiPath).build()

    override fun getDeviceInfo(deviceId: String): Single<IPCDevice> =
        rxSingle { apiGet("/devices/$deviceId") }

    private suspend inline fun <reified R> apiGet(apiPath: String): R = client.get(
        apiUrl(apiPath)
    ).validatedBody<R>()

    private suspend inline fun <reified R> apiPost(apiPath: String): R = client.post(
        apiUrl(apiPath)
    ) {
        contentType(ContentType.Application.Json)
    }.validatedBody<R>()

    private suspend inline fun <reified T, reified R> apiPost(
        apiPath: String,
        body: T,
    ): R = client.post(
        apiUrl(apiPath)
    ) {
        contentType(ContentType.Application.Json)
        setBody(body)
    }.validatedBody<R>()

    private suspend inline fun <reified T> HttpResponse.validatedBody(): T {
        val rawJsonResponse = bodyAsText()

        /* Special case : allow the response to be empty if expecting "no content" */
        if (Unit is T && rawJsonResponse.isBlank()) {
            return Unit as T
        }

        val jsonElement = runCatching { jsonFormat.parseToJsonElement(rawJsonResponse) }
            .getOrElse { throw ApiSerializationException("Failed to parse response", it) }

        jsonElement.validate()

        /* Special case : nothing to decode if expecting "no content" */
        if (Unit is T) {
            return Unit as T
        }

        return runCatching { jsonFormat.decodeFromJsonElement(serializer<T>(), jsonElement) }
            .getOrElse { throw ApiSerializationException("Failed to parse response", it) }
    }

    private fun JsonElement.validate(): Unit {
        // Only object roots can carry an error. Arrays and primitives pass validation.
        val root = this as? JsonObject ?: return
        val errorElement = root["error"] ?: return
        // If the "error" field cannot be decoded as IPCError, it is only logged and the response
        // is treated as a success.
        val error = runCatching { jsonFormat.decodeFromJsonElement<IPCError>(errorElement) }
            .onFailure { Timber.e(it, "Error response could not be parsed") }
            .getOrNull()
        if (error != null) {
            throw ApiErrorResponseException(error)
        }
    }
}
