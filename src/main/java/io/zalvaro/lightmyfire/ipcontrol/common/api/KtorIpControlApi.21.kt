package io.zalvaro.lightmyfire.ipcontrol.common.api

import io.ktor.client.HttpClient
import io.ktor.client.request.post
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.reactivex.Completable
import kotlinx.coroutines.rx2.rxCompletable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

/**
 * Each command sends a POST with a JSON content type and no body; the four methods differ only in
 * the last path segment.
 */
class KtorIpControlApi(
    private val client: HttpClient,
    private val jsonFormat: Json,
) : IpControlApi {

    /**
     * rxCompletable holds back the POST until subscription. Any exception thrown inside, including
     * a failed request, reaches the subscriber as onError.
     */
    override fun postPause(groupId: String): Completable = rxCompletable {
        val api = "/groups/$groupId/sources/current/playback/pause"
        val response = client.post(apiUrl(api)) {
            contentType(ContentType.Application.Json)
        }.bodyAsText()
        // A blank body counts as success and is not parsed. A non-blank body must parse and pass
        // validate(), or the Completable errors.
        if (response.isNotBlank()) {
            val data: JsonElement = try {
                jsonFormat.parseToJsonElement(response)
            } catch (exception: Throwable) {
                // Any parse failure is rethrown as ApiSerializationException, so callers see one
                // error type for malformed replies.
                throw ApiSerializationException("Failed to parse response", exception)
            }
            data.validate()
        }
    }

    override fun postNext(groupId: String): Completable = rxCompletable {
        val api = "/groups/$groupId/sources/current/playback/next"
        val response = client.post(apiUrl(api)) {
            contentType(ContentType.Application.Json)
        }.bodyAsText()
        if (response.isNotBlank()) {
            val data: JsonElement = try {
                jsonFormat.parseToJsonElement(response)
            } catch (exception: Throwable) {
                throw ApiSerializationException("Failed to parse response", exception)
            }
            data.validate()
        }
    }

    override fun postPrevious(groupId: String): Completable = rxCompletable {
        val api = "/groups/$groupId/sources/current/playback/previous"
        val response = client.post(apiUrl(api)) {
            contentType(ContentType.Application.Json)
        }.bodyAsText()
        if (response.isNotBlank()) {
            val data: JsonElement = try {
                jsonFormat.parseToJsonElement(response)
            } catch (exception: Throwable) {
                throw ApiSerializationException("Failed to parse response", exception)
            }
            data.validate()
        }
    }

    override fun postMute(groupId: String): Completable = rxCompletable {
        val api = "/groups/$groupId/sources/current/playback/mute"
        val response = client.post(apiUrl(api)) {
            contentType(ContentType.Application.Json)
        }.bodyAsText()
        if (response.isNotBlank()) {
            val data: JsonElement = try {
                jsonFormat.parseToJsonElement(response)
            } catch (exception: Throwable) {
                throw ApiSerializationException("Failed to parse response", exception)
            }
            data.validate()
        }
    }

}
