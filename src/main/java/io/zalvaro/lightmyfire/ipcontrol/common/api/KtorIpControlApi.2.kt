package io.zalvaro.lightmyfire.ipcontrol.common.api

import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCDevice
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCNetworkInterfaceList
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCWiFiNetwork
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
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

/**
 * Each call sends its request only when the returned Rx type is subscribed, and every new
 * subscription sends the request again.
 */
class KtorIpControlApi(
    private val client: HttpClient,
    private val jsonFormat: Json,
) : IpControlApi {

    override fun postDeviceName(deviceId: String, request: IPCDevice.SetName): Completable {
        // Unlike the getters, an empty or whitespace-only reply completes without error; only a
        // non-blank body is parsed and validated.
        return rxCompletable {
            client.post(apiUrl("/devices/$deviceId")) {
                contentType(ContentType.Application.Json)
                setBody(request)
            }.bodyAsText()
                // A blank response carries nothing to check
                .takeIf(String::isNotBlank)?.let { body ->
                    try {
                        jsonFormat.parseToJsonElement(body)
                    } catch (cause: Throwable) {
                        // Any parse failure, whatever its type, is rethrown as
                        // ApiSerializationException so callers handle one error type.
                        throw ApiSerializationException("Failed to parse response", cause)
                    }
                }?.let { it.validate() }
        }
    }

    override fun getNetworkInfo(deviceId: String): Single<IPCNetworkInterfaceList> {
        return rxSingle {
            // A blank body is not skipped here, so it fails parsing and surfaces as
            // ApiSerializationException.
            client.get(apiUrl("/devices/$deviceId/network")).bodyAsText().let { body ->
                try {
                    jsonFormat.parseToJsonElement(body)
                } catch (cause: Throwable) {
                    throw ApiSerializationException("Failed to parse response", cause)
                }
            }.also { it.validate() }.let {
                // validate has already run on the parsed element, so a reply it rejects never
                // reaches the decoder.
                try {
                    jsonFormat.decodeFromJsonElement(IPCNetworkInterfaceList.serializer(), it)
                } catch (cause: Throwable) {
                    throw ApiSerializationException("Failed to parse response", cause)
                }
            }
        }
    }

    override fun getWifiScan(deviceId: String): Single<List<IPCWiFiNetwork>> {
        return rxSingle {
            client.get(apiUrl("/devices/$deviceId/network/wifi/scan")).bodyAsText().let { body ->
                try {
                    jsonFormat.parseToJsonElement(body)
                } catch (cause: Throwable) {
                    throw ApiSerializationException("Failed to parse response", cause)
                }
            }.also { it.validate() }.let {
                try {
                    // The reply must be a JSON array at top level; any other shape fails decoding.
                    jsonFormat.decodeFromJsonElement(ListSerializer(IPCWiFiNetwork.serializer()), it)
                } catch (cause: Throwable) {
                    throw ApiSerializationException("Failed to parse response", cause)
                }
            }
        }
    }
}
