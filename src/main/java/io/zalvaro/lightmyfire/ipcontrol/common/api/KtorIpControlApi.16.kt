package io.zalvaro.lightmyfire.ipcontrol.common.api

import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCChromecast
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
import kotlinx.serialization.json.decodeFromJsonElement

// Ktor-backed implementation of IpControlApi.
class KtorIpControlApi(
    private val client: HttpClient,
    private val jsonFormat: Json,
) : IpControlApi {

    /**
     * Runs on subscription, and any exception thrown inside, including the wrapped parse errors,
     * reaches the subscriber as onError.
     */
    override fun getChromecastStatus(deviceId: String): Single<IPCChromecast> = rxSingle {
        val response = client.get(apiUrl("/devices/$deviceId/services/chromecast"))
        val responseBody = response.bodyAsText()
        // Parsing to a tree first lets validate inspect the reply before it is bound to
        // IPCChromecast.
        val element = runCatching {
            jsonFormat.parseToJsonElement(responseBody)
        }.getOrElse {
            throw ApiSerializationException("Failed to parse response", it)
        }
        // Runs before the typed decode, so a reply it rejects never reaches decoding.
        element.validate()
        // Both parse and decode failures surface as ApiSerializationException with the cause kept.
        runCatching {
            jsonFormat.decodeFromJsonElement<IPCChromecast>(element)
        }.getOrElse {
            throw ApiSerializationException("Failed to parse response", it)
        }
    }

    override fun postChromecastStatus(
        deviceId: String,
        request: IPCChromecast.SetTermsOfService,
    ): Completable = rxCompletable {
        // Same path as the GET; the two overloads differ only in the body they send.
        val response = client.post(apiUrl("/devices/$deviceId/services/chromecast")) {
            contentType(ContentType.Application.Json)
            setBody(request)
        }
        val responseBody = response.bodyAsText()
        // An empty reply counts as success; otherwise it must pass validation.
        if (responseBody.isNotBlank()) {
            val element = runCatching {
                jsonFormat.parseToJsonElement(responseBody)
            }.getOrElse {
                throw ApiSerializationException("Failed to parse response", it)
            }
            element.validate()
        }
    }

    override fun postChromecastStatus(
        deviceId: String,
        request: IPCChromecast.SetDataSharingPolicy,
    ): Completable = rxCompletable {
        val response = client.post(apiUrl("/devices/$deviceId/services/chromecast")) {
            contentType(ContentType.Application.Json)
            setBody(request)
        }
        val responseBody = response.bodyAsText()
        // An empty reply counts as success; otherwise it must pass validation.
        if (responseBody.isNotBlank()) {
            val element = runCatching {
                jsonFormat.parseToJsonElement(responseBody)
            }.getOrElse {
                throw ApiSerializationException("Failed to parse response", it)
            }
            element.validate()
        }
    }
}
