package io.zalvaro.lightmyfire.ipcontrol.common.api

import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCAdaptiveVolumeLevel
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCBassReducer
import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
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

/**
 * [IpControlApi] implementation backed by a Ktor [HttpClient]. Responses are
 * parsed with [jsonFormat] and checked for API errors before being decoded.
 */
class KtorIpControlApi(
    private val client: HttpClient,
    private val jsonFormat: Json,
) : IpControlApi {

    /**
     * Cold: each subscription runs this block again and sends a new GET.
     */
    override fun getRenderingModesBassReducer(
        systemId: String,
        renderingMode: String,
    ): Single<IPCBassReducer> = rxSingle {
        val statement = client.get(apiUrl("/systems/$systemId/settings/audio/renderingModes/$renderingMode/bassReducer"))

        // The HTTP status is never checked, so an error can only be detected from the body
        // content.
        val responseText = statement.bodyAsText()

        // A blank or non-JSON body fails here. Unlike the POST path, an empty body is not
        // accepted.
        val jsonElement = try {
            jsonFormat.parseToJsonElement(responseText)
        } catch (e: Throwable) {
            throw ApiSerializationException("Failed to parse response", e)
        }

        // Runs before decoding so that an error object is caught by the API error check instead of
        // showing up as a decoding failure.
        jsonElement.validate()

        try {
            jsonFormat.decodeFromJsonElement(IPCBassReducer.serializer(), jsonElement)
        } catch (e: Throwable) {
            throw ApiSerializationException("Failed to parse response", e)
        }
    }

    override fun postRenderingModeBassReducer(
        systemId: String,
        renderingMode: String,
        request: IPCBassReducer.SetBassReducer,
    ): Completable = rxCompletable {
        val statement = client.post {
            method = HttpMethod.Post
            url.takeFrom(apiUrl("/systems/$systemId/settings/audio/renderingModes/$renderingMode/bassReducer"))
            contentType(ContentType.Application.Json)
            setBody(request)
        }

        val responseText = statement.bodyAsText()

        // An empty body means success; otherwise it may carry an error object
        if (responseText.isNotBlank()) {
            val jsonElement = try {
                jsonFormat.parseToJsonElement(responseText)
            } catch (e: Throwable) {
                throw ApiSerializationException("Failed to parse response", e)
            }

            // Nothing is decoded here. A non-blank body that passes validation still completes
            // normally.
            jsonElement.validate()
        }
    }

    override fun getRenderingModeAdaptiveVolumeLevel(
        systemId: String,
        renderingMode: String,
    ): Single<IPCAdaptiveVolumeLevel> = rxSingle {
        val statement = client.get(apiUrl("/systems/$systemId/settings/audio/renderingModes/$renderingMode/adaptiveVolumeLevel"))

        val responseText = statement.bodyAsText()

        val jsonElement = try {
            jsonFormat.parseToJsonElement(responseText)
        } catch (e: Throwable) {
            throw ApiSerializationException("Failed to parse response", e)
        }

        // Must stay before decoding, for the same reason as in getRenderingModesBassReducer.
        jsonElement.validate()

        try {
            jsonFormat.decodeFromJsonElement(IPCAdaptiveVolumeLevel.serializer(), jsonElement)
        } catch (e: Throwable) {
            throw ApiSerializationException("Failed to parse response", e)
        }
    }
}
