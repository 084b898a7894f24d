package io.zalvaro.lightmyfire.ipcontrol.common.api

import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCRenderingMode
import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.reactivex.Completable
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxCompletable
import kotlinx.coroutines.rx2.rxSingle
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.serializer

/**
 * Each call runs as a coroutine behind an Rx type, so thrown exceptions arrive as Rx errors.
 */
class KtorIpControlApi(
    private val client: HttpClient,
    private val jsonFormat: Json,
) : IpControlApi {
    //region Rendering Mode

    override fun getRenderingMode(systemId: String): Single<IPCRenderingMode> = rxSingle {
        val response = client.get(apiUrl("/systems/$systemId/settings/audio/renderingMode"))
        val element = response.bodyAsText().parse()
        // Validation runs before decoding, so its failure is reported ahead of any decoding error.
        element.validate()
        element.decode<IPCRenderingMode>()
    }

    override fun postRenderingMode(systemId: String, request: IPCRenderingMode.SetRenderingMode): Completable =
        rxCompletable {
            val response = client.post(apiUrl("/systems/$systemId/settings/audio/renderingMode")) {
                contentType(ContentType.Application.Json)
                setBody(request)
            }
            // A blank body counts as success; only a non-blank body is parsed and validated, so an
            // empty reply never fails as malformed JSON.
            response.bodyAsText().takeIf { it.isNotBlank() }?.let { responseBody ->
                responseBody.parse().validate()
            }
        }

    override fun postRenderingModeReset(systemId: String, renderingMode: String): Completable = rxCompletable {
        // Only the content type is set; this request sends no body.
        val response = client.post(apiUrl("/systems/$systemId/settings/audio/renderingModes/$renderingMode/reset")) {
            contentType(ContentType.Application.Json)
        }
        response.bodyAsText().takeIf { it.isNotBlank() }?.let { responseBody ->
            responseBody.parse().validate()
        }
    }

    //endregion

    // Parses the response text, reporting malformed JSON as a serialization failure.
    @Suppress("TooGenericExceptionCaught")
    private fun String.parse(): JsonElement =
        try {
            jsonFormat.parseToJsonElement(this)
        } catch (t: Throwable) {
            throw ApiSerializationException("Failed to parse response", t)
        }

    /**
     * Any decoding failure is rethrown as ApiSerializationException, matching parse(), so callers
     * see one exception type for bad responses.
     */
    @Suppress("TooGenericExceptionCaught")
    private inline fun <reified T> JsonElement.decode(): T =
        try {
            jsonFormat.decodeFromJsonElement(serializer<T>(), this)
        } catch (t: Throwable) {
            throw ApiSerializationException("Failed to parse response", t)
        }
}
