package io.zalvaro.lightmyfire.ipcontrol.common.api

import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCAdaptiveVolumeLevel
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCSAM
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

/**
 * Adapts Ktor suspend calls to RxJava; each request is sent when the returned Completable or
 * Single is subscribed, and failures reach the subscriber.
 */
class KtorIpControlApi(
    private val client: HttpClient,
    private val jsonFormat: Json
) : IpControlApi {

    override fun postSAM(systemId: String, request: IPCSAM.Set): Completable = rxCompletable {
        val responseText = client.post(apiUrl("/systems/$systemId/settings/audio/sam")) {
            contentType(ContentType.Application.Json)
            setBody(request)
        }.bodyAsText()
        // A blank body means success; anything else is checked for an API error.
        if (responseText.isNotBlank()) {
            // Any parse failure is rewrapped as ApiSerializationException with the cause kept, so
            // callers handle one error type.
            val element = try {
                jsonFormat.parseToJsonElement(responseText)
            } catch (e: Throwable) {
                throw ApiSerializationException("Failed to parse response", e)
            }
            element.validate()
        }
    }

    override fun getAdaptiveVolumeLevel(systemId: String): Single<IPCAdaptiveVolumeLevel> = rxSingle {
        val responseText = client.get(apiUrl("/systems/$systemId/settings/audio/adaptiveVolumeLevel")).bodyAsText()
        // No blank-body check here, so an empty response fails parsing and surfaces as
        // ApiSerializationException.
        val element = try {
            jsonFormat.parseToJsonElement(responseText)
        } catch (e: Throwable) {
            throw ApiSerializationException("Failed to parse response", e)
        }
        element.validate()
        // Runs after validate, so an error payload is reported by validate instead of as a
        // decoding mismatch.
        try {
            jsonFormat.decodeFromJsonElement(IPCAdaptiveVolumeLevel.serializer(), element)
        } catch (e: Throwable) {
            throw ApiSerializationException("Failed to parse response", e)
        }
    }

    override fun postAdaptiveVolumeLevel(
        systemId: String,
        request: IPCAdaptiveVolumeLevel.SetVolumeLevel
    ): Completable = rxCompletable {
        val responseText = client.post(apiUrl("/systems/$systemId/settings/audio/adaptiveVolumeLevel")) {
            contentType(ContentType.Application.Json)
            setBody(request)
        }.bodyAsText()
        // A blank body means success; anything else is checked for an API error.
        if (responseText.isNotBlank()) {
            val element = try {
                jsonFormat.parseToJsonElement(responseText)
            } catch (e: Throwable) {
                throw ApiSerializationException("Failed to parse response", e)
            }
            element.validate()
        }
    }
}
