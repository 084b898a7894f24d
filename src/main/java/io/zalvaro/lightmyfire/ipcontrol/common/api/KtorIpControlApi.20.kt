package io.zalvaro.lightmyfire.ipcontrol.common.api

import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCPlaybackPosition
import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.request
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
import kotlinx.serialization.json.decodeFromJsonElement

/**
 * Exposes IpControlApi over a Ktor client; each Rx type starts its request only when subscribed,
 * and again on every subscription.
 */
class KtorIpControlApi(
    private val client: HttpClient,
    private val jsonFormat: Json,
) : IpControlApi {
    override fun getPlaybackPosition(groupId: String): Single<IPCPlaybackPosition> =
        rxSingle { decodeResponse<IPCPlaybackPosition>(HttpMethod.Get, "/groups/$groupId/sources/current/playback/position") }

    override fun postPlay(groupId: String, sourceId: String): Completable = rxCompletable {
        sendRequest(
            method = HttpMethod.Post,
            path = "/groups/$groupId/sources/$sourceId/playback/play",
        )
    }

    override fun postSeekTo(groupId: String, request: IPCPlaybackPosition.SetPosition): Completable =
        rxCompletable {
            sendRequest(
                method = HttpMethod.Post,
                path = "/groups/$groupId/sources/current/playback/position",
            ) {
                setBody(request)
            }
        }

    /**
     * Inline and reified so that T can be tested against Unit and decoded without passing a
     * serializer.
     */
    @Suppress("UNCHECKED_CAST")
    @Throws(Exception::class)
    private suspend inline fun <reified T> decodeResponse(
        method: HttpMethod,
        path: String,
    ): T {
        val response = client.request(apiUrl(path)) {
            this.method = method
        }.bodyAsText()

        // A Unit result accepts an empty body
        if (Unit is T && response.isBlank()) return Unit as T

        val jsonElement = try {
            jsonFormat.parseToJsonElement(response)
        } catch (e: Throwable) {
            throw ApiSerializationException("Failed to parse response", e)
        }

        validate(jsonElement)

        // A non-blank body for a Unit result must still parse as JSON and pass validate() before
        // Unit is returned.
        if (Unit is T) return Unit as T

        return try {
            jsonFormat.decodeFromJsonElement(jsonElement)
        } catch (e: Throwable) {
            throw ApiSerializationException("Failed to parse response", e)
        }
    }

    @Throws(Exception::class)
    private suspend inline fun sendRequest(
        method: HttpMethod,
        path: String,
        block: HttpRequestBuilder.() -> Unit = {},
    ) {
        val requestUrl = apiUrl(path)
        val response = client.request {
            this.method = method
            url.takeFrom(requestUrl)
            // Set before block() runs, so a caller's block can replace the content type.
            contentType(ContentType.Application.Json)
            block()
        }.bodyAsText()

        // A blank body is accepted without parsing; any other body must parse as JSON and pass
        // validate().
        if (response.isNotBlank()) {
            val element = try {
                jsonFormat.parseToJsonElement(response)
            } catch (e: Throwable) {
                throw ApiSerializationException("Failed to parse response", e)
            }
            validate(element)
        }
    }
}
