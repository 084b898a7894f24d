package io.zalvaro.lightmyfire.ipcontrol.common.api

import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCLedMode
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
import kotlinx.serialization.json.JsonElement

/**
 * IP control API backed by a Ktor HTTP client. Responses are parsed as JSON and
 * validated before being returned.
 */
internal class KtorIpControlApi(internal val client: HttpClient, private val jsonFormat: Json) :
        IpControlApi {

    /**
     * Completes when the response body is blank or parses and passes validate; any other outcome
     * is emitted as an error.
     */
    override fun postNetworkPreferredInterface(
            nodeType: String,
            nodeId: String,
            request: IPCNetworkPreferredInterface.SetPreferredInterface
    ): Completable = rxCompletable {
        val url = apiUrl("/$nodeType/$nodeId/network")
        val response = client.post {
            method = HttpMethod.Post
            this.url.takeFrom(url)
            contentType(ContentType.Application.Json)
            setBody(request)
        }
        val body = response.bodyAsText()
        // An empty body counts as success; anything else must be a valid API response
        if (body.isNotBlank()) {
            val element: JsonElement = try {
                jsonFormat.parseToJsonElement(body)
            } catch (e: Throwable) {
                // Parse failures of any kind are rethrown as ApiSerializationException, so callers
                // handle one exception type.
                throw ApiSerializationException("Failed to parse response", e)
            }
            validate(element)
        }
    }

    /**
     * No request body is sent, though the JSON content type is still declared.
     */
    override fun postStartBluetoothAdvertising(nodeType: String, nodeId: String): Completable =
            rxCompletable {
                val url = apiUrl("/$nodeType/$nodeId/bluetooth/startAdvertising")
                val response = client.post {
                    method = HttpMethod.Post
                    this.url.takeFrom(url)
                    contentType(ContentType.Application.Json)
                }
                val body = response.bodyAsText()
                // A blank body counts as success here too.
                if (body.isNotBlank()) {
                    val element: JsonElement = try {
                        jsonFormat.parseToJsonElement(body)
                    } catch (e: Throwable) {
                        throw ApiSerializationException("Failed to parse response", e)
                    }
                    validate(element)
                }
            }

    /**
     * Unlike the POST calls, a blank body is not accepted here: parsing it fails and surfaces as
     * ApiSerializationException.
     */
    override fun getLedMode(systemId: String): Single<IPCLedMode> = rxSingle {
        val url = apiUrl("/systems/$systemId/settings/ledMode")
        val response = client.get(url)
        val body = response.bodyAsText()
        val element: JsonElement = try {
            jsonFormat.parseToJsonElement(body)
        } catch (e: Throwable) {
            throw ApiSerializationException("Failed to parse response", e)
        }
        validate(element)
        // Decoding runs only after validate, so an element that validate rejects never reaches the
        // decoder.
        try {
            jsonFormat.decodeFromJsonElement(IPCLedMode.serializer(), element)
        } catch (e: Throwable) {
            throw ApiSerializationException("Failed to parse response", e)
        }
    }

}
