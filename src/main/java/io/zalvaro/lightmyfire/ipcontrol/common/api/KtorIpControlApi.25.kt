package io.zalvaro.lightmyfire.ipcontrol.common.api

import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCAdaptiveVolumeLevel
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCPreAmplificationOutput
import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.takeFrom
import io.reactivex.Completable
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxCompletable
import kotlinx.coroutines.rx2.rxSingle
import kotlinx.serialization.json.Json

/**
 * Each call returns a cold Rx type, and the HTTP request is sent once per subscription.
 */
internal class KtorIpControlApi(
    private val client: HttpClient,
    private val jsonFormat: Json,
) : IpControlApi {

    /**
     * Send a [request] to update the preamplified output configuration for the given [sourceId] in the given [groupId].
     */
    override fun postPreOut(groupId: String, sourceId: String, request: IPCPreAmplificationOutput.SetPreOut): Completable = rxCompletable {
        val response = client.post {
            url {
                val apiPath = "/groups/$groupId/sources/$sourceId/settings/audio/preOut"
                takeFrom(apiUrl(apiPath))
            }
            contentType(ContentType.Application.Json)
            setBody(request)
        }.bodyAsText()
        // An empty or whitespace-only reply counts as success, so only a non-blank body is parsed
        // and validated.
        if (response.isNotBlank()) {
            // Malformed JSON surfaces as ApiSerializationException rather than the parser's own
            // error type.
            val jsonResponse = try {
                jsonFormat.parseToJsonElement(response)
            } catch (t: Throwable) {
                throw ApiSerializationException("Failed to parse response", t)
            }
            validate(jsonResponse)
        }
    }

    /**
     * Fetch the adaptive volume level configuration for the given [sourceId] in the given [groupId].
     */
    override fun getAdaptiveVolumeLevel(groupId: String, sourceId: String): Single<IPCAdaptiveVolumeLevel> = rxSingle {
        val response = client.get {
            url {
                val apiPath = "/groups/$groupId/sources/$sourceId/settings/audio/adaptiveVolumeLevel"
                takeFrom(apiUrl(apiPath))
            }
        }.bodyAsText()

        val jsonResponse = try {
            jsonFormat.parseToJsonElement(response)
        } catch (t: Throwable) {
            throw ApiSerializationException("Failed to parse response", t)
        }
        // Validation runs on the raw element before decoding, so a body rejected by validate never
        // reaches the serializer.
        validate(jsonResponse)
        // A valid JSON body that does not match IPCAdaptiveVolumeLevel is wrapped the same way as
        // a parse failure.
        try {
            jsonFormat.decodeFromJsonElement(IPCAdaptiveVolumeLevel.serializer(), jsonResponse)
        } catch (t: Throwable) {
            throw ApiSerializationException("Failed to parse response", t)
        }
    }

}
