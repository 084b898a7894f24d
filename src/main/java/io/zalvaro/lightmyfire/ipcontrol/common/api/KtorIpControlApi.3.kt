package io.zalvaro.lightmyfire.ipcontrol.common.api

import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCNetworkInterface
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCWiFiBssid
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCWiFiCredentials
import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.http.takeFrom
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

/**
 * Each call returns a cold Single: nothing is sent until subscription, and every new subscriber
 * sends its own request. Bodies are parsed to a JSON tree first, so validate() can inspect them
 * before typed decoding.
 */
class KtorIpControlApi(
    private val client: HttpClient,
    private val jsonFormat: Json,
) : IpControlApi {

    override fun postWiFiConfiguration(deviceId: String, request: IPCNetworkInterface.Configure): Single<List<IPCNetworkInterface>> = rxSingle {
        val apiPath = "/devices/$deviceId/network/wifi/configure"
        val apiUrl = apiUrl(apiPath)
        val response = client.post {
            method = HttpMethod.Post
            url.takeFrom(apiUrl)
            contentType(ContentType.Application.Json)
            setBody(request)
        }
        val body = response.bodyAsText()
        // A body that is not JSON at all raises ApiSerializationException, the same type a decode
        // mismatch raises below, so callers handle one failure type for both.
        val bodyJson = try {
            jsonFormat.parseToJsonElement(body)
        } catch (e: Throwable) {
            throw ApiSerializationException("Failed to parse response", e)
        }
        // Error payloads are rejected here, before the response is decoded
        bodyJson.validate()
        // The body must be a JSON array, and every element must decode as IPCNetworkInterface.
        try {
            jsonFormat.decodeFromJsonElement(ListSerializer(IPCNetworkInterface.serializer()), bodyJson)
        } catch (e: Throwable) {
            throw ApiSerializationException("Failed to parse response", e)
        }
    }

    override fun getWifiCredentials(deviceId: String): Single<IPCWiFiCredentials> = rxSingle {
        val apiPath = "/devices/$deviceId/network/wifi/credentials"
        val response = client.get(apiUrl(apiPath))
        val body = response.bodyAsText()
        val bodyJson = try {
            jsonFormat.parseToJsonElement(body)
        } catch (e: Throwable) {
            throw ApiSerializationException("Failed to parse response", e)
        }
        // Validation runs before decoding here too, as in postWiFiConfiguration.
        bodyJson.validate()
        try {
            jsonFormat.decodeFromJsonElement(IPCWiFiCredentials.serializer(), bodyJson)
        } catch (e: Throwable) {
            throw ApiSerializationException("Failed to parse response", e)
        }
    }

    override fun getWiFiBssidStatus(deviceId: String): Single<IPCWiFiBssid> = rxSingle {
        val apiPath = "/devices/$deviceId/network/wifi/bssid"
        val response = client.get(apiUrl(apiPath))
        val body = response.bodyAsText()
        val bodyJson = try {
            jsonFormat.parseToJsonElement(body)
        } catch (e: Throwable) {
            throw ApiSerializationException("Failed to parse response", e)
        }
        bodyJson.validate()
        try {
            jsonFormat.decodeFromJsonElement(IPCWiFiBssid.serializer(), bodyJson)
        } catch (e: Throwable) {
            throw ApiSerializationException("Failed to parse response", e)
        }
    }

}
