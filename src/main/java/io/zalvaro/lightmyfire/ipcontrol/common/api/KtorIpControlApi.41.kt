package io.zalvaro.lightmyfire.ipcontrol.common.api

import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCDisplaySettings
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCPowerManagement
import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.http.takeFrom
import io.reactivex.Completable
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxCompletable
import kotlinx.coroutines.rx2.rxSingle
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

/**
 * [IpControlApi] implementation backed by a Ktor [HttpClient].
 */
internal class KtorIpControlApi(
    private val client: HttpClient,
    private val jsonFormat: Json
) : IpControlApi {

    /**
     * rxSingle is cold, so nothing is sent until subscription, and every subscriber triggers its
     * own request.
     */
    override fun getPowerManagement(systemId: String): Single<IPCPowerManagement> = rxSingle {
        val builder = HttpRequestBuilder()
        builder.url.takeFrom(apiUrl("/systems/$systemId/settings/powerManagement"))
        builder.method = HttpMethod.Get
        // Transport errors from execute() or bodyAsText() are outside the try blocks, so they
        // reach the subscriber unwrapped, not as ApiSerializationException.
        val response = HttpStatement(builder, client).execute()
        val body = response.bodyAsText()
        val element: JsonElement = try {
            jsonFormat.parseToJsonElement(body)
        } catch (e: Throwable) {
            throw ApiSerializationException("Failed to parse response", e)
        }
        // The parsed tree goes through validate before decoding, so a body that fails validation
        // never reaches the model serializer.
        validate(element)
        try {
            // Decoding is a separate try from parsing: malformed JSON and JSON that does not fit
            // the model both become ApiSerializationException.
            jsonFormat.decodeFromJsonElement(IPCPowerManagement.serializer(), element)
        } catch (e: Throwable) {
            throw ApiSerializationException("Failed to parse response", e)
        }
    }

    override fun postPowerManagement(
        systemId: String,
        request: IPCPowerManagement.SetPowerManagement
    ): Completable = rxCompletable {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.Post
        builder.url.takeFrom(apiUrl("/systems/$systemId/settings/powerManagement"))
        builder.contentType(ContentType.Application.Json)
        builder.setBody(request)
        builder.method = HttpMethod.Post
        val response = HttpStatement(builder, client).execute()
        val body = response.bodyAsText()
        // An empty response body is accepted as success
        if (body.isNotBlank()) {
            // A non-blank body is still parsed and validated, even though its content is
            // discarded, so malformed or rejected JSON fails the Completable.
            val element: JsonElement = try {
                jsonFormat.parseToJsonElement(body)
            } catch (e: Throwable) {
                throw ApiSerializationException("Failed to parse response", e)
            }
            validate(element)
        }
    }

    override fun getDisplaySettings(systemId: String): Single<IPCDisplaySettings> = rxSingle {
        val builder = HttpRequestBuilder()
        builder.url.takeFrom(apiUrl("/systems/$systemId/settings/display"))
        builder.method = HttpMethod.Get
        val response = HttpStatement(builder, client).execute()
        val body = response.bodyAsText()
        val element: JsonElement = try {
            jsonFormat.parseToJsonElement(body)
        } catch (e: Throwable) {
            throw ApiSerializationException("Failed to parse response", e)
        }
        validate(element)
        try {
            jsonFormat.decodeFromJsonElement(IPCDisplaySettings.serializer(), element)
        } catch (e: Throwable) {
            throw ApiSerializationException("Failed to parse response", e)
        }
    }

}
