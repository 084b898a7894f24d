package io.zalvaro.lightmyfire.ipcontrol.common.api

import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCBluetooth
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCDisplaySettings
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCNetworkPreferredInterface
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
 * IpControlApi backed by a Ktor client; every response body is parsed as JSON
 * and validated before it is decoded.
 */
class KtorIpControlApi(
    private val client: HttpClient,
    private val jsonFormat: Json
) : IpControlApi {

    /**
     * The request runs on each subscription, not when this is called, and any exception thrown
     * inside reaches subscribers as onError.
     */
    override fun postDisplaySettings(systemId: String, request: IPCDisplaySettings.SetDisplaySettings): Completable =
        rxCompletable {
            val url = apiUrl("/systems/$systemId/settings/display")
            val response = client.post {
                method = HttpMethod.Post
                // The local url shadows the builder's url property, so this. is needed to set the
                // request's target.
                this.url.takeFrom(url)
                contentType(ContentType.Application.Json)
                setBody(request)
            }
            val text = response.bodyAsText()
            // An empty body is accepted as success
            if (text.isNotBlank()) {
                val element = try {
                    jsonFormat.parseToJsonElement(text)
                } catch (e: Throwable) {
                    throw ApiSerializationException("Failed to parse response", e)
                }
                // Exceptions from validate propagate unwrapped, unlike parse failures.
                element.validate()
            }
        }

    override fun getBluetoothStatus(nodeType: String, nodeId: String): Single<IPCBluetooth> =
        rxSingle {
            val response = client.get(apiUrl("/$nodeType/$nodeId/bluetooth"))
            val text = response.bodyAsText()
            // Unlike the POST, a blank body is not skipped here; it fails parsing and surfaces as
            // ApiSerializationException.
            val element = try {
                jsonFormat.parseToJsonElement(text)
            } catch (e: Throwable) {
                throw ApiSerializationException("Failed to parse response", e)
            }
            element.validate()
            // Decode failures are wrapped too, so parse and decode errors both reach callers as
            // ApiSerializationException.
            try {
                jsonFormat.decodeFromJsonElement(IPCBluetooth.serializer(), element)
            } catch (e: Throwable) {
                throw ApiSerializationException("Failed to parse response", e)
            }
        }

    override fun getNetworkPreferredInterface(nodeType: String, nodeId: String): Single<IPCNetworkPreferredInterface> =
        rxSingle {
            val response = client.get(apiUrl("/$nodeType/$nodeId/network"))
            val text = response.bodyAsText()
            val element = try {
                jsonFormat.parseToJsonElement(text)
            } catch (e: Throwable) {
                throw ApiSerializationException("Failed to parse response", e)
            }
            // Validation runs first, so a body it rejects is never decoded.
            element.validate()
            try {
                jsonFormat.decodeFromJsonElement(IPCNetworkPreferredInterface.serializer(), element)
            } catch (e: Throwable) {
                throw ApiSerializationException("Failed to parse response", e)
            }
        }

}
