package io.zalvaro.lightmyfire.ipcontrol.common.api

import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCDevice
import io.ktor.client.HttpClient
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.http.takeFrom
import io.reactivex.Completable
import kotlinx.coroutines.rx2.rxCompletable
import kotlinx.serialization.json.Json

internal class KtorIpControlApi(
    private val client: HttpClient,
    private val jsonFormat: Json,
) : IpControlApi {

    /**
     * rxCompletable runs this block on each subscription, so every subscribe sends a fresh
     * request, and any thrown exception reaches the subscriber through onError.
     */
    override fun postCountry(deviceId: String, request: IPCDevice.SetCountry): Completable = rxCompletable {
        val apiPath = "/devices/$deviceId"
        val response = client.post {
            method = HttpMethod.Post
            url.takeFrom(apiUrl(apiPath))
            contentType(ContentType.Application.Json)
            setBody(request)
        }
        val bodyStr = response.bodyAsText()
        // An empty or whitespace-only body counts as success; only a non-blank body is parsed and
        // validated.
        if (bodyStr.isNotBlank()) {
            // Any parse failure is rethrown as ApiSerializationException with its cause kept, so
            // callers see one error type for malformed replies.
            val element = try {
                jsonFormat.parseToJsonElement(bodyStr)
            } catch (error: Throwable) {
                throw ApiSerializationException("Failed to parse response", error)
            }
            element.validate()
        }
    }

    override fun postIdentify(deviceId: String): Completable = rxCompletable {
        val apiPath = "/devices/$deviceId/identify"
        val response = client.post {
            method = HttpMethod.Post
            url.takeFrom(apiUrl(apiPath))
            contentType(ContentType.Application.Json)
        }
        val bodyStr = response.bodyAsText()
        if (bodyStr.isNotBlank()) {
            val element = try {
                jsonFormat.parseToJsonElement(bodyStr)
            } catch (error: Throwable) {
                throw ApiSerializationException("Failed to parse response", error)
            }
            element.validate()
        }
    }

    override fun postPowerOff(nodeType: String, nodeId: String): Completable = rxCompletable {
        // The node type becomes the first path segment; nodeType "x" and nodeId "7" give
        // "/x/7/powerOff".
        val apiPath = "/$nodeType/$nodeId/powerOff"
        val response = client.post {
            method = HttpMethod.Post
            url.takeFrom(apiUrl(apiPath))
            contentType(ContentType.Application.Json)
        }
        val bodyStr = response.bodyAsText()
        if (bodyStr.isNotBlank()) {
            val element = try {
                jsonFormat.parseToJsonElement(bodyStr)
            } catch (error: Throwable) {
                throw ApiSerializationException("Failed to parse response", error)
            }
            element.validate()
        }
    }
}
