package io.zalvaro.lightmyfire.ipcontrol.common.api

import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCAdaptiveVolumeLevel
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCLoudness
import io.ktor.client.HttpClient
import io.ktor.client.request.request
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

class KtorIpControlApi(
    private val client: HttpClient,
    private val jsonFormat: Json,
) : IpControlApi {

    override fun postRenderingModeAdaptiveVolumeLevel(
        systemId: String,
        renderingMode: String,
        request: IPCAdaptiveVolumeLevel.SetVolumeLevel,
    ): Completable = rxCompletable {
        client.request {
            url.takeFrom(apiUrl("/systems/$systemId/settings/audio/renderingModes/$renderingMode/adaptiveVolumeLevel"))
            method = HttpMethod.Post
            contentType(ContentType.Application.Json)
            setBody(request)
        }.bodyAsText().let {
            // An empty response body carries nothing to validate
            if (it.isNotBlank()) {
                val element = try {
                    jsonFormat.parseToJsonElement(it)
                } catch (e: Throwable) {
                    // Any parse failure is rewrapped, so callers see ApiSerializationException
                    // rather than the JSON library's own exception.
                    throw ApiSerializationException("Failed to parse response", e)
                }
                element.validate()
            }
        }
    }

    /**
     * A blank body is not skipped here as it is in the post call; it fails parsing and surfaces as
     * ApiSerializationException.
     */
    override fun getLoudness(systemId: String, renderingMode: String): Single<IPCLoudness> = rxSingle {
        client.request {
            url.takeFrom(apiUrl("/systems/$systemId/settings/audio/renderingModes/$renderingMode/loudness"))
            method = HttpMethod.Get
        }.bodyAsText().let {
            val element = try {
                jsonFormat.parseToJsonElement(it)
            } catch (e: Throwable) {
                throw ApiSerializationException("Failed to parse response", e)
            }
            // Validation runs on the raw element first, so its failures surface before decoding
            // into IPCLoudness is attempted.
            element.validate()
            try {
                jsonFormat.decodeFromJsonElement(IPCLoudness.serializer(), element)
            } catch (e: Throwable) {
                throw ApiSerializationException("Failed to parse response", e)
            }
        }
    }
}
