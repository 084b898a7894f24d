package io.zalvaro.lightmyfire.ipcontrol.common.api

import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCNightModeOverlay
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCSystemLatency
import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.reactivex.Completable
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxCompletable
import kotlinx.coroutines.rx2.rxSingle
import kotlinx.serialization.json.Json

/**
 * Each call wraps a suspending Ktor request in an Rx type, so the request runs only once
 * subscribed and any thrown exception reaches the subscriber as an error.
 */
class KtorIpControlApi(
    private val client: HttpClient,
    private val jsonFormat: Json
) : IpControlApi {

    override fun postNightModeOverlay(
        systemId: String,
        request: IPCNightModeOverlay.SetNightModeOverlay,
    ): Completable {
        return rxCompletable {
            val url = apiUrl("/systems/$systemId/settings/audio/nightModeOverlay")
            // The reply is read as text first so a blank body can be told apart from JSON before
            // parsing.
            val body: String = client.post {
                url(url)
                contentType(ContentType.Application.Json)
                setBody(request)
            }.bodyAsText()
            // An empty reply is accepted without validation
            if (body.isNotBlank()) {
                // Catching Throwable turns every parse failure into ApiSerializationException,
                // keeping the cause.
                val json = try {
                    jsonFormat.parseToJsonElement(body)
                } catch (e: Throwable) {
                    throw ApiSerializationException("Failed to parse response", e)
                }
                validate(json)
            }
        }
    }

    override fun getSystemLatency(systemId: String): Single<IPCSystemLatency> {
        return rxSingle {
            val url = apiUrl("/systems/$systemId/settings/latency")
            val response: String = client.get(url).bodyAsText()
            // Unlike the POST calls, a blank reply is not skipped here; it fails to parse and
            // surfaces as ApiSerializationException.
            val json = try {
                jsonFormat.parseToJsonElement(response)
            } catch (e: Throwable) {
                throw ApiSerializationException("Failed to parse response", e)
            }
            validate(json)
            // Decoding follows validate, so the element is checked before it is mapped to
            // IPCSystemLatency.
            try {
                jsonFormat.decodeFromJsonElement(IPCSystemLatency.serializer(), json)
            } catch (e: Throwable) {
                throw ApiSerializationException("Failed to parse response", e)
            }
        }
    }

    override fun postSystemLatency(systemId: String, request: IPCSystemLatency.SetLatency): Completable {
        return rxCompletable {
            val url = apiUrl("/systems/$systemId/settings/latency")
            val body: String = client.post {
                url(url)
                contentType(ContentType.Application.Json)
                setBody(request)
            }.bodyAsText()
            // An empty reply is accepted without validation
            if (body.isNotBlank()) {
                val json = try {
                    jsonFormat.parseToJsonElement(body)
                } catch (e: Throwable) {
                    throw ApiSerializationException("Failed to parse response", e)
                }
                validate(json)
            }
        }
    }
}
