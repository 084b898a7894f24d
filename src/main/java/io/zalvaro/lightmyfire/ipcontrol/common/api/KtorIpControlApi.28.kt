package io.zalvaro.lightmyfire.ipcontrol.common.api

import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCVolume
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
import kotlinx.serialization.json.JsonElement

/**
 * Ktor-backed [IpControlApi]. The volume requests read the current volume and post
 * volume changes over HTTP.
 */
class KtorIpControlApi(
    private val client: HttpClient,
    private val jsonFormat: Json
) : IpControlApi {

    override fun getVolume(nodeType: String, nodeId: String): Single<IPCVolume> {
        return rxSingle {
            // For nodeType "a" and nodeId "b" this gives
            // "/a/b/sources/current/soundControl/volume", inserted as given.
            val apiPath = "/$nodeType/$nodeId/sources/current/soundControl/volume"
            val text = client.get(apiUrl(apiPath)).bodyAsText()
            // Any parse or decode failure is rethrown as ApiSerializationException; failures of
            // the request itself happen outside these blocks and are not wrapped.
            val element: JsonElement = try {
                jsonFormat.parseToJsonElement(text)
            } catch (e: Throwable) {
                throw ApiSerializationException("Failed to parse response", e)
            }
            // Parsing and validate run as separate steps, so a reply that validate rejects never
            // reaches the IPCVolume decoder and surfaces as its own error.
            validate(element)
            try {
                jsonFormat.decodeFromJsonElement(IPCVolume.serializer(), element)
            } catch (e: Throwable) {
                throw ApiSerializationException("Failed to parse response", e)
            }
        }
    }

    override fun postVolumeUp(nodeType: String, nodeId: String): Completable {
        return rxCompletable {
            val apiPath = "/$nodeType/$nodeId/sources/current/soundControl/volumeUp"
            val text = client.post(apiUrl(apiPath)) {
                contentType(ContentType.Application.Json)
            }.bodyAsText()
            // An empty reply counts as success; otherwise it is checked for an API error
            if (text.isNotBlank()) {
                val element: JsonElement = try {
                    jsonFormat.parseToJsonElement(text)
                } catch (e: Throwable) {
                    throw ApiSerializationException("Failed to parse response", e)
                }
                validate(element)
            }
            Unit
        }
    }

    override fun postVolume(nodeType: String, nodeId: String, request: IPCVolume.SetVolume): Completable {
        return rxCompletable {
            val apiPath = "/$nodeType/$nodeId/sources/current/soundControl/volume"
            val text = client.post(apiUrl(apiPath)) {
                contentType(ContentType.Application.Json)
                setBody(request)
            }.bodyAsText()
            // isNotBlank also treats a whitespace-only reply as success, as for volumeUp;
            // non-blank replies must parse and pass validate.
            if (text.isNotBlank()) {
                val element: JsonElement = try {
                    jsonFormat.parseToJsonElement(text)
                } catch (e: Throwable) {
                    throw ApiSerializationException("Failed to parse response", e)
                }
                validate(element)
            }
            Unit
        }
    }
}
