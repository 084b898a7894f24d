package io.zalvaro.lightmyfire.ipcontrol.common.api

import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCLatency
import io.ktor.client.HttpClient
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.reactivex.Completable
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxCompletable
import kotlinx.coroutines.rx2.rxSingle
import kotlinx.serialization.json.Json

/**
 * Ktor-backed IpControlApi exposed as RxJava types. Each call sends its request again on every
 * subscription, and a body that fails to parse or decode is reported as ApiSerializationException.
 */
class KtorIpControlApi(
    private val client: HttpClient,
    private val jsonFormat: Json
) : IpControlApi {

    override fun postUnmute(groupId: String): Completable = rxCompletable {
        val url = apiUrl("/groups/$groupId/sources/current/playback/unmute")
        val response = client.request(url) {
            method = HttpMethod.Post
            contentType(ContentType.Application.Json)
        }
        val jsonString = response.bodyAsText()
        // An empty reply is accepted; anything else must be a valid, error-free JSON document
        if (jsonString.isNotBlank()) {
            val jsonElement = try {
                jsonFormat.parseToJsonElement(jsonString)
            } catch (exception: Throwable) {
                throw ApiSerializationException("Failed to parse response", exception)
            }
            jsonElement.validate()
        }
    }

    override fun postLatency(groupId: String, sourceId: String, request: IPCLatency.SetLatency): Completable =
        rxCompletable {
            // Same path as getLatency, so this call writes the value that getLatency reads back.
            val url = apiUrl("/groups/$groupId/sources/$sourceId/configuration/latency")
            val response = client.request(url) {
                method = HttpMethod.Post
                contentType(ContentType.Application.Json)
                setBody(request)
            }
            val jsonString = response.bodyAsText()
            // An empty reply is accepted; anything else must be a valid, error-free JSON document
            if (jsonString.isNotBlank()) {
                val jsonElement = try {
                    jsonFormat.parseToJsonElement(jsonString)
                } catch (exception: Throwable) {
                    throw ApiSerializationException("Failed to parse response", exception)
                }
                jsonElement.validate()
            }
        }

    /**
     * Unlike the POST calls, a blank reply is not accepted here: parsing it fails, so the Single
     * errors with ApiSerializationException.
     */
    override fun getLatency(groupId: String, sourceId: String): Single<IPCLatency> = rxSingle {
        val url = apiUrl("/groups/$groupId/sources/$sourceId/configuration/latency")
        val response = client.request(url) {
            method = HttpMethod.Get
        }
        val jsonString = response.bodyAsText()
        val jsonElement = try {
            jsonFormat.parseToJsonElement(jsonString)
        } catch (exception: Throwable) {
            throw ApiSerializationException("Failed to parse response", exception)
        }
        // Validation runs before decoding, so a reply it rejects never reaches the serializer.
        jsonElement.validate()
        try {
            jsonFormat.decodeFromJsonElement(IPCLatency.serializer(), jsonElement)
        } catch (exception: Throwable) {
            throw ApiSerializationException("Failed to parse response", exception)
        }
    }
}
