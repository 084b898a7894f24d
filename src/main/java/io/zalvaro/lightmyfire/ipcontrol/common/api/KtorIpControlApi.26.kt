package io.zalvaro.lightmyfire.ipcontrol.common.api

import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCAdaptiveVolumeLevel
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCNightMode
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

// The adaptive volume level and night mode calls, which build an HTTP request, send it
// and check or decode the reply.
// Members used here but declared elsewhere in the class:
//   private fun apiUrl(apiPath: String): Url
//   private fun JsonElement.validate()
class KtorIpControlApi(
    private val client: HttpClient,
    private val jsonFormat: Json
) : IpControlApi {

    /**
     * The request is sent on subscription, and any exception thrown in this block is delivered as
     * the Completable's error.
     */
    override fun postAdaptiveVolumeLevel(
        groupId: String,
        sourceId: String,
        request: IPCAdaptiveVolumeLevel.SetVolumeLevel
    ): Completable = rxCompletable {
        val responseText = client.post(apiUrl("/groups/$groupId/sources/$sourceId/settings/audio/adaptiveVolumeLevel")) {
            contentType(ContentType.Application.Json)
            setBody(request)
        }.bodyAsText()
        // A blank reply is accepted; anything else must be a valid API response
        if (responseText.isNotBlank()) {
            val element = try {
                jsonFormat.parseToJsonElement(responseText)
            } catch (e: Throwable) {
                throw ApiSerializationException("Failed to parse response", e)
            }
            element.validate()
        }
    }

    /**
     * Unlike the POST calls, a blank reply is not accepted here: it fails parsing and is reported
     * as ApiSerializationException.
     */
    override fun getNightMode(groupId: String, sourceId: String): Single<IPCNightMode> = rxSingle {
        val responseText = client.get(apiUrl("/groups/$groupId/sources/$sourceId/settings/audio/nightMode"))
            .bodyAsText()
        val element = try {
            jsonFormat.parseToJsonElement(responseText)
        } catch (e: Throwable) {
            throw ApiSerializationException("Failed to parse response", e)
        }
        // Runs before decoding, so a reply that validate() rejects never reaches the serializer.
        element.validate()
        // Decode failures are wrapped the same way as parse failures, so callers see one exception
        // type for any malformed reply.
        try {
            jsonFormat.decodeFromJsonElement(IPCNightMode.serializer(), element)
        } catch (e: Throwable) {
            throw ApiSerializationException("Failed to parse response", e)
        }
    }

    /**
     * Same flow as postAdaptiveVolumeLevel, with a different path and request body.
     */
    override fun postNightMode(
        groupId: String,
        sourceId: String,
        request: IPCNightMode.SetMode
    ): Completable = rxCompletable {
        val responseText = client.post(apiUrl("/groups/$groupId/sources/$sourceId/settings/audio/nightMode")) {
            contentType(ContentType.Application.Json)
            setBody(request)
        }.bodyAsText()
        // A blank reply is accepted; anything else must be a valid API response
        if (responseText.isNotBlank()) {
            val element = try {
                jsonFormat.parseToJsonElement(responseText)
            } catch (e: Throwable) {
                throw ApiSerializationException("Failed to parse response", e)
            }
            element.validate()
        }
    }

}
