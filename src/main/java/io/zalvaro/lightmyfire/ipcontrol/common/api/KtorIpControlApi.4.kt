package io.zalvaro.lightmyfire.ipcontrol.common.api

import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCBattery
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCWiFiBssid
import io.ktor.client.HttpClient
import io.ktor.client.request.prepareGet
import io.ktor.client.request.preparePost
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
 * Implements IpControlApi over Ktor. Each call runs its request only when the returned Rx type is
 * subscribed, and failures reach onError.
 */
class KtorIpControlApi(
    private val client: HttpClient,
    private val jsonFormat: Json
) : IpControlApi {

    // WiFi BSSID
    override fun postWifiBssidRefresh(deviceId: String): Completable = rxCompletable {
        // Refresh and explicit set use the same endpoint and differ only in the body sent.
        val apiPath = "/devices/$deviceId/network/wifi/bssid"
        val body = IPCWiFiBssid.SetState(IPCWiFiBssid.State.Refreshing)
        val response = client.preparePost(apiUrl(apiPath)) {
            contentType(ContentType.Application.Json)
            setBody(body)
        }.execute()
        val bodyString = response.bodyAsText()
        // Only non-blank bodies are checked for an API error
        if (bodyString.isNotBlank()) {
            // Any parse failure, including malformed JSON, is rethrown as
            // ApiSerializationException, so callers see one error type.
            val jsonElement = try {
                jsonFormat.parseToJsonElement(bodyString)
            } catch (e: Throwable) {
                throw ApiSerializationException("Failed to parse response", e)
            }
            validate(jsonElement)
        }
    }

    override fun postWiFiBssid(
        deviceId: String,
        request: IPCWiFiBssid.SetBssid
    ): Completable = rxCompletable {
        val apiPath = "/devices/$deviceId/network/wifi/bssid"
        val response = client.preparePost(apiUrl(apiPath)) {
            contentType(ContentType.Application.Json)
            setBody(request)
        }.execute()
        val bodyString = response.bodyAsText()
        // Only non-blank bodies are checked for an API error
        if (bodyString.isNotBlank()) {
            val jsonElement = try {
                jsonFormat.parseToJsonElement(bodyString)
            } catch (e: Throwable) {
                throw ApiSerializationException("Failed to parse response", e)
            }
            validate(jsonElement)
        }
    }

    // Battery
    override fun getBatteryInfo(deviceId: String): Single<IPCBattery> = rxSingle {
        val apiPath = "/devices/$deviceId/battery"
        val response = client.prepareGet(apiUrl(apiPath)).execute()
        // There is no blank check here, so an empty body fails parsing and ends as
        // ApiSerializationException.
        val jsonElement = try {
            jsonFormat.parseToJsonElement(response.bodyAsText())
        } catch (e: Throwable) {
            throw ApiSerializationException("Failed to parse response", e)
        }
        // Checked for an API error before decoding into IPCBattery.
        validate(jsonElement)
        // A body that passes validation but does not match IPCBattery also becomes
        // ApiSerializationException.
        try {
            jsonFormat.decodeFromJsonElement(
                IPCBattery.serializer(),
                element = jsonElement
            )
        } catch (e: Throwable) {
            throw ApiSerializationException("Failed to parse response", e)
        }
    }
}
